/*
 * A serializable holder of three boolean flags, all false by default, and payWay, which defaults
 * to 1.
 */
package com.pribezo.meteordog.eventBus;

import java.io.Serializable;

public class MyEventBusModel implements Serializable {

    public boolean SCROLLVIEWTOTOP=false;
    public boolean ISTIPOFF=false;
    public int payWay = 1;
    public boolean isLoginSuccess=false;

}

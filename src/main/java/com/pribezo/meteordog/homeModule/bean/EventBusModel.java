/*
 * Plain carrier of a city name, a user id defaulting to "-1", and a flag.
 */
package com.pribezo.meteordog.homeModule.bean;

public class EventBusModel {

    public String cityName = "";
    public String attentionUserId = "-1";
    public boolean yesOrno = false;

}

// Stand-in for the Baidu location SDK (com.baidu.location), which no package registry here
// serves. Written from the app's callers: a place near a location fix.
package com.baidu.location;

public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

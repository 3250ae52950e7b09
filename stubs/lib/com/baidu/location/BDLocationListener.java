// Stand-in for the Baidu location SDK (com.baidu.location), which no package registry here
// serves. Written from the app's callers: told each location fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

// Stand-in for the Baidu location SDK (com.baidu.location), which no package registry here
// serves. Written from the app's callers: how a LocationClient should locate. The stand-in takes its
// fix from a setting, so these choices are kept but change nothing.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress, openGps, isNeedLocationDescribe, needDeviceDirect, locationNotify,
            ignoreKillProcess, isNeedLocationPoiList, ignoreCacheException, isNeedAltitude;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean value) {
        isNeedAddress = value;
    }

    public void setOpenGps(boolean value) {
        openGps = value;
    }

    public void setIsNeedLocationDescribe(boolean value) {
        isNeedLocationDescribe = value;
    }

    public void setNeedDeviceDirect(boolean value) {
        needDeviceDirect = value;
    }

    public void setLocationNotify(boolean value) {
        locationNotify = value;
    }

    public void setIgnoreKillProcess(boolean value) {
        ignoreKillProcess = value;
    }

    public void setIsNeedLocationPoiList(boolean value) {
        isNeedLocationPoiList = value;
    }

    public void SetIgnoreCacheException(boolean value) {
        ignoreCacheException = value;
    }

    public void setIsNeedAltitude(boolean value) {
        isNeedAltitude = value;
    }
}

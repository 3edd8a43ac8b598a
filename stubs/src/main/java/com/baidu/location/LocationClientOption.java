// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClientOption): what a
// LocationClient asks for.
package com.baidu.location;

public class LocationClientOption {

    boolean isNeedAddress;
    boolean openGps;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}

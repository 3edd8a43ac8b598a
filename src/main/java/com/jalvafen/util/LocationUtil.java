package com.jalvafen.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prinoza.baselibrary.common.BaseApplication;

/**
 * One location client for the whole app, asking for fixes with the address (province, city,
 * street). initLocation hands the fixes to the given listener instead of the previous one and
 * returns the client, which the caller starts.
 */
public class LocationUtil {
    private static LocationUtil instance;

    private LocationClient locationClient;
    private BDAbstractLocationListener listener;

    private LocationUtil() {
    }

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    public LocationClient initLocation(BDAbstractLocationListener locationListener) {
        if (locationClient == null) {
            locationClient = new LocationClient(BaseApplication.getContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            locationClient.setLocOption(option);
        }
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
        listener = locationListener;
        locationClient.registerLocationListener(locationListener);
        // Stopped here so that the caller's start() asks for a fresh fix even when an earlier
        // request is still running.
        locationClient.stop();
        return locationClient;
    }
}

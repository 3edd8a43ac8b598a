// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient). There is no location
// service here: the position comes from the system property "baidu.location", written
// "latitude,longitude[,province,city,cityCode,address]" (e.g. "30.59,114.30,湖北省,武汉市,218,
// 湖北省武汉市江汉区"). start() hands each registered listener one fix on the main thread: that
// position (with the address when the option asks for it), or, with no property, a fix that has
// no position (Double.MIN_VALUE, the SDK's "no value") and no address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The setting that gives the device position. */
    public static final String LOCATION_PROPERTY = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation(option.isNeedAddress);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static BDLocation currentLocation(boolean withAddress) {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 6);
            if (parts.length >= 2) {
                try {
                    double latitude = Double.parseDouble(parts[0].trim());
                    double longitude = Double.parseDouble(parts[1].trim());
                    return new BDLocation(latitude, longitude,
                            withAddress ? part(parts, 2) : null, withAddress ? part(parts, 3) : null,
                            withAddress ? part(parts, 4) : null, withAddress ? part(parts, 5) : null);
                } catch (NumberFormatException e) {
                    // not a position: reported as no fix
                }
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE,
                null, null, null, null);
    }

    private static String part(String[] parts, int index) {
        if (index >= parts.length) {
            return null;
        }
        String part = parts[index].trim();
        return part.isEmpty() ? null : part;
    }
}

// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.PoiInfo): one point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    /** Distance from the search centre in metres; 0 when unknown. */
    public int distance;
}

// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiResult): the points of interest a
// POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi != null ? allPoi : new ArrayList<PoiInfo>();
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}

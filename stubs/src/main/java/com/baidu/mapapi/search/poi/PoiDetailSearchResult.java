// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiDetailSearchResult): a result type of the POI
// search listener; the stand-in search never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}

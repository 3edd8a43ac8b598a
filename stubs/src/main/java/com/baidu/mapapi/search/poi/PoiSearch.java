// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiSearch). There is no map search
// service here: a nearby search answers on the main thread with RESULT_NOT_FOUND and no points of
// interest. Nothing is answered after destroy().
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.MainThreadSearch;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch extends MainThreadSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option != null && option.location != null, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                }
            }
        });
    }
}

// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder). There is no map
// search service here: a reverse geocoding search answers on the main thread with
// RESULT_NOT_FOUND and no points of interest. Nothing is answered after destroy().
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.MainThreadSearch;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder extends MainThreadSearch {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return answer(option != null && option.location != null, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(
                            new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                }
            }
        });
    }
}

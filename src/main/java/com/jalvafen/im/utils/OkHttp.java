package com.jalvafen.im.utils;

import com.prinoza.baselibrary.data.net.RetrofitFactory;

import okhttp3.OkHttpClient;

/**
 * The client of HttpUtil's raw calls: the one shared OkHttp client that the Retrofit APIs use too.
 */
public final class OkHttp {

    private OkHttp() {
    }

    public static OkHttpClient getInstance() {
        return RetrofitFactory.getClient();
    }
}

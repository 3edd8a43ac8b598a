// Stand-in for the Baidu Map SDK: the part its search modules share here. There is no map search
// service: an accepted search answers on the main thread, and nothing is answered after destroy().
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    /** Posts the answer unless destroyed; false when the search isn't accepted. */
    protected boolean answer(boolean accepted, final Runnable answer) {
        if (destroyed || !accepted) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    answer.run();
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}

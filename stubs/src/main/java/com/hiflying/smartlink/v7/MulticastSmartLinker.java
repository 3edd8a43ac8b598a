// Stand-in for HiFlying SmartLink (com.hiflying.smartlink.v7.MulticastSmartLinker). No device can
// be reached here: a search reports, on the main thread, the devices the system property
// "smartlink.mac" names (MAC addresses separated by commas) with onLinked each and then
// onCompleted; with no property, no device answers and the search ends with onTimeOut after the
// timeout period.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

public class MulticastSmartLinker implements ISmartLinker {

    /** The setting that names the devices that answer a search. */
    public static final String MAC_PROPERTY = "smartlink.mac";
    /** How long a named device takes to answer, in milliseconds. */
    private static final long LINK_DELAY_MS = 1000;

    private static MulticastSmartLinker instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSmartLinkListener listener;
    private int timeoutPeriod = 60 * 1000;
    private int mixType;
    private String others = "";
    private boolean running;

    private MulticastSmartLinker() {
    }

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOthers(String others) {
        this.others = others;
    }

    @Override
    public void setTimeoutPeriod(int timeoutPeriod) {
        this.timeoutPeriod = timeoutPeriod;
    }

    @Override
    public void start(Context context, String password, String ssid) {
        stop();
        running = true;
        String macs = System.getProperty(MAC_PROPERTY);
        if (macs == null || macs.trim().isEmpty()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!running) {
                        return;
                    }
                    running = false;
                    if (listener != null) {
                        listener.onTimeOut();
                    }
                }
            }, timeoutPeriod);
            return;
        }
        final String[] found = macs.split(",");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (String mac : found) {
                    if (!running) {
                        return;
                    }
                    if (!mac.trim().isEmpty() && listener != null) {
                        listener.onLinked(new SmartLinkedModule(mac.trim()));
                    }
                }
                if (!running) {
                    return;
                }
                running = false;
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        }, Math.min(LINK_DELAY_MS, timeoutPeriod));
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}

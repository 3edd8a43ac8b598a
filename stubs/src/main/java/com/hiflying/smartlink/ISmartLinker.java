// Stand-in for HiFlying SmartLink (com.hiflying.smartlink.ISmartLinker): sends the WiFi
// credentials to devices waiting to join and reports those that join.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void setOthers(String others);

    /** In milliseconds. */
    void setTimeoutPeriod(int timeoutPeriod);

    void start(Context context, String password, String ssid);

    void stop();
}

// Stand-in for HiFlying SmartLink (com.hiflying.smartlink.OnSmartLinkListener): the outcome of a
// SmartLink search.
package com.hiflying.smartlink;

public interface OnSmartLinkListener {
    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}

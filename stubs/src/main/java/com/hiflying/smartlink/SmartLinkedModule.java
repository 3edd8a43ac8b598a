// Stand-in for HiFlying SmartLink (com.hiflying.smartlink.SmartLinkedModule): a device module that
// joined the WiFi network.
package com.hiflying.smartlink;

public class SmartLinkedModule {

    private final String mac;

    public SmartLinkedModule(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}

/*
 * Holds one item with an id, a name, a banner image, detail text and an int type, each exposed
 * through a plain getter and setter.
 */
package com.jalvafen.data.entity;

public class ShockInfo {
    private String banner_img;
    private String detail;
    /**
     * No named constants are given for type here. Like wave_scan_id, it reads 0 when unset, so a
     * zero may be a real value or a missing one.
     */
    private int type;
    private int wave_scan_id;
    private String wave_scan_name;

    public int getWave_scan_id() {
        return wave_scan_id;
    }

    public void setWave_scan_id(int wave_scan_id) {
        this.wave_scan_id = wave_scan_id;
    }

    public String getWave_scan_name() {
        return wave_scan_name;
    }

    public void setWave_scan_name(String wave_scan_name) {
        this.wave_scan_name = wave_scan_name;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

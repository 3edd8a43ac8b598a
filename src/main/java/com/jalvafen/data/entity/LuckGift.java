/*
 * Holds one prize record as plain fields: activity and prize names, a draw date, a state, an end
 * time, a prize image and a qrcode. Each field is read and written through a getter and setter
 * with no checks.
 */
package com.jalvafen.data.entity;

public class LuckGift {

    private String act_name;
    private String prize_name;
    private String draw_date;
    private String state;
    /**
     * end_time is the only numeric field. As an int it holds 32-bit values and reads 0 when unset,
     * while draw_date is kept as text.
     */
    private int end_time;
    private String prize_image;
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getPrize_image() {
        return prize_image;
    }

    public void setPrize_image(String prize_image) {
        this.prize_image = prize_image;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public String getDraw_date() {
        return draw_date;
    }

    public void setDraw_date(String draw_date) {
        this.draw_date = draw_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }
}

/*
 * Holds one record with a name, a sign date kept as text, and two int counts, score and
 * exchange_time, each read and written through a getter and setter.
 */
package com.jalvafen.data.entity;

public class SignRecord {

    private String name;
    private int exchange_time;
    /**
     * Both int counts read 0 when unset.
     */
    private int score;
    private String sign_date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExchange_time() {
        return exchange_time;
    }

    public void setExchange_time(int exchange_time) {
        this.exchange_time = exchange_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }
}

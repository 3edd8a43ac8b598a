package com.jalvafen.im.bean;

/**
 * One IM user from the IM service's user list (username, nickname, avatar). letter and pinyin are
 * worked out on the device for the alphabetical index.
 */
public class UserBean {
    public String username;
    public String nickname;
    public String avatar;
    private String letter;
    private String pinyin;

    public String getNickname() {
        return nickname;
    }

    /**
     * The name shown: the nickname, or the username when there is none.
     */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? username : nickname;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}

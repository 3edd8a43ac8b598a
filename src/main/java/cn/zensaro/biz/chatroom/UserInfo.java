/*
 * UserInfo is a user profile with public setters for the library profile's fields, so a profile
 * can be filled one value at a time from stored data. It also holds three values the base class
 * lacks: the birthday and gender as stored text, and extra data as JSON text. This class reads
 * these three; every other value is read through the base class getters.
 */
package cn.zensaro.biz.chatroom;

/**
 * An IM user's profile as the user store keeps it, with the values only the store reads and writes.
 */
public class UserInfo extends cn.jpush.im.android.api.model.UserInfo {

    /**
     * Kept as the stored text and never parsed into a date here.
     */
    private String birthday;
    private String genderString;
    private String extrasJson;

    public UserInfo() {
    }

    public final void setUserID(long userID) {
        this.userID = userID;
    }

    /**
     * Another spelling of setUserID; both write the same field.
     */
    public final void setUserId(long userID) {
        setUserID(userID);
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setNotename(String notename) {
        this.notename = notename;
    }

    public final void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final String getBirthdayString() {
        return birthday;
    }

    public final void setBirthdayString(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The gender as stored, or else the name of the gender set.
     */
    public final String getGenderString() {
        // A stored gender string takes precedence over the gender field; the field's name is used
        // only when no string was stored.
        return genderString != null ? genderString : gender.toString();
    }

    public final void setGenderString(String genderString) {
        this.genderString = genderString;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setStar(int star) {
        this.star = star;
    }

    public final void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public final void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public final void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public final String getExtrasJson() {
        return extrasJson;
    }

    public final void setExtrasJson(String extrasJson) {
        this.extrasJson = extrasJson;
    }

    public final void setmTime(int mTime) {
        this.mTime = mTime;
    }
}

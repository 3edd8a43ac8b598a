// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.UserInfo): an IM user's profile, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;

/**
 * Profile of an IM user. The avatar is the path of a local image file.
 */
public abstract class UserInfo {

    public enum Gender {
        male,
        female,
        unknown
    }

    /**
     * Profile fields that JMessageClient.updateMyInfo can update.
     */
    public enum Field {
        nickname
    }

    protected long userID;
    protected String userName;
    protected String appKey;
    protected String nickname;
    protected String notename;
    protected String noteText;
    protected String signature;
    protected Gender gender = Gender.unknown;
    protected String region;
    protected String address;
    protected String avatar;
    protected int star;
    protected int blacklist;
    protected int noDisturb;
    protected boolean isFriend;
    protected int mTime;

    protected UserInfo() {
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public String getSignature() {
        return signature;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The avatar's image file, or null when the user has none or the file is gone.
     */
    public File getAvatarFile() {
        if (TextUtils.isEmpty(avatar)) {
            return null;
        }
        File file = new File(avatar);
        return file.isFile() ? file : null;
    }

    public int getStar() {
        return star;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public int getmTime() {
        return mTime;
    }

    /**
     * The note name if set, else the nickname if set, else the user name.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(notename)) {
            return notename;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return userName;
    }
}

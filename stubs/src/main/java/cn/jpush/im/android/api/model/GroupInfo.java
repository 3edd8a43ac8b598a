// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.GroupInfo): an IM group's name and avatar.
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class GroupInfo {

    protected String groupName;
    protected File bigAvatarFile;

    protected GroupInfo() {
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The group's large avatar image, or null when there is none on this device.
     */
    public File getBigAvatarFile() {
        return bigAvatarFile;
    }
}

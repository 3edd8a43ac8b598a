// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.GroupInfo): an IM group's id, name and avatar.
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class GroupInfo {

    protected long groupID;
    protected String groupName;
    protected File bigAvatarFile;

    protected GroupInfo() {
    }

    public long getGroupID() {
        return groupID;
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

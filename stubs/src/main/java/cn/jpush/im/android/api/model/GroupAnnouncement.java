// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.GroupAnnouncement): a group announcement, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.model;

public abstract class GroupAnnouncement {

    protected long groupID;
    protected int announceID;
    protected String text;
    protected long publisher;
    protected long ctime;
    protected boolean isTop;
    protected long topTime;

    protected GroupAnnouncement() {
    }

    /**
     * Profile of the user who published the announcement.
     */
    public abstract UserInfo getPublisher();
}

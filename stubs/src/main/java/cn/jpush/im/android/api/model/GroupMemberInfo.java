// Stand-in for the JMessage IM SDK (cn.jpush.im.android.api.model.GroupMemberInfo): a member of an IM group, with the protected fields its subclasses fill.
package cn.jpush.im.android.api.model;

public abstract class GroupMemberInfo {

    /**
     * The member's role, stored as a flag value.
     */
    public enum Type {
        ordinary(0),
        owner(1),
        admin(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * The role whose flag value this is; an unknown value is an ordinary member.
         */
        public static Type getTypeFromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return ordinary;
        }
    }

    protected long uid;
    protected long groupID;
    protected String nickname;
    protected boolean keepSilence;
    protected int flag;
    protected long cTime;

    protected GroupMemberInfo() {
    }

    /**
     * The member's nickname in the group, or else the user's display name.
     */
    public abstract String getDisplayName();

    public abstract Type getType();

    public abstract UserInfo getUserInfo();
}

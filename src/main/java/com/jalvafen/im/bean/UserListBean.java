package com.jalvafen.im.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the IM service's user list.
 */
public class UserListBean {
    public int total;
    public int start;
    public int count;
    private List<UserBean> users;

    /**
     * The users of this page; never null.
     */
    public List<UserBean> getUsers() {
        return users == null ? new ArrayList<UserBean>() : users;
    }
}

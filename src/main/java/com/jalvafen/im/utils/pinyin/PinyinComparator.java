/*
 * A null letter counts as "#" and a null pinyin as empty.
 */
package com.jalvafen.im.utils.pinyin;

import com.jalvafen.im.bean.UserBean;

import java.util.Comparator;

/**
 * Orders users by index letter, A to Z with "#" last, then by their pinyin key.
 */
public class PinyinComparator implements Comparator<UserBean> {

    @Override
    public int compare(UserBean o1, UserBean o2) {
        String l1 = o1.getLetter() == null ? "#" : o1.getLetter();
        String l2 = o2.getLetter() == null ? "#" : o2.getLetter();
        // "#" is forced last, since a plain compareTo would put it before "A".
        if (!l1.equals(l2)) {
            if (l1.equals("#")) {
                return 1;
            }
            if (l2.equals("#")) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        // Within one letter the keys compare as strings, e.g. "ZH" before "ZS".
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
        return p1.compareTo(p2);
    }
}

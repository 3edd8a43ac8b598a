package com.jalvafen.im.utils;

import android.icu.text.AlphabeticIndex;
import android.icu.util.ULocale;
import android.os.Build;

/**
 * Alphabetical keys for user lists. A Chinese character is replaced by the initial of its pinyin
 * (the letter of its bucket in the Chinese alphabetical index), Latin letters are upper-cased,
 * anything else is kept. For example "张三" gives "ZS" and "amy" gives "AMY". Before Android 7
 * there is no index, and Chinese characters are kept as they are (filed under "#").
 */
public class CommonUtils {
    private static AlphabeticIndex.ImmutableIndex<String> chineseIndex;

    /**
     * The key of a user: made from the nickname, or from the second name (username, mobile) when
     * the nickname is empty.
     */
    public static String getPinYin(String nickname, String username) {
        String name = nickname == null || nickname.trim().isEmpty() ? username : nickname;
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (isChinese(c)) {
                sb.append(initialOf(c));
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * The index letter of a key: its first letter A to Z, or "#" when it does not start with one.
     */
    public static String getLetterByPinyin(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * The pinyin initial of c, or c itself when it cannot be found.
     */
    private static char initialOf(char c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return c;
        }
        synchronized (CommonUtils.class) {
            if (chineseIndex == null) {
                chineseIndex = new AlphabeticIndex<String>(ULocale.SIMPLIFIED_CHINESE).buildImmutableIndex();
            }
        }
        String label = chineseIndex.getBucket(chineseIndex.getBucketIndex(String.valueOf(c))).getLabel();
        if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') {
            return label.charAt(0);
        }
        return c;
    }
}

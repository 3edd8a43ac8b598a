/*
 * Builds a hex one-time string from a user name and the clock, and offers standalone DES encrypt
 * and decrypt plus hex converters. encrypt(String) reads time and date through TimeUtil, hands the
 * plaintext bytes to the byte-level encrypt, and hex-encodes the cipher bytes with
 * parseByte2HexStr. The byte methods take the key as a string and derive key bytes from it, so the
 * key text must yield at least 8 bytes.
 */
package com.jalvafen.util;

import android.text.TextUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 功能描述:des算法加密
 * 1. 用户名取前10位
 * 2. 加上当前时间 HHmmss
 * 3. 用当前日期 yyyyMMdd 作为密钥进行加密
 */

public class DesUtil {

    public static String encrypt(String userName) {

        // Fallback prefix used when the name is null or empty.
        String otpStr = "1234567890";

        if (!TextUtils.isEmpty(userName)) {

            // Math.min keeps short names whole: "tom" stays "tom", while a 12-character name keeps
            // its first 10.
            otpStr = userName.substring(0, Math.min(10, userName.length()));
        }

        // The time and the date below come from two separate clock reads through TimeUtil's shared
        // formatter.
        String currentHms = TimeUtil.getCurrentTime(TimeUtil.FORMAT_H_M_S_SHORT);

        otpStr = otpStr + currentHms;


        String currentDay =  TimeUtil.getCurrentTime(TimeUtil.FORMAT_DATE2);

        // Example: a 10-character ASCII name plus six digits gives 16 bytes, padding adds one full
        // 8-byte block, so 24 cipher bytes become 48 hex characters.
        String encryptStr = parseByte2HexStr(encrypt(otpStr.getBytes( Charset.forName("UTF-8")), currentDay)).toUpperCase();

        return encryptStr;
    }


    public static byte[] encrypt(byte data[], String key) {
        try {


            // getBytes() uses the platform default charset; the yyyyMMdd digits are one byte each
            // in common charsets.
            byte[] rawKey = key.getBytes();
            // DESKeySpec takes the first 8 bytes and throws if fewer are given; a yyyyMMdd string
            // has exactly 8.
            DESKeySpec dks = new DESKeySpec(rawKey);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            SecretKey secureKey = keyFactory.generateSecret(dks);


            // ECB mode takes no IV, so init is given only the key.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secureKey);

            byte[] encryptedData = cipher.doFinal(data);

            return encryptedData;

        } catch (Throwable e) {
            // Any failure is printed and the method returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }


    /*
     * 功能描述:解密
     */
    public static byte[] decrypt(byte[] src, String key) throws Exception {
        // Unlike encrypt, every failure here propagates to the caller.
        byte[] rawKey = key.getBytes();

        // The same key bytes also serve as the CBC IV, so the key must be exactly 8 bytes here,
        // since DES rejects an IV of any other length.
        IvParameterSpec iv = new IvParameterSpec(rawKey);

        DESKeySpec dks = new DESKeySpec(rawKey);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey secureKey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, secureKey, iv);

        return cipher.doFinal(src);
    }

    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps a negative byte into 0–255, e.g. (byte)-1 gives "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads single digits, so byte 10 gives "0a" and each byte takes two characters.
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] parseHexStr2Byte(String hexStr) {
        // Empty input returns null; a null string throws NullPointerException here.
        if(hexStr.length() < 1){
            return null;
        }
        // Integer division drops a trailing odd character: "ABC" yields one byte.
        byte[] result = new byte[hexStr.length()/2];
        for (int i = 0;i< hexStr.length()/2; i++) {
            int high = Integer.parseInt(hexStr.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(hexStr.substring(i*2+1, i*2+2), 16);
            // The cast wraps values above 127, e.g. "FF" gives 255 and then (byte)-1; a non-hex
            // character makes parseInt throw NumberFormatException.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}

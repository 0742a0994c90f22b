/*
 * Converts between byte arrays and uppercase hexadecimal strings, two characters per byte, through
 * static helpers open to subclasses.
 */
package com.yl.pack;

/**
 * 包含两个对十六进制字符串的实用转化方法
 */
public abstract class HexUtil {

    /**
     * 将一个字节数组转化为十六进制字符串
     *
     * @param b
     *            字节数组
     */
    protected static String toHexString(byte[] b) {
        // A null array yields an empty string instead of an exception.
        if(b == null)
            return "" ;
        StringBuffer buffer = new StringBuffer(b.length * 2);
        for (byte aB : b) {
            appendHexByte(buffer, aB);
        }
        return buffer.toString();
    }

	private static void appendHexByte(StringBuffer buffer, byte b) {
        // Masking after the shift drops the sign, so byte -1 gives index 15 twice and appends
        // "FF".
        buffer.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f));
        buffer.append("0123456789ABCDEF".charAt(b & 0x0f));
    }

    /**
     * 将十六进制字符串转化为一个字节数组
     */
    protected static byte[] toBytes(String hexString) {
        // An odd last character is dropped: "ABC" gives len 1 and only "AB" is parsed.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i <len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }
}

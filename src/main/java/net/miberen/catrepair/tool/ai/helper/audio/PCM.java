/*
 * Converts between little-endian 16-bit PCM bytes and short samples, and halves the number of
 * samples by averaging neighbours.
 */
package net.miberen.catrepair.tool.ai.helper.audio;

import java.util.Arrays;

public class PCM {

    /**
     * 将两个字节按小端模式（低位在前）转换成short
     */
    public static short byte4ToShortInt(byte[] b, int offset) {
        int value;
        // Masking keeps the low byte unsigned, and the high byte's sign becomes the short's sign
        // after the cast. For example, bytes 0x34,0x12 give 0x1234, and 0xFF,0xFF give -1.
        value = b[offset] & 0x000000FF;
        value |= ((b[offset + 1] << 8) & 0x0000FF00);
        return (short) value;
    }

    /**
     * 将short转换为2个byte,采用 小端 模式  低位在前，高位在后
     *
     * @param number 源
     * @param buf    目的byte[]
     * @param offset 目的的偏移量
     */
    public static void shortToByte(short number, byte[] buf, int offset) {
        //数值是short，这里&上0xFF再转换为byte
        buf[offset] = (byte) (number & 0xFF);
        buf[offset + 1] = (byte) ((number >> 8) & 0xFF);
    }

    /**
     * 字节数组转short数组
     */
    public static short[] byteToShort(byte[] byteData, int len) {
        // An odd len drops the last byte, and len must not exceed byteData.length.
        short[] shortData = new short[len / 2];
        for (int i = 0; i < shortData.length; i++) {
            shortData[i] = PCM.byte4ToShortInt(byteData, i * 2);
        }
        return shortData;
    }


    /**
     * 压缩短整型数组  每两个取平均值  末尾多出的一个舍弃
     */
    public static short[] shortsZip(short[] lin) {
        // Arrays of length 0 or 1 come back as unchanged copies.
        if (lin.length < 2) {
            return Arrays.copyOf(lin, lin.length);
        }
        int p = lin.length / 2;
        short[] res = new short[p];
        for (int i = 0; i < res.length; i++) {
            int j = i * 2;
            // Each value is halved before adding so the sum stays within short range. Integer
            // division truncates toward zero, so 3 and 3 give 1 + 1 = 2, not 3.
            res[i] = (short) (lin[j] / 2 + lin[j + 1] / 2);
        }
        return res;
    }
}

/*
 * Builds six four-character key names when the class loads, each from its own byte table by its
 * own arithmetic, and reads two separators through the same CommonUtils calls that
 * StorageConstants uses. StorageFiles uses the length of keyNameThree as a minimum file size.
 */
package securestorage;

import app.util.CommonUtils;

public abstract class StorageKeyNames {

    public static final String keySeparatorA = CommonUtils.readEncodedLiteralThree();
    public static final String keySeparatorB = CommonUtils.readEncodedLiteralTwo();

    public static final String keyNameOne;
    static {
        int[] arrayOfInt = {74, 73, 72, 70};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++)
            arrayOfByte[b] = (byte)((((arrayOfInt[b] + b) ^ 63) - 325));
        keyNameOne = new String(arrayOfByte);
    }
    public static final String keyNameTwo;
    static {
        int[] arrayOfInt = {59, 59, 59, 61};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++)
            arrayOfByte[b] = (byte)(((arrayOfInt[b] - 11) ^ b) ^ b);
        keyNameTwo = new String(arrayOfByte);
    }
    public static final String keyNameThree;
    static {
        int[] arrayOfInt = {23, 24, 25, 29};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++)
            arrayOfByte[b] = (byte)((arrayOfInt[b] - b) + 25);
        keyNameThree = new String(arrayOfByte);
    }
    public static final String keyNameFour;
    static {
        int[] arrayOfInt = {80, 80, 80, 88};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++) {
            int i = arrayOfInt[b];
            int j = i << 7;
            int k = i & 0xFF;
            // Masking to 0xFF keeps only bit 0 of i from j, as bit 7, so this rotates each byte
            // right by one bit before adding 8.
            arrayOfByte[b] = (byte)(((j | k >> 1) & 0xFF) + 8);
        }
        keyNameFour = new String(arrayOfByte);
    }
    public static final String keyNameFive;
    static {
        int[] arrayOfInt = {101, 101, 101, 90};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++) {
            int i = arrayOfInt[b];
            // Addition binds tighter than XOR, so this is ((i ^ 0x44) + 157) ^ 0x8E.
            arrayOfByte[b] = (byte)(((i ^ 0x44) + 157 ^ 0x8E));
        }
        keyNameFive = new String(arrayOfByte);
    }
    public static final String keyNameSix;
    static {
        int[] arrayOfInt = {217, 217, 217, 223};
        byte[] arrayOfByte = new byte[4];
        for (byte b = 0; b < 4; b++) {
            int i = arrayOfInt[b];
            // Same table and arithmetic as StorageConstants.keyPrefix, so the two strings are
            // equal, and a change to one must be made in the other too.
            arrayOfByte[b] = (byte)(((i - 169 - b) + b));
        }
        keyNameSix = new String(arrayOfByte);
    }

}

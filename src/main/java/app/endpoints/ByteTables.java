/*
 * Holds static byte arrays shared across the program: four 64-byte blocks that start zero-filled,
 * and one table given by a literal.
 */
package app.endpoints;

public abstract class ByteTables {
    /**
     * Declaring the array final fixes only the reference; any code can still write its 64
     * elements.
     */
    public static final byte[] blockA = new byte[64];

    public static final byte[] blockD = new byte[64];

    /**
     * TransactionParser passes this block to SecretStore.read when it derives the token and the
     * session.
     */
    public static final byte[] blockB = new byte[64];

    public static final byte[] blockC = new byte[64];

    /**
     * Unlike the other blocks, its contents are set by this literal at class initialization rather
     * than left as zeros.
     */
    public static final byte[] blockE = {56, 8, 1, 19, 1, 3, 70, 68, 79, 2, 16, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 1, 0, 4, 1, 4, 5, 1, 16,
            6, 1, 1, 7, 1, 0, 8, 1, 3, 9, 1, 15, 10, 1, 1, 11, 1, 1, 12, 1, 1, 14, 1, 1, 15, 1, 1, 16, 1, 1,
            56, 1, 0, 60, 1, 1, 70, 1, 6, 71, 1, 1, 17, 71, 18, 1, 0,
            19, 1, 1, 20, 1, 1, 21, 12, 65, 80, 80, 76, 73, 49, 32, 32, 32, 32, 32, 32, 22, 1, 1, 23, 4, 1, -125,
            20, -48, 24, 1, 4, 25, 1, 16, 26, 1, 16, 27, 1, 16,
            28, 1, 16, 33, 1, 16, 34, 1, 16, 35, 1, 16, 36, 1, 16,
            41, 1, 7, 42, 1, 0, 43, 1, 0, 44, 1, 2, 17, 71, 18, 1, 0,
            19, 1, 1, 20, 1, 2, 21, 12, 65, 80, 80, 76, 73, 50, 32, 32, 32, 32, 32, 32, 22, 1, 1,
            23, 4, 1, -125, 20, -48, 24, 1, 4, 25, 1, 16, 26, 1, 16, 27, 1, 16,
            28, 1, 16, 33, 1, 16, 34, 1, 16, 35, 1, 16,
            36, 1, 16, 41, 1, 6, 42, 1, 0, 43, 1, 0, 44, 1, 2,
            61, 53, 18, 1, 0, 19, 1, 1, 20, 1, 1, 21, 12,
            65, 67, 84, 73, 86, 32, 65, 80, 80, 32, 32, 32, 22,
            1, 1, 23, 4, 1, -125, 20, -48, 24, 1, 1, 25, 1, 16,
            33, 1, 16, 41, 1, 4, 42, 1, 0, 43, 1, 0, 44, 1, 2};

}

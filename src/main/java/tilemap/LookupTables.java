package tilemap;

/**
 * Layout of the colour code in unit coordinates of the located region (see LookupTables below).
 */
public final class LookupTables {
    public static float[] startsA = new float[4];
    public static float[] startsB = new float[4];
    public static float[][] pointsA = new float[2][4];
    public static float[][] pointsB = new float[2][4];
    public static float[] xsA = new float[3];
    public static float[] xsB = new float[3];
    public static float[] xsC = new float[3];
    public static float[] ys = new float[3];
    public static float[] gridX = new float[9];
    public static float[] gridY = new float[9];
    public static short groupCount = 4;
    public static short[][] pointGroups = new short[4][4];
    public static short[][] oneDimRegions = new short[4][4];
}

package tilemap;

/**
 * Layout of the colour code, in unit coordinates of the located region (the inside of the dark
 * frame, corner 0 at (0,0)). The region holds a one-module white margin and a 25 x 25 grid of
 * modules, so module a (0..24) along an axis is centred at (a + 1.5) / 27. Module (a, b) is entry
 * b * 25 + a of the decoded matrix.
 * <ul>
 * <li>(0,0) is a dark orientation mark: fork looks for it at the four corners (startsA/startsB)
 * and compares it with two margin points beside it (pointsA/pointsB).</li>
 * <li>Modules (3..5, b) for b = 0..2 are the three guide codes (left, mid, right): a bright left
 * module selects the plain colour classification, and guides 1 and 2 give the layout variant.</li>
 * <li>Nine alignment modules carry a small blue dot: (1,1), (12,0), (24,0), (0,12), (12,12),
 * (24,12), (0,24), (12,24), (24,24) (gridX/gridY). Each of the four 13 x 13 module blocks
 * (oneDimRegions: first column, first row, columns, rows) is sampled through the quadrilateral of
 * four of them (pointGroups: its corners (0,0), (1,0), (1,1), (0,1)); block 0 starts one module in.</li>
 * </ul>
 */
public final class LookupTables {
    private static final float MODULE = 1.0F / 27;
    private static final float FIRST = 1.5F * MODULE;
    private static final float LAST = 25.5F * MODULE;
    private static final float MARGIN = 0.5F * MODULE;

    private static float centre(int module) {
        return (module + 1.5F) * MODULE;
    }

    public static final float[] startsA = { FIRST, LAST, LAST, FIRST };
    public static final float[] startsB = { FIRST, FIRST, LAST, LAST };
    public static final float[][] pointsA = { { MARGIN, 1 - FIRST, 1 - MARGIN, FIRST }, { FIRST, 1 - MARGIN, 1 - FIRST, MARGIN } };
    public static final float[][] pointsB = { { FIRST, MARGIN, 1 - FIRST, 1 - MARGIN }, { MARGIN, FIRST, 1 - MARGIN, 1 - FIRST } };
    public static final float[] xsA = { centre(3), centre(3), centre(3) };
    public static final float[] xsC = { centre(4), centre(4), centre(4) };
    public static final float[] xsB = { centre(5), centre(5), centre(5) };
    public static final float[] ys = { centre(0), centre(1), centre(2) };
    public static final float[] gridX = { centre(1), centre(12), centre(24), centre(0), centre(12), centre(24), centre(0), centre(12), centre(24) };
    public static final float[] gridY = { centre(1), centre(0), centre(0), centre(12), centre(12), centre(12), centre(24), centre(24), centre(24) };
    public static final short groupCount = 4;
    public static final short[][] pointGroups = { { 0, 1, 4, 3 }, { 1, 2, 5, 4 }, { 3, 4, 7, 6 }, { 4, 5, 8, 7 } };
    public static final short[][] oneDimRegions = { { 0, 0, 13, 13 }, { 12, 0, 13, 13 }, { 0, 12, 13, 13 }, { 12, 12, 13, 13 } };
}

/*
 * Decides whether a pixel is passable by converting it from a YUV image to ARGB and testing its
 * red, green and blue against per-tile thresholds. isPixelAllowed finds the refined tile through
 * the column and row seam arrays, stores that tile's thresholds in the shared thresholds field,
 * converts one pixel into buffer and needs all three channels below their limits. getPassability
 * maps the answer to 1 or 0. Any failure during the lookup sets disabled, and from then on every
 * in-bounds query returns false.
 */
package tilemap;

import app.decode.DecodeException;

public final class TileMap extends PassabilityMap {
    public Cell[][] tiles;
    public Cell[][] refinedTiles;

    public short[] thresholds;
    public int[] columnSeams;
    public int[] rowSeams;
    public int[] columnBounds;
    public int[] rowBounds;

    public int columns;
    public int rows;
    public int refinedColumns;
    public int refinedRows;

    
    /**
     * Receives the converted pixel; isPixelAllowed reads only index 0, so it needs at least one
     * element.
     */
    public int[] buffer;
    
    public short width;
    public short height;
    public YuvConverter image;
    public int[] scratch;
    public int[] spare;
    /**
     * Set when a lookup throws and never cleared here; while it is true, every in-bounds pixel is
     * refused.
     */
    public boolean disabled;

    // Builds a cell whose values are the element-wise mean of the two given cells.
    public static Cell merge(final Cell leftmost, final Cell righmost){
            final Cell cellAverage = new Cell();
            final short[] left = leftmost.thresholds;
            final short[] right = righmost.thresholds;
            final short[] sum = new short[left.length];
            for(int n = 0; n < sum.length; n++){
                // Integer division truncates, so 3 and 4 average to 3; right must be at least as
                // long as left.
                sum[n] = (short) ((left[n] + right[n]) / 2);
            }
            cellAverage.thresholds = sum;
            return cellAverage;
    }

    public final void release() {
        image = null;
        buffer = null;
        scratch = null;
        spare = null;
        // The loops run to rows and columns, so tiles must still hold that many entries when
        // release is called; after release, a query fails on the null image and sets disabled.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                final Cell cell = tiles[r][c];
                if (cell != null) {
                    cell.thresholds = null;
                    cell.histograms = null;
                    tiles[r][c] = null;
                }
            }
        }
        for (int r = 0; r < refinedRows; r++) {
            for (int c = 0; c < refinedColumns; c++) {
                final Cell cell = refinedTiles[r][c];
                if (cell != null) {
                    cell.thresholds = null;
                    cell.histograms = null;
                    refinedTiles[r][c] = null;
                }
            }
        }
        tiles = null;
        thresholds = null;
    }

    public TileMap(final short width, final short height) {
        super(width, height);
    }

    @Override
    public final float getPassability(final short x, final short y) {
        try {
            if (isPixelAllowed(x, y)) {
                return 1;
            }
        } catch (DecodeException err) {
            return 0;
        }
        return 0;
    }

    @Override
    public final short getHeight() {
        return height;
    }

    @Override
    public final short getWidth() {
        return width;
    }

    public final boolean isPixelAllowed(final short x, final short y) throws DecodeException {
        if (x >= width || y >= height || x < 0 || y < 0) {
            throw new DecodeException("Coordinate out of bounds - " + x + "," + y);
        } else if (disabled) {
            return false;
        }

        try {
            final short a_x = (short) x;
            final short a_y = (short) y;

            int c = 0;
            final int[] cols = columnSeams;
            final int ccount = refinedRows;
            // Stops at the first seam not below x; with seams 10, 20, 30 and x = 15 it stops at c
            // = 1, and the count keeps c in range when x is past every seam.
            while (a_x > cols[c] && c < ccount - 1) {
                c++;
            }

            int r = 0;
            final int[] rows = rowSeams;
            final int rcount = refinedColumns;
            while (a_y > rows[r] && r < rcount - 1) {
                r++;
            }

            try {
                thresholds = refinedTiles[c][r].thresholds;
            } catch (Exception ex1) {
                
            }

            final YuvConverter conv = image;
            final int[] buf = buffer;
            final short width = conv.stride;

            conv.convertToArgb(a_x, a_y, 1, 1, buf);

            final int pixel = buffer[0];
            final short red = (short) ((pixel & 0xff0000) >> 16);
            // Each channel must be strictly below its threshold, and a later channel is only
            // extracted once the earlier ones pass.
            if (red < thresholds[0]) {
                final short green = (short) ((pixel & 0x00ff00) >> 8);
                if (green < thresholds[1]) {
                    final short blue = (short) (pixel & 0x0000ff);
                    if (blue < thresholds[2]) {
                        return true;
                    }
                }
            }
            return false;

         
        } catch (Throwable th) {
            disabled = true;
            return false;
        }
         
    }
}

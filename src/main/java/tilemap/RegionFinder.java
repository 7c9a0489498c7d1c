/*
 * Finds a four-sided region in a TileMap and reads colour modules from an image. locateRegion
 * drives the first part. It scans from a seed point for a run of allowed pixels and traces that
 * region's outline as 8-neighbour direction codes. It keeps the outline once its length and moment
 * tests pass, then reduces the codes to runs of turns, merges them into four sides and intersects
 * least-squares lines fitted to those sides (fitEdgeLine) to get four corners. The other public
 * methods sample pixels through a YuvConverter at points mapped by a PerspectiveTransform. fork
 * picks the index with the lowest brightness ratio, orderPoints checks the corner order and may
 * swap two corners in place, and decodeModules classifies grid cells into codes 0 to 3 in a
 * 625-entry matrix. All members are static; the shared data are the neighbour offset tables and
 * the LookupTables values.
 */
package tilemap;

import app.util.BaseProcessor;
import app.decode.DecodeException;

/**
 * Abstract and made only of static members, so it works as a holder of functions; none of the
 * shown code creates an instance.
 */
public abstract class RegionFinder
{

    // neighbourhood offsets sampled around each module centre
    public static final int[] neighbourX = { -1, -1, 0, 1, 2, 2, 0, 1 };
    /**
     * Paired by index with neighbourX, giving 8 offsets that run from -1 to 2 rather than
     * symmetrically around the centre; decodeModules adds neighbourX to the row and neighbourY to
     * the column, and both its loop bound and its divisor are neighbourX.length, so the two arrays
     * must keep the same length.
     */
    public static final int[] neighbourY = { 0, 1, 2, 2, 0, 1, -1, -1 };

    // mean luma of a small pixel window at the i-th point
    public static float meanBrightness(YuvConverter converter, CornerSet pts, int i)
    {
        // The casts show that CornerSet keeps its coordinate arrays in untyped fields; i must be a
        // valid index into both.
        short x = ((short[]) pts.xs)[i];
        short y = ((short[]) pts.ys)[i];
        // For any x below the short maximum, (short)(x + 1) - x + 1 is 2, so the window is
        // normally 2 by 2 pixels starting at the point; for example x = 10 gives 11 - 10 + 1 = 2,
        // and the same holds for H.
        int W = (short) (x + 1) - x + 1;
        int H = (short) (y + 1) - y + 1;
        int count = H * W;
        int[] buffer = new int[count];
        // The converter is called with the row first and then the column, then height and width,
        // and fills count packed ARGB ints.
        converter.convertToArgb(y, x, H, W, buffer);
        int r = 0;
        int g = 0;
        int b = 0;

        for (int ind = 0; ind < count; ind++)
        {
            int xys = buffer[ind];
            // Masks out the red, green and blue bytes and drops alpha; 0xFF102030 gives 16, 32 and
            // 48.
            int[] rgb = { (0x00ff0000 & xys) >> 16, (0x0000ff00 & xys) >> 8, (0x000000ff & xys) };

            r += rgb[0];
            g += rgb[1];
            b += rgb[2];
        }

        // The channel totals are integers, so the casts make these true averages instead of
        // truncated quotients.
        float[] rgb = { (float) r / count, (float) g / count, (float) b / count };

        // The luma weights add up to 1, so the result stays in 0 to 255; an average of (100, 200,
        // 50) gives 30 + 118 + 5.5 = 153.5.
        return 0.3f * rgb[0] + 0.59f * rgb[1] + 0.11f * rgb[2];
    }

    /**
     * For from and to in [0, n) the result lies in [0, n): from 90 to 5 on a ring of 100 gives 5 -
     * 90 + 100 = 15, and equal positions give 0.
     */
    public static int wrapDelta(int from, int to, int n)
    {
        // forward distance from 'from' to 'to' on a ring of n samples
        int d;
        d = to >= from ? to - from : to - from + n;

        return d;
    }

    /**
     * Only one n is subtracted, so the result stays in [0, n) only while a + b < 2n; 95 + 10 on a
     * ring of 100 gives 5.
     */
    public static int wrapSum(short a, short b, int n)
    {
        // a + b wrapped once on a ring of n samples
        int d;
        d = a + b;
        if (d >= n)
            d -= n;

        return d;
    }

    /**
     * Rotates both coordinate arrays left by shift, so the point at index shift becomes index 0;
     * {a, b, c, d} with shift 1 becomes {b, c, d, a}. A shift of 0 returns the same object, any
     * other shift builds new arrays, and shift must lie in 0 to length or arraycopy throws.
     */
    public static CornerSet rotateCorners(CornerSet points, short shift)
    {

        if (shift == 0)
            return points;

        short[] xs = (short[]) points.xs;
        short[] ys = (short[]) points.ys;
        short[] newXs = new short[xs.length];
        short[] newYs = new short[ys.length];

        System.arraycopy(xs, shift, newXs, 0, xs.length - shift);
        System.arraycopy(xs, 0, newXs, xs.length - shift, shift);
        System.arraycopy(ys, shift, newYs, 0, ys.length - shift);
        System.arraycopy(ys, 0, newYs, ys.length - shift, shift);
        // Uses the same constant second argument, 22, as every other CornerSet built in this
        // class.
        CornerSet result = new CornerSet(newXs, 22, newYs);

        return result;
    }

    /**
     * Scans from up to three seeds, traces each region it hits and tests it, repeating until one
     * passes. It then simplifies the outline into four sides and returns their four intersection
     * points. A DecodeException is thrown when every seed scan leaves the image without a trace,
     * or after 25 rejected traces from one seed. angle only scales the minimum accepted outline
     * length.
     */
    public static CornerSet locateRegion(TileMap tileMap, double angle) throws DecodeException
    {
        // Each value serves twice: as the seed selector passed to initialSeed and as the scan
        // direction index into dx and dy. 7 steps (+1, +1), 1 steps (-1, +1) and 4 steps (0, -1).
        short[] dists = { 7, 1, 4 };
        // stop is moved in place by every scan, so a rejected trace lets the next pass continue
        // along the same line from where the last scan ended.
        ShortPoint stop = initialSeed(tileMap, dists[0]);
        short dist = 0;
        Square1Mode region = null;
        DetectionResult rgn = null;
        // True on the first pass from a seed, which skips the check that the resumed stop point
        // lies outside the region.
        boolean startedInUnalowed = true;
        // Counts traced but rejected outlines for the current seed; it goes back to 1 whenever a
        // new seed is taken.
        short attempt = 1;

        // Only an accepted region ends this loop; the other exits are the DecodeExceptions below.
        while (region == null)
        {
            // dist indexes dists, so orient is the direction code for this seed.
            int orient = dists[dist];
            short width = tileMap.width;
            // maxLen and maxWidth are cut down further below to the smaller image side minus one.
            short maxLen = (short) (tileMap.height - 1);
            short maxWidth = (short) (width - 1);
            // find edges.
            short[] dx = { 0, -1, -1, -1, 0, 1, 1, 1 };
            // dx and dy give direction codes 0 to 7 around the 8 neighbours: even codes are axis
            // steps, odd codes diagonal, and codes d and d + 4 point in opposite directions.
            short[] dy = { 1, 1, 0, -1, -1, -1, 0, 1 };
            ShortPoint startPt;

            findStart:
            {
                // From the second pass on, stop is where the last scan ended. Leaving the image
                // gives the no-start sentinel, and landing on an allowed pixel is treated as an
                // error.
                if (!startedInUnalowed)
                {
                    if (!tileMap.isInBounds(stop.y, stop.x))
                    {
                        startPt = new ShortPoint((short) -1, (short) -1);
                        break findStart;
                    }
                    if (tileMap.isPixelAllowed(stop.y, stop.x))
                    {
                        throw new DecodeException("Previous stop point on boundary!");
                    }
                }

                // Records whether the scan begins inside a run, because then that first run's true
                // start is unknown.
                boolean startedInside = tileMap.isPixelAllowed(stop.y, stop.x);

                // Skips the disallowed pixels before the first run.
                while (tileMap.isInBounds(stop.y, stop.x) && !tileMap.isPixelAllowed(stop.y, stop.x))
                {
                    stop.x += dx[orient];
                    stop.y += dy[orient];
                }
                short startX = stop.x;
                short startY = stop.y;
                // Keeps the smaller of the two side lengths.
                if (maxLen >= maxWidth)
                {
                    maxLen = maxWidth;
                }

                // Run limits come from the smaller side: with 640 by 480, maxLen is 479, the
                // maximum 479 * 2 / 31 = 30 and the minimum 10. A run is accepted only if its
                // length lies strictly between them.
                short verticalRunMax = (short) (maxLen * 2 / 31);
                short verticalRunMin = (short) (verticalRunMax / 3);

                // runLen counts the pixel where the skip loop stopped as the first of the run.
                short runLen = 1;
                while (tileMap.isInBounds(stop.y, stop.x))
                {
                    stop.x += dx[orient];
                    stop.y += dy[orient];
                    boolean currState = tileMap.isPixelAllowed(stop.y, stop.x);

                    // Allowed pixels extend the run; the first disallowed pixel ends it and
                    // triggers the length test.
                    if (currState)
                    {
                        runLen++;
                    } else
                    {
                        if (runLen > verticalRunMin && runLen < verticalRunMax)
                        {
                            // A run that began under the seed has no known start, so its last
                            // allowed pixel (one step back) becomes the start point; otherwise the
                            // run's first pixel is used.
                            if (startedInside)
                            {
                                startPt = new ShortPoint((short) (stop.x - dx[orient]), (short) (stop.y - dy[orient]));
                            } else
                            {
                                startPt = new ShortPoint(startX, startY);
                            }
                            break findStart;
                        }

                        // Skips the gap to the next run, records that run's first pixel, and marks
                        // later runs as having a known start.
                        while (tileMap.isInBounds(stop.y, stop.x) && !currState)
                        {
                            stop.x += dx[orient];
                            stop.y += dy[orient];
                            currState = tileMap.isPixelAllowed(stop.y, stop.x);
                        }
                        startX = stop.x;
                        startY = stop.y;
                        runLen = 1;
                        startedInside = false;
                    }
                }
                // The scan left the image without a run of fitting length; (-1, -1) marks that no
                // start was found.
                startPt = new ShortPoint((short) -1, (short) -1);
            }

            // A negative coordinate means no start point, and the outline step is skipped.
            if (startPt.x >= 0 && startPt.y >= 0)
            {
                // look and turn hold the same values as dx and dy; look offsets x and turn offsets
                // y.
                short[] look = { 0, -1, -1, -1, 0, 1, 1, 1 };
                short[] turn = { 1, 1, 0, -1, -1, -1, 0, 1 };

                tileMap.isPixelAllowed(startPt.y, startPt.x);

                // The start must be in bounds and allowed, or tracing is abandoned with an
                // exception.
                if (!tileMap.isInBounds(startPt.y, startPt.x) || !tileMap.isPixelAllowed(startPt.y, startPt.x))
                {
                    throw new DecodeException("First specified point for the boundary is not actually on the boundary");
                }

                // Three parallel lists: boundary holds the direction code of each step, and
                // boundaryX and boundaryY hold the points visited.
                ShortList boundaryX = new ShortList(1500);
                ShortList boundaryY = new ShortList(1500);
                ShortList boundary = new ShortList(1500);

                // trace against the scan direction
                short pathStartDir = (short) (orient >= 4 ? orient - 4 : orient + 4);

                // Translate the start point to the neighbour with the most
                // allowed neighbours that is not fully enclosed.
                short max = 0;
                // ind2 and tryIdx receive the y and x of the chosen neighbour. If no neighbour
                // qualifies they stay 0, so the start point becomes (0, 0).
                short ind2 = 0;
                short tryIdx = 0;
                // row runs over x and col over y across the 3 by 3 block around the start point,
                // the point itself included.
                for (short row = (short) (startPt.x - 1); row < (short) (startPt.x + 2); row++)
                {
                    for (short col = (short) (startPt.y - 1); col < (short) (startPt.y + 2); col++)
                    {

                        if (tileMap.isInBounds(col, row) && tileMap.isPixelAllowed(col, row))
                        {

                            short numBg = 0;
                            for (short it2 = 0; it2 < 8; it2++)
                            {

                                // Counts the candidate's allowed 8-neighbours; a count of 8 means
                                // it lies fully inside the region.
                                if (tileMap.isPixelAllowed((short) (col + turn[it2]), (short) (row + look[it2])))
                                {
                                    numBg++;
                                }
                            }

                            // The strict comparison keeps the first candidate, in x-then-y order,
                            // among those with the same count.
                            if (numBg < 8 && numBg > max)
                            {
                                max = numBg;
                                ind2 = col;
                                tryIdx = row;
                            }
                        }
                    }
                }

                startPt.x = tryIdx;
                startPt.y = ind2;

                // find the first board dir
                short allowSum = 0;
                // sPtId and the point (max2, ind3) end up as the last allowed neighbour met in the
                // forward sweep.
                int sPtId = 0;
                short max2 = 0;
                short ind3 = 0;
                boolean exit = false;
                short sDir;
                // Sweeps directions upward from pathStartDir, modulo 8, while the neighbours are
                // allowed. When the first disallowed one sets exit, the loop increment still runs
                // once, so sDir ends one past that direction.
                for (sDir = pathStartDir; sDir < pathStartDir + 8 && !exit; sDir++)
                {
                    short look1 = (short) (sDir % 8);
                    short shX = (short) (startPt.x + look[look1]);
                    short shY = (short) (startPt.y + turn[look1]);

                    boolean allowed = tileMap.isPixelAllowed(shY, shX);

                    if (tileMap.isInBounds(shY, shX) && allowed)
                    {
                        max2 = shX;
                        ind3 = shY;
                        allowSum++;
                        sPtId = look1;
                    } else
                    {
                        exit = true;
                    }
                }

                // If all 8 neighbours are allowed, the start point is interior, not on the
                // outline.
                if (!exit)
                {
                    throw new DecodeException("First specified point for the boundary is not actually on the boundary");
                }

                // nothing found forwards: search backwards from the start dir
                int backDir = pathStartDir;
                // Runs only when the very first direction was disallowed (allowSum 0). It steps
                // downward from pathStartDir, adding 8 to negative codes, until it finds an
                // allowed neighbour. When the forward sweep did find one, backDir stays
                // pathStartDir.
                while (backDir > sDir - 9 && allowSum == 0)
                {
                    int look1 = backDir < 0 ? (short) (backDir + 8) : backDir;
                    short shX = (short) (startPt.x + look[look1]);
                    short shY = (short) (startPt.y + turn[look1]);
                    if (!tileMap.isInBounds(shY, shX) || !tileMap.isPixelAllowed(shY, shX))
                    {
                        backDir = (short) (backDir - 1);
                        continue;
                    }
                    ind3 = shY;
                    max2 = shX;
                    allowSum++;
                    sPtId = look1;
                    break;
                }

                // find the second boundary pt if it exists.
                int sPtId1 = 0;
                // The second sweep looks for the first allowed neighbour after the gap; that point
                // becomes the first point the trace steps to.
                boolean hit0 = false;
                short traceX = 0;
                short traceY = 0;
                // allowSum1 carries over the neighbours already counted, so the test below covers
                // both sweeps.
                short allowSum1 = allowSum;

                // The sweep ends after backDir + 8 or once more than two allowed neighbours are
                // counted and a hit is recorded.
                for (; sDir <= backDir + 8 && (allowSum1 <= 2 || !hit0); sDir++)
                {
                    short look1 = (short) (sDir % 8);
                    short shX = (short) (startPt.x + look[look1]);
                    short shY = (short) (startPt.y + turn[look1]);

                    if (tileMap.isInBounds(shY, shX) && tileMap.isPixelAllowed(shY, shX))
                    {
                        allowSum1++;
                        if (!hit0)
                        {
                            traceX = shX;
                            traceY = shY;
                            hit0 = true;
                            sPtId1 = look1;
                        }
                    }
                }

                // With two or fewer allowed neighbours nothing is traced and the lists stay empty,
                // so the size test below rejects this candidate.
                if (allowSum1 > 2)
                {
                    // Directional distance from the first neighbour to the second, kept in 0 to 7:
                    // sPtId 6 and sPtId1 0 give -6 + 8 = 2.
                    short shCount = (short) (sPtId1 - sPtId);
                    if (shCount < 0)
                    {
                        shCount += 8;
                    }

                    // Both branches store the first neighbour with the reverse of its direction
                    // code. Only when the two neighbours are two codes apart and the second is an
                    // axis step is the start point itself left out.
                    if (shCount == 2 && sPtId1 % 2 == 0)
                    {
                        boundary.add((short) ((sPtId + 4) % 8));
                        boundaryX.add(max2);
                        boundaryY.add(ind3);
                    } else
                    {
                        boundary.add((short) ((sPtId + 4) % 8));
                        boundaryX.add(max2);
                        boundaryY.add(ind3);
                        boundary.add((short) sPtId1);
                        boundaryX.add(startPt.x);
                        boundaryY.add(startPt.y);
                        // Adding 4 turns the step direction into the direction back to the
                        // previous point; the next search starts just after it.
                        sPtId1 += 4;
                        sPtId = (short) (sPtId1 % 8);
                    }

                    // follow the boundary until it closes at its first point
                    while (traceX != boundaryX.data[0] || traceY != boundaryY.data[0])
                    {
                        // The tracing step adds the current point, then searches the 8 directions
                        // from just past the back direction for the first allowed neighbour,
                        // records that direction and moves there. The loop ends when the trace
                        // returns to the first stored point.
                        boundaryX.add(traceX);
                        boundaryY.add(traceY);

                        int nextDir = 0;
                        boolean found = false;
                        for (short searchDir = (short) (sPtId + 1); searchDir <= sPtId + 8; searchDir++)
                        {
                            nextDir = (short) (searchDir % 8);
                            short candX = (short) (look[nextDir] + traceX);
                            short candY = (short) (turn[nextDir] + traceY);
                            if (tileMap.isInBounds(candY, candX) && tileMap.isPixelAllowed(candY, candX))
                            {
                                found = true;
                                break;
                            }
                        }

                        // A point with no allowed neighbour stops the trace. The last point then
                        // has no direction code, so the two arrays differ in length by one.
                        if (!found)
                        {
                            break;
                        }
                        boundary.add((short) nextDir);
                        traceX += look[nextDir];
                        traceY += turn[nextDir];
                        // The back direction from the new point, as at the start.
                        nextDir += 4;
                        sPtId = (short) (nextDir % 8);
                    }
                }

                short[] dirTurns = boundary.toArray();
                short[] boundaryXs = boundaryX.toArray();
                short[] boundaryYs = boundaryY.toArray();
                // The traced points become the candidate's corner set, and the direction codes
                // become its cells.
                CornerSet boundedPts = new CornerSet(boundaryXs, 22, boundaryYs);
                rgn = new DetectionResult(2, false);
                rgn.cells = dirTurns;
                rgn.corners = boundedPts;

            } else
            {
                // No start point was found on this pass, which moves to the next seed below.
                rgn = null;
            }

            // mode only supplies the text of the error messages.
            Square1Mode mode = Square1Mode.SQUARE1;
            if (rgn == null)
            {
                // Once the last seed (index 2) has found nothing, the search fails; otherwise the
                // next seed and direction are taken with a fresh attempt count.
                if (dist >= dists.length - 1)
                {
                    throw new DecodeException("Failed to find " + mode + " Region");
                }

                dist++;
                stop = initialSeed(tileMap, dists[dist]);
                startedInUnalowed = true;
                attempt = 1;
                continue;
            }

            CornerSet corners = (CornerSet) rgn.corners;
            short[] cornerXs = (short[]) corners.xs;
            // Outlines shorter than 120 points are rejected at once.
            if (cornerXs.length < 120)
            {
                region = null;
            } else
            {
                short[] cells = (short[]) rgn.cells;
                short edges = 0;
                // Odd codes are diagonal steps; each one adds 0.4 to the size estimate below.
                for (int a0 = 0; a0 < cells.length; a0++)
                {
                    if (cells[a0] % 2 == 1)
                        edges++;
                }

                // 200 points with 50 diagonal steps give 200 + (int) 20.0 = 220.
                double bSize = cornerXs.length + (int) (edges * 0.4);

                // With angle 0.5 and width 640 the minimum is 1280. When the product is not above
                // 208 the fixed value 312 is used instead, so angle 0.05 with the same width gives
                // 312.
                double minBSize = 4.0 * angle * width;
                minBSize = minBSize > 52.0 * 4 ? minBSize : 52.0 * 6;
                if (bSize >= minBSize)
                {
                    // Marks the region as accepted; the moment test below can still clear it.
                    region = new Square1Mode(1);
                    short[] cornerYs = (short[]) corners.ys;
                    int sz = cornerXs.length;
                    // sz is the outline point count; the sums below are divided by sz cubed.
                    float xSum = MatrixOps.mean(cornerXs);
                    float xm = sz;
                    float offsetX = -(xSum / xm);
                    // Cubes the x values shifted by offsetX, adds them and scales by sz cubed.
                    float skewX = MatrixOps.sum(MatrixOps.cube(MatrixOps.offsetBy(cornerXs, offsetX))) / PowerMath.pow(xm, (short) 3);
                    // The y mean is cast to long before the division, so its fraction is dropped,
                    // unlike the x offset.
                    float offsetY = -((long) MatrixOps.mean(cornerYs) / xm);
                    float skewY = MatrixOps.sum(MatrixOps.cube(MatrixOps.offsetBy(cornerYs, offsetY))) / PowerMath.pow(xm, (short) 3);
                    float[] centeredX = MatrixOps.offsetBy(cornerXs, offsetX);
                    float[] centeredY = MatrixOps.offsetBy(cornerYs, offsetY);
                    float[] products = new float[centeredX.length];
                    for (int p = 0; p < centeredX.length; p++)
                    {
                        products[p] = centeredX[p] * centeredY[p];
                    }
                    // Sum of products of the shifted x and y values, scaled the same way.
                    float xySkewed = MatrixOps.sum(products) / PowerMath.pow(xm, (short) 3);
                    float skewDiff = PowerMath.pow(skewX - skewY, (short) 2);
                    // check is 4 times the squared product term plus the squared difference of the
                    // two cube terms, so it is small only when both are near zero.
                    double check = PowerMath.pow(xySkewed, (short) 2) * 4.0F + skewDiff;

                    // Both conditions must hold: skewX + skewY within 0.025 of 0.020802, and check
                    // below 0.0001. Otherwise the candidate is dropped and the loop scans on.
                    if (!(Math.abs(skewX + skewY - 0.020802) < 0.025 && Math.abs(check - 0.0) < 0.0001))
                    {
                        region = null;
                    }
                } else
                {
                    region = null;
                }
            }

            // The check runs before the increment, so the 25th rejected outline from one seed ends
            // the search with an exception.
            if (attempt == 25 && region == null)
            {
                throw new DecodeException("Failed to find " + mode + " Region");
            }
            // Only traced candidates reach this point; seed changes skip it through continue.
            attempt++;
            // Later passes from this seed resume from stop and must start outside the region.
            startedInUnalowed = false;
        }

        // drop spikes and reversals from the traced boundary, collecting
        // the remaining single turns
        ShortList dashTurns = new ShortList(((short[]) rgn.cells).length);
        // sixTurns, sixPtsX and sixPtsY are edited together and stay aligned by index. dashTurns
        // collects one turn value per kept step, inserted at that step's index.
        ShortList sixTurns = new ShortList((short[]) rgn.cells);
        CornerSet tracedPts = (CornerSet) rgn.corners;
        short[] tracedXs = (short[]) tracedPts.xs;
        ShortList sixPtsX = new ShortList(tracedXs);
        ShortList sixPtsY = new ShortList((short[]) tracedPts.ys);

        // max is the loop limit and n the current list length used for wrapping; both shrink as
        // steps are removed.
        short max = (short) tracedXs.length;
        int n = max;
        short ij = 0;
        // The loop checks each step against the one before it and removes reversals and sharp
        // turns. After a removal it steps back one place so the new pair is checked again.
        while (ij < max)
        {
            short i2 = (short) (ij - 1);
            // prevIdx wraps to the last step when ij is 0, so the first step is compared with the
            // last.
            short prevIdx = (short) ((i2 < 0 ? (short) (i2 + n) : i2) % n);
            short curIdx = (short) ((ij < 0 ? (short) (ij + n) : ij) % n);

            short[] turns = sixTurns.data;
            short firstTurn = turns[curIdx];
            short secondTurn = turns[prevIdx];

            // The change of direction between the two steps, folded into -3 to 4: current 1 after
            // previous 6 gives -5 + 8 = 3.
            int turnDelta = (short) (firstTurn - secondTurn);
            if (turnDelta < -3)
            {
                turnDelta = (short) (turnDelta + 8);
            } else if (turnDelta > 4)
            {
                turnDelta = (short) (turnDelta - 8);
            }

            // A change of 4 is a full reversal, and both steps are removed.
            if (turnDelta == 4)
            {
                // When curIdx is 0, prevIdx is the last index, which dashTurns may not have filled
                // yet, so its entry is removed only in the other case.
                if (curIdx != 0)
                {
                    dashTurns.removeAt(prevIdx);
                }
                // After the previous step is removed, the current step has moved to prevIdx unless
                // it was index 0, which is why the second removal picks its index this way.
                sixTurns.removeAt(prevIdx);
                sixPtsX.removeAt(prevIdx);
                sixPtsY.removeAt(prevIdx);

                sixTurns.removeAt(curIdx != 0 ? prevIdx : curIdx);
                sixPtsX.removeAt(curIdx != 0 ? prevIdx : curIdx);
                sixPtsY.removeAt(curIdx != 0 ? prevIdx : curIdx);

                n -= 2;
                max = (short) n;
                // Stepping back re-checks the step that now follows the removed pair.
                if (ij > 0)
                {
                    ij = i2;
                }
                // When ij has passed the shortened end, max is set to ij + 1 so the loop runs once
                // more; the modulo by n wraps that index back to the start of the list.
                if (ij >= max)
                {
                    n = max;
                    max = (short) (ij + 1);
                    continue;
                }
                n = max;
                continue;

            } else if (turnDelta == 3)
            {
                // A change of +3 is too sharp. The previous direction is turned forward (by 2 if
                // it is an axis code, by 1 if diagonal), and the current step is dropped; previous
                // 0 becomes 2.
                if (secondTurn % 2 == 0) // even
                {
                    secondTurn = (short) ((secondTurn + 2) % 8);
                    turns[prevIdx] = secondTurn;

                } else
                {
                    secondTurn = (short) ((secondTurn + 1) % 8);
                    turns[prevIdx] = secondTurn;
                }

                // One step is removed instead of two, so the lengths drop by one.
                sixTurns.removeAt(curIdx);
                sixPtsX.removeAt(curIdx);
                sixPtsY.removeAt(curIdx);
                n--;
                max = (short) n;

                if (curIdx != 0)
                {
                    dashTurns.removeAt(prevIdx);
                }
                if (ij > 0)
                {
                    ij = i2;
                }
                if (ij >= max)
                {
                    n = max;
                    max = (short) (ij + 1);
                    continue;
                }
                n = max;
                continue;

            } else if (turnDelta == -3)
            {
                // The mirror of the +3 case for a change of -3. The remainder is shifted back into
                // 0 to 7, so previous 1 becomes 0 and previous 0 becomes 6.
                if (secondTurn % 2 == 0)
                {
                    secondTurn = (short) ((secondTurn - 2) % 8);
                    secondTurn = (short) (secondTurn < 0 ? secondTurn + 8 : secondTurn);
                    turns[prevIdx] = secondTurn;

                } else
                {
                    secondTurn = (short) ((secondTurn - 1) % 8);
                    secondTurn = (short) (secondTurn < 0 ? secondTurn + 8 : secondTurn);
                    turns[prevIdx] = secondTurn;
                }

                sixTurns.removeAt(curIdx);
                sixPtsX.removeAt(curIdx);
                sixPtsY.removeAt(curIdx);
                n--;
                max = (short) n;

                if (curIdx != 0)
                {
                    dashTurns.removeAt(prevIdx);
                }
                if (ij > 0)
                {
                    ij = i2;
                }
                if (ij >= max)
                {
                    n = max;
                    max = (short) (ij + 1);
                    continue;
                }
                n = max;
                continue;
            }

            // one single turn
            int size = dashTurns.size;
            // Any other change lies in -2 to 2 and is kept. It is inserted at curIdx in dashTurns,
            // so dashTurns indices match the remaining steps and points.
            if (curIdx > size)
            {
                throw new ArrayIndexOutOfBoundsException(curIdx + " > " + dashTurns.size);
            }

            // The backing array is doubled when full, then the tail is shifted right by one to
            // open slot curIdx.
            if (size + 1 > dashTurns.data.length)
            {
                int newCapacity = dashTurns.data.length * 2;
                short[] newArr = new short[newCapacity];
                System.arraycopy(dashTurns.data, 0, newArr, 0, size);
                dashTurns.data = newArr;
            }
            System.arraycopy(dashTurns.data, curIdx, dashTurns.data, curIdx + 1, dashTurns.size - curIdx);

            dashTurns.data[curIdx] = (short) turnDelta;
            dashTurns.size++;

            // Only kept steps advance the index.
            ij++;
        }

        // The simplified points, directions and turns replace the traced ones in rgn. Later
        // segment indices refer to these simplified lists.
        short[] regionCornerXs = sixPtsX.toArray();
        short[] regionCornerYs = sixPtsY.toArray();
        rgn.corners = new CornerSet(regionCornerXs, 22, regionCornerYs);
        rgn.cells = sixTurns.toArray();

        rgn.turns = dashTurns;

        // compute region.segments.
        {
            // Builds segments: each run of consecutive non-zero turns, bounded by zero turns,
            // becomes one segment with its turn sum, its length and its start index. Runs whose
            // turns sum to zero are dropped.
            ShortList sums = new ShortList();
            ShortList counts = new ShortList();
            ShortList starts = new ShortList();
            // The run through index 0 is handled first, because it may wrap past the end of the
            // list.
            int sum = dashTurns.data[0];
            int idx;
            int last;
            if (sum != 0)
            {
                // the first run may wrap around the end of the boundary
                last = dashTurns.size - 1;
                // Example: with turns 1, 1, 0 … 0, -1, 1 over 10 entries, the backward walk adds
                // entries 9 and 8 and the forward walk adds index 1. That gives sum 2, count 4 and
                // start 8, and the main scan then covers indices 2 to 6.
                int cnt = 1;
                int wrapStart = 0;
                // Walks back from the end while turns are non-zero; wrapStart ends at the earliest
                // of them, or stays 0 if the last turn is zero.
                while (dashTurns.data[last] != 0)
                {
                    sum += dashTurns.data[last];
                    cnt++;
                    wrapStart = last;
                    last--;
                }
                // Moves last past the zero that stopped the walk, so the main scan does not
                // revisit the wrapped part.
                last--;

                idx = 1;
                while (dashTurns.data[idx] != 0)
                {
                    sum += dashTurns.data[idx];
                    cnt++;
                    idx++;
                }

                // A wrapped run whose turns cancel is not recorded.
                if (sum != 0)
                {
                    sums.add((short) sum);
                    counts.add((short) cnt);
                    starts.add((short) wrapStart);
                }

            } else
            {
                // With a zero at index 0 no run wraps, and the scan covers indices 1 to the end.
                last = dashTurns.size - 1;
                idx = 1;
            }

            // For each non-zero turn, gathers the run up to the next zero or up to last, then
            // jumps past it.
            while (idx <= last)
            {
                int runSum = dashTurns.data[idx];
                if (runSum != 0)
                {
                    int idx2 = idx + 1;
                    int cnt = 1;
                    for (; idx2 <= last; idx2++)
                    {
                        short t = dashTurns.data[idx2];
                        if (t == 0)
                        {
                            break;
                        }
                        runSum += t;
                        cnt++;
                    }

                    // Runs that sum to zero, such as a left turn followed by a right turn, are not
                    // recorded.
                    if (runSum != 0)
                    {
                        sums.add((short) runSum);
                        counts.add((short) cnt);
                        starts.add((short) idx);
                    }

                    idx = idx2;
                    continue;
                }
                idx++;
            }

            // starts is in rising order, except that a wrapped first segment starts near the end
            // of the list.
            SegmentSet segments = new SegmentSet();
            segments.sums = sums;
            segments.counts = counts;
            segments.starts = starts;

            // find the widest gap between consecutive segments
            int turnCount = dashTurns.size;
            // The gap search reads startData[1], so at least two segments are needed here.
            int numSegments = (short) starts.size;
            short[] startData = starts.data;
            short firstStart = startData[0];
            short holeInd;
            short maxGap;
            short firstSeg;
            // A wrapped first segment lies right after the last one, so that first gap is measured
            // directly between them and the loop starts at segment 1.
            if (firstStart > startData[1])
            {
                holeInd = (short) (numSegments - 1);
                maxGap = (short) (firstStart - (startData[holeInd] + counts.data[holeInd] - 1));
                firstSeg = 1;
            } else
            {
                holeInd = (short) (numSegments - 1);
                // With no wrap, the first gap runs across the end of the list: 100 turns, a last
                // segment starting at 90 with count 5 and a first start of 3 give 100 - 94 + 3 - 1
                // = 8.
                maxGap = (short) (turnCount - (startData[holeInd] + counts.data[holeInd] - 1) + firstStart - 1);
                firstSeg = 0;
            }

            short lastSeg = (short) (numSegments - 2);
            // The gap after segment seg runs from its end to the next start. holeInd ends as the
            // segment that comes just before the widest gap.
            for (short seg = firstSeg; seg <= lastSeg; seg++)
            {
                short[] segStarts = starts.data;
                short tmp = (short) (segStarts[seg + 1] - (segStarts[seg] + counts.data[seg]));
                if (maxGap < tmp)
                {
                    holeInd = seg;
                    maxGap = tmp;
                }
            }

            // rgn.segments is assigned now, but its lists are replaced with the merged ones at the
            // end of this block.
            rgn.segments = segments;

            // ringSize is the number of turns, and every position below is taken modulo it.
            int ringSize = ((ShortList) rgn.turns).size;
            ShortList sumsTemp = (ShortList) segments.sums;
            ShortList countsTemp = (ShortList) segments.counts;
            ShortList startsTemp = (ShortList) segments.starts;
            // The clones keep the original order as the source for the rotation below.
            ShortList sums1 = (ShortList) sumsTemp.clone();
            ShortList counts1 = (ShortList) countsTemp.clone();
            ShortList starts1 = (ShortList) startsTemp.clone();

            // start the segment lists right after the widest gap
            short sz = (short) startsTemp.size;
            // Reorders the three lists to the tail starting at holeInd + 1 followed by the head
            // before it, so the segment after the widest gap comes first. If the gap already
            // follows the last segment, the order is unchanged.
            if (holeInd != (short) (sz - 1))
            {
                int from = holeInd + 1;
                int len = sz - holeInd - 1;
                sumsTemp = sums1.subList(from, len);
                sumsTemp.addAll(sums1.subList(0, from));
                countsTemp = counts1.subList(from, len);
                countsTemp.addAll(counts1.subList(0, from));
                startsTemp = starts1.subList(from, len);
                startsTemp.addAll(starts1.subList(0, from));
            }

            // join short segments separated by small gaps
            int gapSize = 10;
            // Joins segment k with the segments after it while each one starts at most gapSize
            // turns after k ends and k is still shorter than ringSize / 8.
            int k = 0;
            int segTotal;
            while (true)
            {
                segTotal = startsTemp.size;
                if (k >= segTotal)
                {
                    break;
                }
                // End of segment k. For example, on a ring of 200, start 20 and count 5 end at 25.
                int sumOfCurrSum = wrapSum(startsTemp.data[k], countsTemp.data[k], ringSize);
                int kn = k + 1;
                int gap0 = wrapDelta(sumOfCurrSum, startsTemp.data[kn], ringSize);

                // Continuing the example, a next segment at 30 has a gap of 5, which is within 10,
                // and 5 < 25; with count 4 it ends at 34, so k's count becomes 14 and the two sums
                // add up.
                while (gap0 <= gapSize && k < startsTemp.size - 1)
                {
                    short[] countData = countsTemp.data;
                    if (countData[k] >= ringSize / 8)
                    {
                        break;
                    }
                    // k's new count is the distance from k's start to the end of the absorbed
                    // segment, wrapping around the ring if needed.
                    int sumOfCurrSum2 = wrapSum(startsTemp.data[kn], countData[kn], ringSize);
                    countsTemp.set(k, wrapDelta(startsTemp.data[k], sumOfCurrSum2, ringSize));
                    short[] sumData = sumsTemp.data;
                    sumsTemp.set(k, sumData[k] + sumData[kn]);

                    // The absorbed segment is removed from all three lists so they stay aligned;
                    // kn now points to the next candidate.
                    startsTemp.removeAt(kn);
                    countsTemp.removeAt(kn);
                    sumsTemp.removeAt(kn);

                    gap0 = wrapDelta(sumOfCurrSum2, startsTemp.data[kn], ringSize);
                }
                // k advances only after no further join is possible.
                k = kn;
            }

            // the last segment may join the first one
            segTotal--;
            // The last segment may also absorb the first, across the ring's end. The length limit
            // here is stricter, ringSize / 16 (12 on a ring of 200).
            if (wrapDelta(wrapSum(startsTemp.data[segTotal], countsTemp.data[segTotal], ringSize), startsTemp.data[0], ringSize) <= gapSize)
            {
                short[] countData = countsTemp.data;
                if (countData[segTotal] < ringSize / 16)
                {
                    int sumOfCurrSum2 = wrapSum(startsTemp.data[0], countData[0], ringSize);
                    countsTemp.set(segTotal, wrapDelta(startsTemp.data[segTotal], sumOfCurrSum2, ringSize));
                    short[] sumData = sumsTemp.data;
                    sumsTemp.set(segTotal, sumData[segTotal] + sumData[0]);
                    startsTemp.removeAt(0);
                    countsTemp.removeAt(0);
                    sumsTemp.removeAt(0);
                }
            }

            // Joins can make sums cancel, so segments with zero total turn are dropped before
            // smoothing.
            int kz = 0;
            while (kz < startsTemp.size)
            {
                if (sumsTemp.data[kz] == 0)
                {
                    countsTemp.removeAt(kz);
                    sumsTemp.removeAt(kz);
                    startsTemp.removeAt(kz);
                    continue;
                }
                kz++;
            }

            // Trims segments longer than ringSize / 16 before the corner-based merging.
            smoothBoundary(countsTemp, startsTemp, ringSize);

            // merge neighbouring segments whose turns do not form a corner
            short k2 = 0;
            // Sums of ±2 and ±4 count as corner turns and are kept as they are. Any other segment
            // is joined to the next one (the first, for the last) when the gap between them is at
            // most ringSize / 8.
            while (true)
            {
                int segCount = sumsTemp.size;
                if (k2 >= segCount)
                {
                    break;
                }

                short sumK = sumsTemp.data[k2];
                if (sumK != -2 && sumK != 2 && sumK != 4 && sumK != -4)
                {
                    // The modulo makes the last segment pair with the first.
                    short j2 = (short) ((k2 + 1) % segCount);

                    // Segments too far from their neighbour stay separate.
                    if (wrapDelta(wrapSum(startsTemp.data[k2], countsTemp.data[k2], ringSize), startsTemp.data[j2], ringSize) > ringSize / 8)
                    {
                        k2 = (short) (k2 + 1);
                        continue;
                    }

                    int sumOfTwo = sumsTemp.data[k2] + sumsTemp.data[j2];

                    // Span from the start of k2 to the end of j2, folded into the ring: starts 190
                    // and 3 with count 4 on a ring of 200 give 3 - 190 + 4 + 200 = 17.
                    short countOfTwo = (short) (startsTemp.data[j2] - startsTemp.data[k2] + countsTemp.data[j2]);

                    if (countOfTwo < 0)
                    {
                        countOfTwo += ringSize;
                    }
                    if (countOfTwo > ringSize)
                    {
                        countOfTwo -= ringSize;
                    }

                    if (sumOfTwo != -2 && sumOfTwo != 2 && sumOfTwo != 4 && sumOfTwo != -4)
                    {
                        // When the two turns cancel, both segments are removed. k2 is not
                        // advanced, so the segment now at k2 is checked next.
                        if (sumOfTwo == 0)
                        {
                            sumsTemp.removeAt(j2);
                            countsTemp.removeAt(j2);
                            startsTemp.removeAt(j2);

                            sumsTemp.removeAt(k2);
                            countsTemp.removeAt(k2);
                            startsTemp.removeAt(k2);
                            continue;
                        }
                        // Both branches store the joined sum and span in k2 and remove j2. k2
                        // stays put so the joined segment is tested again.
                        sumsTemp.set(k2, sumOfTwo);
                        countsTemp.data[k2] = countOfTwo;

                        sumsTemp.removeAt(j2);
                        countsTemp.removeAt(j2);
                        startsTemp.removeAt(j2);
                        continue;
                    }

                    sumsTemp.set(k2, sumOfTwo);
                    countsTemp.data[k2] = countOfTwo;

                    sumsTemp.removeAt(j2);
                    countsTemp.removeAt(j2);
                    startsTemp.removeAt(j2);
                    continue;
                }
                // Only a segment whose sum is a corner turn moves the index on.
                k2++;
            }

            // Joining can create long segments again, so they are trimmed a second time.
            smoothBoundary(countsTemp, startsTemp, ringSize);

            // merge the closest segments until four sides remain
            while (startsTemp.size > 4)
            {
                // Each pass finds the adjacent pair, the last-to-first pair included, with the
                // smallest gap and joins it, until exactly four segments remain.
                int minGap = ringSize;
                short j1 = -1;
                short k1 = 0;
                int segCount;
                while (true)
                {
                    segCount = startsTemp.size;
                    if (k1 >= segCount - 1)
                    {
                        break;
                    }
                    int sumOfCurrSum = wrapSum(startsTemp.data[k1], countsTemp.data[k1], ringSize);
                    int k10 = k1 + 1;
                    int gap1 = wrapDelta(sumOfCurrSum, startsTemp.data[k10], ringSize);
                    // The strict comparison keeps the earliest pair among equal gaps.
                    if (gap1 < minGap)
                    {
                        j1 = k1;
                        minGap = gap1;
                    }
                    k1 = (short) k10;
                }

                segCount--;
                short kNext;
                // The wrap-around pair wins only with a strictly smaller gap; then the last
                // segment absorbs the first.
                if (wrapDelta(wrapSum(startsTemp.data[segCount], countsTemp.data[segCount], ringSize), startsTemp.data[0], ringSize) < minGap)
                {
                    j1 = (short) (startsTemp.size - 1);
                    kNext = 0;
                } else
                {
                    kNext = (short) (j1 + 1);
                }

                // j1 takes the span up to the end of kNext and the sum of both turns; kNext is
                // then removed from all three lists.
                int sumOfCurrSum = wrapSum(startsTemp.data[kNext], countsTemp.data[kNext], ringSize);
                countsTemp.set(j1, wrapDelta(startsTemp.data[j1], sumOfCurrSum, ringSize));
                short[] sumData = sumsTemp.data;
                sumsTemp.set(j1, sumData[j1] + sumData[kNext]);
                startsTemp.removeAt(kNext);
                countsTemp.removeAt(kNext);
                sumsTemp.removeAt(kNext);
            }

            // Four segments now remain, and the code below reads them as the region's four
            // corners.
            segments.sums = sumsTemp;
            segments.counts = countsTemp;
            segments.starts = startsTemp;
        }

        // define the sides

        SegmentSet reg2 = (SegmentSet) rgn.segments;

        // Segment starts and counts are turn indices, which are used directly as indices into the
        // simplified points.
        ShortList reg2count = (ShortList) reg2.counts;
        ShortList reg2start = (ShortList) reg2.starts;
        ShortList reg2sum = (ShortList) reg2.sums;

        // Accepted turn patterns: all four sums 2, all four -2, or any four sums whose total has
        // absolute value 8.
        ShortList cornerTurn = new ShortList(new short[]
        { 2, 2, 2, 2 });
        ShortList edgeTurn = new ShortList(new short[]
        { -2, -2, -2, -2 });
        short[] turnSums = reg2sum.data;
        // Reads indices 0 to 3, which assumes the merging above left four segments.
        int sum = Math.abs(turnSums[0] + turnSums[1] + turnSums[2] + turnSums[3]);

        if (!reg2sum.equals(cornerTurn) && !reg2sum.equals(edgeTurn) && sum != 8)
        {
            throw new DecodeException("External corners cannot be defined");
        }

        // Receives the four corners; corner k is fitted near turn segment k.
        CornerSet uncornerPts0 = new CornerSet(4);

        short numRegionPts = (short) ((short[]) ((CornerSet) rgn.corners).xs).length;
        short lastPt = (short) (numRegionPts - 1);

        short[] sideStarts = reg2start.data;
        // Side 0 runs from the end of segment 3 to just before the start of segment 0.
        short startInd = (short) ((sideStarts[3] + reg2count.data[3]) % numRegionPts);
        short endInd = (short) (sideStarts[0] - 1);
        // Out-of-range end indices are folded by lastPt, which is the point count minus one. With
        // 400 points and a start of 0 at segment 0, the end index -1 becomes 398.
        if (endInd > lastPt)
        {
            endInd = (short) (endInd - lastPt);
        } else if (endInd < 0)
        {
            endInd = (short) (endInd + lastPt);
        }

        // firstLine is kept so the last corner can be intersected with it after the loop.
        float[] firstLine = fitEdgeLine(startInd, endInd, rgn);
        float[] prevLine = firstLine;

        // corners are the intersections of consecutive side lines
        for (short excp0 = 0; excp0 < 3; excp0++)
        {
            // Side excp0 + 1 runs from the end of segment excp0 to just before segment excp0 + 1,
            // and it meets the previous side at corner excp0.
            short[] segStarts = reg2start.data;
            startInd = (short) ((segStarts[excp0] + reg2count.data[excp0]) % numRegionPts);
            endInd = (short) (segStarts[excp0 + 1] - 1);

            if (endInd > lastPt)
            {
                endInd = (short) (endInd - lastPt);
            } else if (endInd < 0)
            {
                endInd = (short) (endInd + lastPt);
            }

            // fitEdgeLine gives lines as x = slope * y + intercept, or a NaN slope for a line y =
            // intercept.
            float[] slopeInt = fitEdgeLine(startInd, endInd, rgn);

            // When the previous side is a y = constant line, y is that constant and x comes from
            // the current side's equation; the next branch is the mirror case.
            if (Float.isNaN(prevLine[0]))
            {
                uncornerPts0.set(BaseProcessor.roundToShort(prevLine[1] * slopeInt[0] + slopeInt[1]), BaseProcessor.roundToShort(prevLine[1]), excp0);

            } else if (Float.isNaN(slopeInt[0]))
            {
                uncornerPts0.set(BaseProcessor.roundToShort(slopeInt[1] * prevLine[0] + prevLine[1]), BaseProcessor.roundToShort(slopeInt[1]), excp0);

            } else
            {
                // Solves a1 * y + b1 = a2 * y + b2. With a1 = 0.5, b1 = 10, a2 = -0.5 and b2 = 30
                // this gives y = 20 and x = 20. The first argument of set is x and the second y.
                float slope0 = prevLine[0];
                float cross = slopeInt[1] * slope0;
                float slope1 = slopeInt[0];
                uncornerPts0.set(BaseProcessor.roundToShort((cross - prevLine[1] * slope1) / (slope0 - slope1)),
                        BaseProcessor.roundToShort((slopeInt[1] - prevLine[1]) / (prevLine[0] - slopeInt[0])), excp0);
            }

            // Each side's line becomes the previous line for the next corner.
            prevLine = slopeInt;
        }

        // Corner 3 joins the last side with the first, using the same three cases as the loop.
        if (Float.isNaN(prevLine[0]))
        {
            uncornerPts0.set(BaseProcessor.roundToShort(prevLine[1] * firstLine[0] + firstLine[1]), BaseProcessor.roundToShort(prevLine[1]), 3);
            return uncornerPts0;
        }
        if (Float.isNaN(firstLine[0]))
        {
            uncornerPts0.set(BaseProcessor.roundToShort(firstLine[1] * prevLine[0] + prevLine[1]), BaseProcessor.roundToShort(firstLine[1]), 3);
            return uncornerPts0;
        }
        float slope0 = prevLine[0];
        float cross = firstLine[1] * slope0;
        float slope1 = firstLine[0];
        uncornerPts0.set(BaseProcessor.roundToShort((cross - prevLine[1] * slope1) / (slope0 - slope1)),
                BaseProcessor.roundToShort((firstLine[1] - prevLine[1]) / (prevLine[0] - firstLine[0])), 3);
        return uncornerPts0;
    }

    /**
     * Returns a seed ShortPoint as (x, y), with x taken from the smaller image side and y from the
     * larger side.
     */
    public static ShortPoint initialSeed(TileMap tileMap, short dist)
    {

        short numCols = tileMap.width;
        short xCorner = tileMap.height;
        // numCols ends as the larger of width and height and xCorner as the smaller, whatever the
        // orientation.
        if (numCols < xCorner)
        {
            short tmp = numCols;
            numCols = xCorner;
            xCorner = tmp;
        }

        // On a 640 by 480 map, seed 7 gives x = 192 and y = (3200 - 480) / 10 = 272, seed 1 gives
        // x = 288 and the same y, and any other value gives (240, 320).
        if (dist == 7)
        {
            return new ShortPoint((short) (xCorner * 2 / 5), (short) ((numCols * 5 - xCorner) / 10));
        } else if (dist == 1)
        {
            return new ShortPoint((short) (xCorner * 3 / 5), (short) ((numCols * 5 - xCorner) / 10));

        }

        // any other seed: image centre
        return new ShortPoint((short) (xCorner / 2), (short) (numCols / 2));

    }

    /**
     * Maps four reference points and two sets of four comparison points from LookupTables into the
     * image. It returns the index from 0 to 3 whose reference brightness, divided by the brighter
     * of its two comparison points, is smallest.
     */
    public static short fork(YuvConverter yuvConv, PerspectiveTransform transform)
    {

        // Copies the table values into float arrays, the form transformPoints takes.
        float[] x0_ = new float[4];
        float[] y0_ = new float[4];
        float[][] x1_ = new float[2][4];
        float[][] y1_ = new float[2][4];
        for (short i = 0; i < 4; i++)
        {

            x0_[i] = LookupTables.startsA[i];
            y0_[i] = LookupTables.startsB[i];
            for (short i1 = 0; i1 < 2; i1++)
            {
                x1_[i1][i] = LookupTables.pointsA[i1][i];

                y1_[i1][i] = LookupTables.pointsB[i1][i];

            }
        }
        // points1_ holds one transformed set for each of the two comparison rows.
        CornerSet points0_ = transform.transformPoints(x0_, y0_);
        CornerSet[] points1_ = new CornerSet[x1_.length];

        for (short i = 0; i < 2; i++)
        {
            points1_[i] = transform.transformPoints(x1_[i], y1_[i]);
        }

        // smallest brightness ratio found so far
        float plF2 = 1000.0f;
        // 0 is returned if no ratio comes in below 1000.
        short plF1 = 0;

        for (short r = 0; r < 4; r++)
        {
            // Brightness is read from the 2 by 2 window that meanBrightness samples at each mapped
            // point.
            float plF3 = meanBrightness(yuvConv, points0_, r);
            float plF4 = 0.0f;
            for (short u = 0; u < y1_.length; u++)
            {
                float plF5 = meanBrightness(yuvConv, points1_[u], r);
                if (plF5 > plF4)
                {
                    plF4 = plF5;
                }
            }

            // With reference 50 and comparisons 200 and 120, the ratio is 0.25. A zero maximum
            // makes the ratio infinite or NaN, and such a ratio is never picked.
            plF4 = plF3 / plF4;
            if (plF4 < plF2)
            {
                plF1 = r;
                plF2 = plF4;
            }

        }

        return plF1;
    }

    /**
     * Mutates the coordinate arrays of uncornerPts0 in place. It returns true when the walk from a
     * corner toward its diagonal opposite meets more allowed pixels than the walk away from it;
     * otherwise it swaps corners 0 and 2 and returns false.
     */
    public static boolean orderPoints(TileMap tileMap, CornerSet uncornerPts0)
            throws DecodeException
    {
        short[] uncornerXs0 = (short[]) uncornerPts0.xs;
        short[] uncornerYs0 = (short[]) uncornerPts0.ys;
        // dist ends as the first corner whose 20-pixel margin lies inside the map.
        short dist;
        // first corner far enough from the image border
        for (dist = 0; dist < 4; dist++)
        {

            // Tests the two opposite corners of a 41 by 41 pixel box around the corner.
            short y_ = (short) (uncornerYs0[dist] - 20);
            short x_ = (short) (uncornerXs0[dist] - 20);
            short y_2 = (short) (uncornerYs0[dist] + 20);
            short x_2 = (short) (uncornerXs0[dist] + 20);

            if (tileMap.isInBounds(y_, x_) && tileMap.isInBounds(y_2, x_2))
            {
                break;
            }
        }

        if (dist == 4)
        {
            throw new DecodeException("All corners are too close to image boundary!");
        }

        // The corner diagonally opposite in the four-corner order.
        short pair2 = (short) ((dist + 2) % 4);

        float vx = uncornerXs0[pair2] - uncornerXs0[dist];
        float vy = uncornerYs0[pair2] - uncornerYs0[dist];

        // The larger absolute component becomes the step unit, so one component of the unit step
        // has size 1: a vector (30, -10) becomes (1, -0.333).
        float deltaUnit = 0;
        if (vx == 0)
        {
            deltaUnit = Math.abs(vy);
        } else if (vy == 0)
        {
            deltaUnit = Math.abs(vx);
        } else
        {
            deltaUnit = Math.abs(vx) > Math.abs(vy) ? Math.abs(vx) : Math.abs(vy);

        }
        float px = vx / deltaUnit;
        float py = vy / deltaUnit;

        float x1 = 0;
        float y1 = 0;

        // scanBg counts allowed pixels on the walk away from the opposite corner, and scanFg those
        // on the walk toward it.
        int scanBg = 0;

        int scanFg = 0;

        short iterations = 10;

        // Ten unit steps are taken in each direction; coordinates are truncated to short when the
        // map is queried.
        for (short i = 1; i <= iterations; i++)
        {
            x1 += px;
            y1 += py;

            // walk away from the opposite corner and count points.
            if (tileMap.isPixelAllowed((short) ((int) uncornerYs0[dist] - y1), (short) ((int) uncornerXs0[dist] - x1)))
            {
                scanBg += 1;
            }

            // walk towards the opposite corner and count points.
            if (tileMap.isPixelAllowed((short) ((int) uncornerYs0[dist] + y1), (short) ((int) uncornerXs0[dist] + x1)))
            {
                scanFg += 1;
            }

        }

        // Ties count as false and so lead to the swap.
        boolean order = scanFg > scanBg ? true : false;

        if (!order)
        {

            // Corners 0 and 2 are exchanged whichever corner was used for the test; the arrays
            // belong to uncornerPts0, so the caller sees the swap.
            short tmp1 = uncornerXs0[0];
            short tmp2 = uncornerYs0[0];
            uncornerXs0[0] = uncornerXs0[2];
            uncornerYs0[0] = uncornerYs0[2];
            uncornerXs0[2] = tmp1;
            uncornerYs0[2] = tmp2;
        }
        return order;
    }

    /**
     * returns the least squares estimate of the line through nine boundary
     * points between the two indices
     */
    public static float[] fitEdgeLine(short startInd, short endInd, DetectionResult region)
    {

        // Point count of the region, used to wrap indices around the outline.
        short maxnumRegionPts = (short) ((short[]) ((CornerSet) region.corners).xs).length;

        // Forward span from startInd to endInd, folded into the ring.
        short span = (short) (endInd - startInd);

        if (span > maxnumRegionPts)
        {
            span = (short) (span - maxnumRegionPts);
        } else if (span < 0)
        {
            span = (short) (span + maxnumRegionPts);
        }

        // Samples nine points spaced round(span / 10) apart along the outline; with span 50 they
        // sit at start + 5, start + 10 and so on up to start + 45, and the first sample is one
        // step past startInd.
        short[] ptsX_ = new short[9];
        short[] ptsY_ = new short[9];

        for (short i = 0; i < ptsX_.length; i++)
        {
            // The local copy of startInd moves forward by one step each time, wrapping at the
            // point count.
            startInd = (short) ((BaseProcessor.roundToShort((float) span / 10) + startInd) % maxnumRegionPts);

            CornerSet corners = (CornerSet) region.corners;
            ptsX_[i] = ((short[]) corners.xs)[startInd];
            ptsY_[i] = ((short[]) corners.ys)[startInd];

        }

        float[] f = new float[2];
        short n = (short) ptsX_.length;

        float meanX = MatrixOps.mean(ptsX_);
        float k1 = MatrixOps.mean(ptsY_);

        // The results of MatrixOps.mean are divided by n again, and the values obtained are the
        // centres for the sums below.
        meanX = meanX / n;
        k1 = k1 / n;

        float d1 = 0;
        float d0 = 0;
        for (short i = 0; i < n; i++)
        {
            // d1 collects the squared y deviations and d0 the x-y cross deviations, so the slope
            // d0 / d1 regresses x on y.
            d1 += (ptsY_[i] - k1) * (ptsY_[i] - k1);
            d0 += (ptsX_[i] - meanX) * (ptsY_[i] - k1);
        }

        // Below a total squared y deviation of 4, the points are treated as lying on one y value.
        float precision = 4;

        float result;
        if (d1 < precision)
        {
            // A NaN slope tells locateRegion the side is a line y = f[1].
            f[0] = Float.NaN;
            f[1] = k1;

        } else
        {
            result = d0 / d1;
            f[0] = result;
            // Otherwise the line is x = f[0] * y + f[1], passing through the centres.
            f[1] = meanX - f[0] * k1;

        }

        return f;

    }

    /**
     * Reads three image points in each of three rows to get colour bits, and refines nine grid
     * points to local bright centroids. For each point group in LookupTables it builds a
     * projective map from the unit square onto the group's four refined points and samples its
     * cells. Each cell is classified as code 0 to 3 and copied into a 25-wide matrix of 625
     * entries.
     */
    public static short[] decodeModules(YuvConverter yuvConv, PerspectiveTransform transform)
    {

        float[] x0_ = new float[3];
        float[] y0_ = new float[3];
        float[] x1_ = new float[3];
        float[] y1_ = new float[3];
        float[] x2_ = new float[3];
        float[] y2_ = new float[3];
        // One colour bit for each of the three sampled points.
        short[] colors = new short[3];

        // The three rows share the same y values and differ only in their x tables.
        for (short i = 0; i < 3; i++)
        {

            x0_[i] = LookupTables.xsA[i];
            y0_[i] = LookupTables.ys[i];

            x1_[i] = LookupTables.xsB[i];
            y1_[i] = LookupTables.ys[i];

            x2_[i] = LookupTables.xsC[i];
            y2_[i] = LookupTables.ys[i];
        }
        CornerSet cornerPts0 = transform.transformPoints(x0_, y0_);
        CornerSet cornerPts1 = transform.transformPoints(x1_, y1_);
        CornerSet cornerPts2 = transform.transformPoints(x2_, y2_);

        // finds the color of the three corner guide codes in the orientation
        // pattern.
        for (int i0 = 0; i0 < 3; i0++)
        {
            // Brightness comes from the 2 by 2 window at each mapped point.
            float leftBrightness = meanBrightness(yuvConv, cornerPts0, i0);
            float rightBrightness = meanBrightness(yuvConv, cornerPts1, i0);
            float midBrightness = meanBrightness(yuvConv, cornerPts2, i0);

            // Bit 0 when the first value lies at least 70% of the way from the third toward the
            // second: with third 50 and second 200 the cut is 155.
            if (leftBrightness >= (rightBrightness - midBrightness) * 0.7F + midBrightness)
            {
                colors[i0] = 0;

            } else
            {
                colors[i0] = 1;

            }

        }

        // emblem is 1 unless bit 0 is 1, and it picks the colour classification used below.
        short emblem = (short) (colors[0] == 1 ? 0 : 1);
        // Combines bits 1 and 2 into a value from 0 to 3; only whether it is above 0 is used, at
        // the end.
        short corner = (short) (2 * colors[1] + colors[2]);
        int moduleSize = 9;

        // sample the grid points and a slightly shifted copy to estimate
        // the module size around each point.
        int[] perimeters = new int[moduleSize];
        // Each grid point has a copy shifted equally in x and y; the image distance between the
        // two sets the window size for that point.
        float[] x0 = new float[moduleSize];
        float[] y0 = new float[moduleSize];
        float[] x1 = new float[moduleSize];
        float[] y1 = new float[moduleSize];

        for (int r = 0; r < moduleSize; r++)
        {
            x0[r] = LookupTables.gridX[r];
            y0[r] = LookupTables.gridY[r];

            x1[r] = LookupTables.gridX[r] + 0.032258064F;
            y1[r] = LookupTables.gridY[r] + 0.032258064F;

        }

        CornerSet cornerPts = transform.transformPoints(x0, y0);
        short[] xs0 = (short[]) cornerPts.xs;
        short[] ys0 = (short[]) cornerPts.ys;

        CornerSet shiftedPts = transform.transformPoints(x1, y1);

        for (int i = 0; i < moduleSize; i++)
        {
            int perimeterX = xs0[i] - ((short[]) shiftedPts.xs)[i];
            int perimeterY = ys0[i] - ((short[]) shiftedPts.ys)[i];

            // The length is truncated to int, halved and raised by one: offsets 6 and 8 give 10,
            // and 10 / 2 + 1 = 6.
            perimeters[i] = (int) Math.sqrt(perimeterY * perimeterY + perimeterX * perimeterX) / 2 + 1;
        }

        float[][] sampleGridCoords = new float[2][moduleSize];

        // mgl becomes the largest window size, and it sets both the branch and the buffer size
        // below.
        int mgl = Integer.MIN_VALUE;

        // get max perimeter
        for (int a = 0; a < moduleSize; a++)
        {

            if (mgl < perimeters[a])
            {
                mgl = perimeters[a];
            }

        }

        // Above 20 the mapped points are used as they are, without refinement.
        if (mgl > 20)
        {
            for (int e0 = 0; e0 < moduleSize; e0++)
            {
                sampleGridCoords[0][e0] = xs0[e0];
                sampleGridCoords[1][e0] = ys0[e0];
            }
        } else
        {
            int groom = mgl * 2;
            // One buffer of side 2 * mgl is reused for every point; only the current point's
            // window is read back.
            short[][] gridLocalBrightness = new short[groom][groom];

            // refine each sample point to the centroid of its bright area.
            for (int e0 = 0; e0 < moduleSize; e0++)
            {
                short centerX = xs0[e0];
                short centerY = ys0[e0];
                int perimeter = perimeters[e0];
                // The window covers center ± halfSpan. It is written into the buffer from
                // gridOffset, so perimeter 6 gives halfSpan 3, gridOffset 2 and buffer indices 2
                // to 8 within 12.
                int halfSpan = perimeter * 3 / 5;
                int gridOffset = (perimeter + 1) * 2 / 5;

                // Minimum and maximum of the window values, used for the threshold.
                int minBrightness = Integer.MAX_VALUE;
                int maxBrightness = Integer.MIN_VALUE;

                for (int dim1 = centerX - halfSpan, gX = gridOffset; dim1 <= halfSpan + centerX; dim1++, gX++)
                {
                    for (int row = centerY - halfSpan, gY = gridOffset; row <= halfSpan + centerY; row++, gY++)
                    {
                        int[] kernelRgbData0 = new int[9];
                        // The 3 by 3 kernel is centred on (row, dim1), since the corner passed is
                        // one up and one left.
                        yuvConv.convertToArgb((short) row - 1, (short) dim1 - 1, 3, 3, kernelRgbData0);

                        // blue-weighted intensity over the 3x3 kernel
                        short yiq = 0;
                        for (int i14 = 0; i14 < 9; i14++)
                        {
                            int px = kernelRgbData0[i14];
                            // Each pixel adds twice its blue minus green and red, so (10, 20, 200)
                            // adds 400 - 20 - 10 = 370. Nine pixels stay within short range.
                            yiq = (short) ((px & 0xff) * 2 - ((px & 0xff00) >> 8) - ((px & 0xff0000) >> 16) + yiq);
                        }

                        gridLocalBrightness[gX][gY] = yiq;

                        short brightness = gridLocalBrightness[gX][gY];
                        if (brightness < minBrightness)
                        {
                            minBrightness = brightness;
                        }

                        if (brightness > maxBrightness)
                        {
                            maxBrightness = brightness;
                        }
                    }
                }

                // A flat window has no bright area, and this point's coordinates stay at their
                // initial 0.
                if (minBrightness == maxBrightness)
                {
                    continue;
                }

                // Pixels above two thirds of the way from minimum to maximum count: minimum -100
                // and maximum 200 give 100.
                int threshold = (maxBrightness - minBrightness) * 2 / 3 + minBrightness;
                int hits = 0;
                int sumX = 0;
                int sumY = 0;

                for (int dim1 = centerX - halfSpan, gX = gridOffset; dim1 <= halfSpan + centerX; dim1++, gX++)
                {
                    for (int row = centerY - halfSpan, gY = gridOffset; row <= halfSpan + centerY; row++, gY++)
                    {
                        if (gridLocalBrightness[gX][gY] > threshold)
                        {
                            hits++;
                            sumX += dim1;
                            sumY += row;
                        }
                    }
                }

                // The point moves to the centroid of the bright pixels, or stays at its mapped
                // position if none pass.
                if (hits > 0)
                {
                    float hitCount = hits;
                    sampleGridCoords[0][e0] = sumX / hitCount;
                    sampleGridCoords[1][e0] = sumY / hitCount;

                } else
                {
                    sampleGridCoords[0][e0] = centerX;
                    sampleGridCoords[1][e0] = centerY;
                }
            }
        }

        // Code written to entry 622 when the corner value is above 0.
        int positionMarker = 3;
        // 25 by 25 entries, filled row by row with stride 25 below.
        short[] decodedMatrix = new short[625];

        for (short rp = 0; rp < LookupTables.groupCount; rp++)
        {
            // Each group names four grid points whose refined coordinates are the corners of its
            // quadrilateral.
            float[] gridX0 = new float[LookupTables.pointGroups[rp].length];
            for (short i = 0; i < gridX0.length; i++)
            {
                gridX0[i] = sampleGridCoords[0][LookupTables.pointGroups[rp][i]];
            }

            float[] gridY0 = new float[LookupTables.pointGroups[rp].length];
            for (short i = 0; i < gridY0.length; i++)
            {
                gridY0[i] = sampleGridCoords[1][LookupTables.pointGroups[rp][i]];
            }

            // rect0 holds column, row, width and height; k is the group's width.
            short[] rect0 = LookupTables.oneDimRegions[rp].clone();
            float[][] gridCoords = { gridX0, gridY0 };
            short k = rect0[2];
            // Only group 0 uses the other set of adjustment terms below.
            boolean rev = rp == 0 ? true : false;

            PerspectiveTransform bit = new PerspectiveTransform(17);

            // projective transform of the unit square onto the four points
            float p0 = gridCoords[0][0];
            // p0 to p3 are the four x values and p4 to p7 the four y values.
            float p1 = gridCoords[0][1];
            float p2 = gridCoords[0][2];
            float p3 = gridCoords[0][3];

            float p4 = gridCoords[1][0];
            float p5 = gridCoords[1][1];
            float p6 = gridCoords[1][2];
            float p7 = gridCoords[1][3];

            // When r3 and s3 are zero, the four points form a parallelogram and the map is affine.
            float r1 = p1 - p2;
            float r2 = p3 - p2;
            float s1 = p5 - p6;
            float s2 = p7 - p6;
            float r3 = p0 - p1 + p2 - p3;
            float s3 = p4 - p5 + p6 - p7;

            FloatMatrix homography;
            fitHomography:
            {
                float a, b, d, e, g, h;
                // The affine case sets the two projective terms g and h to zero.
                if (0.0F == r3 && 0.0F == s3)
                {
                    b = p2 - p1;
                    d = p5 - p4;
                    e = p6 - p5;
                    g = 0.0F;
                    h = 0.0F;
                    a = p1 - p0;
                } else
                {
                    try
                    {
                        // Solves for g and h by Cramer's rule with 2 by 2 determinants; the other
                        // terms then follow from g and h.
                        float dem = MatrixOps.determinant(new FloatMatrix(new float[]
                        { r1, r2, s1, s2 }, (short) 2, (short) 2));
                        g = MatrixOps.determinant(new FloatMatrix(new float[]
                        { r3, r2, s3, s2 }, (short) 2, (short) 2)) / dem;
                        h = MatrixOps.determinant(new FloatMatrix(new float[]
                        { r1, r3, s1, s3 }, (short) 2, (short) 2)) / dem;
                        a = p1 - p0 + p1 * g;
                        b = p3 * h + (p3 - p0);
                        d = p5 * g + (p5 - p4);
                        e = p7 - p4 + h * p7;
                    } catch (Exception ex)
                    {
                        homography = null;
                        break fitHomography;
                    }
                }
                // The nine terms in the order a, b, p0 / d, e, p4 / g, h, 1 as a 3 by 3 matrix.
                homography = new FloatMatrix(new float[]
                { a, b, p0, d, e, p4, g, h, 1.0F }, (short) 3, (short) 3);
            }

            bit.target = homography;

            // The eight terms are read out of the fitted matrix; its last term, 1, is left out.
            float h0 = homography.get((short) 0, (short) 0);
            float h1 = ((FloatMatrix) bit.target).get((short) 1, (short) 0);
            float h2 = ((FloatMatrix) bit.target).get((short) 2, (short) 0);

            float h3 = ((FloatMatrix) bit.target).get((short) 0, (short) 1);
            float h4 = ((FloatMatrix) bit.target).get((short) 1, (short) 1);
            float h5 = ((FloatMatrix) bit.target).get((short) 2, (short) 1);

            float h6 = ((FloatMatrix) bit.target).get((short) 0, (short) 2);
            float h7 = ((FloatMatrix) bit.target).get((short) 1, (short) 2);

            // adjust the transform to the module layout of this group
            float m00;
            float m01;
            float m02;
            float m22;
            // The adjustment depends only on k. For k = 5, group 0 gets 30, 10, -12 and 6, and the
            // other groups get 10, 0, -1 and 8.
            if (rev)
            {
                int twoK = k * 2;
                m00 = (k - 2) * twoK;
                m01 = twoK;
                m02 = (k - 1) * -3;
                m22 = (k * k - k * 5 + 3) * 2;
            } else
            {
                m00 = k * 2;
                m22 = (k - 1) * 2;
                m02 = -1.0F;
                m01 = 0.0F;
            }

            float t2 = h2 * m01;
            float t5 = h5 * m01;
            float t8 = m01 * 1.0F;
            // Every rewritten term is divided by norm; the matrix's final term is not rewritten.
            float norm = m22 * 1.0F + (h7 * m02 + h6 * m02);
            float n0 = (h1 * m01 + h0 * m00 + t2) / norm;
            float n1 = (h1 * m00 + h0 * m01 + t2) / norm;
            float n2 = (h2 * m22 + (h1 * m02 + h0 * m02)) / norm;
            float n3 = (h4 * m01 + h3 * m00 + t5) / norm;
            float n4 = (h4 * m00 + h3 * m01 + t5) / norm;
            float n5 = (h5 * m22 + (h4 * m02 + h3 * m02)) / norm;
            float n6 = (h7 * m01 + h6 * m00 + t8) / norm;
            float n7 = (m00 * h7 + m01 * h6 + t8) / norm;
            ((FloatMatrix) bit.target).set(n0, (short) 0, (short) 0);
            ((FloatMatrix) bit.target).set(n1, (short) 1, (short) 0);
            ((FloatMatrix) bit.target).set(n2, (short) 2, (short) 0);
            ((FloatMatrix) bit.target).set(n3, (short) 0, (short) 1);
            ((FloatMatrix) bit.target).set(n4, (short) 1, (short) 1);
            ((FloatMatrix) bit.target).set(n5, (short) 2, (short) 1);
            ((FloatMatrix) bit.target).set(n6, (short) 0, (short) 2);
            ((FloatMatrix) bit.target).set(n7, (short) 1, (short) 2);

            // unit cell centres of the group
            short[] cellRect = LookupTables.oneDimRegions[rp].clone();
            // Cell centres lie at (i + 0.5) / width. For width 4 the step is 0.25, the first
            // centre 0.125, and rounding (1 - 0.25) / 0.25 + 1 gives 4 cells.
            float stepX = 1.0F / cellRect[2];
            float posX = stepX / 2.0F;
            short cellsX = BaseProcessor.roundToShort((1.0F - posX - posX) / stepX + 1.0F);
            float[] unitCellCenterX = new float[cellsX];
            for (short r0 = 0; r0 < cellsX; r0++)
            {
                unitCellCenterX[r0] = posX;
                posX += stepX;
            }

            // Same for the rows, using the group height.
            float stepY = 1.0F / cellRect[3];
            float posY = stepY / 2.0F;
            short cellsY = BaseProcessor.roundToShort((1.0F - posY - posY) / stepY + 1.0F);
            float[] unitCellCenterY = new float[cellsY];
            for (short r0 = 0; r0 < cellsY; r0++)
            {
                unitCellCenterY[r0] = posY;
                posY += stepY;
            }

            short rows = cellRect[3];
            // gridX repeats the column centres for each row, and gridY repeats each row centre
            // once per column, so index r * cols + c pairs the centre of row r, column c.
            float[] gridX = new float[cellsX * rows];
            for (int r9 = 0; r9 < rows; r9++)
            {
                System.arraycopy(unitCellCenterX, 0, gridX, cellsX * r9, cellsX);
            }

            short cols = cellRect[2];
            float[] gridY = new float[cellsY * cols];
            for (int r10 = 0; r10 < cellsY; r10++)
            {
                for (int r11 = 0; r11 < cols; r11++)
                {
                    gridY[cols * r10 + r11] = unitCellCenterY[r10];
                }
            }

            // Maps every cell centre into the image through the adjusted transform.
            CornerSet sampleCoordPoints = bit.transformPoints(gridX, gridY);

            short[] sampleXs = (short[]) sampleCoordPoints.xs;
            short count = (short) sampleXs.length;

            // average colour of each module, stored as three planes
            float[] moduleRgbMatrix = new float[count * 3];
            // Channel-wise maximum and minimum of the cell averages, for normalising below.
            float[] maxRgb = { 0.0F, 0.0F, 0.0F };
            float[] minRgb = { 255.0F, 255.0F, 255.0F };

            // Each cell's colour is the average of 8 pixels at the neighbour offsets around its
            // mapped centre.
            for (int i0 = 0; i0 < sampleXs.length; i0++)
            {
                short sampleY = ((short[]) sampleCoordPoints.ys)[i0];
                short sampleX = sampleXs[i0];

                int[] rgb = new int[1];

                int rsum = 0;
                int gsum = 0;
                int bsum = 0;

                for (int idx1 = 0; idx1 < neighbourX.length; idx1++)
                {
                    // neighbourX offsets the row and neighbourY the column, each reading one
                    // pixel.
                    yuvConv.convertToArgb(sampleY + neighbourX[idx1], sampleX + neighbourY[idx1], 1, 1, rgb);

                    int px = rgb[0];
                    short pr = (short) ((px & 0xff0000) >> 16);
                    short pg = (short) ((px & 0xff00) >> 8);
                    short pb = (short) (px & 0xff);

                    rsum += pr;
                    gsum += pg;
                    bsum += pb;
                }
                // The averages are integer quotients, so sums of 1003 give 125.
                float[] avgRgb = new float[]
                { rsum / neighbourX.length, gsum / neighbourX.length, bsum / neighbourX.length };

                short cell = (short) i0;
                // Stored in planes: all red values first, then all green, then all blue, each
                // plane count entries long.
                for (int idx2 = 0; idx2 < 3; idx2++)
                {
                    moduleRgbMatrix[idx2 * count + cell] = avgRgb[idx2];
                }

                if (maxRgb[0] < avgRgb[0])
                {
                    maxRgb[0] = avgRgb[0];
                }

                if (maxRgb[1] < avgRgb[1])
                {
                    maxRgb[1] = avgRgb[1];
                }

                if (maxRgb[2] < avgRgb[2])
                {
                    maxRgb[2] = avgRgb[2];
                }

                if (minRgb[0] > avgRgb[0])
                {
                    minRgb[0] = avgRgb[0];
                }

                if (minRgb[1] > avgRgb[1])
                {
                    minRgb[1] = avgRgb[1];
                }

                if (minRgb[2] > avgRgb[2])
                {
                    minRgb[2] = avgRgb[2];
                }
            }

            // 13 by 13 codes; both classification loops read cells 0 to 168, so they assume at
            // least 169 samples.
            short[] moduleColors = new short[169];
            float[] hsv = new float[3];
            float[] low = new float[3];
            float[] range = new float[3];
            try
            {
                for (short i0 = 0; i0 < 3; i0++)
                {
                    low[i0] = minRgb[i0];
                    // Each channel is rescaled so the group's darkest cell maps to 0 and its
                    // brightest to 1.
                    range[i0] = maxRgb[i0] - low[i0];
                }

                // Codes from hue and saturation alone: saturation below 0.32 gives 0, hue up to
                // 1/6 or above 5/6 gives 1, hue up to 0.5 gives 2, and anything else 3. HSV (0.4,
                // 0.6, 0.9) gives 2.
                if (emblem != 0)
                {
                    int cell = 0;
                    for (int idy = 0; idy < 13; idy++)
                    {
                        for (int idx = 0; idx < 13; idx++)
                        {
                            short c = (short) cell;
                            // Gathers the cell's red, green and blue from the three planes.
                            float[] rgb0 = { moduleRgbMatrix[c], moduleRgbMatrix[count + c], moduleRgbMatrix[2 * count + c] };
                            for (short i9 = 0; i9 < 3; i9++)
                            {
                                hsv[i9] = (rgb0[i9] - low[i9]) / range[i9];
                            }
                            // Converts the normalised colour in place, so hsv then holds hue,
                            // saturation and value.
                            rgbToHsv(hsv);

                            int indexOfModule = idy * 13 + idx;
                            int module;

                            if (hsv[1] < 0.32F)
                            {
                                // Less Saturation will always be
                                // withColor 0
                                module = 0;

                            } else if (hsv[0] <= 0.16666667F || hsv[0] > 0.8333333F)
                            {
                                // red
                                module = 1;
                            } else if (hsv[0] > 0.16666667F && hsv[0] <= 0.5F)
                            {
                                // green
                                module = 2;
                            } else
                            {
                                module = 3;
                            }
                            moduleColors[indexOfModule] = (short) module;
                            cell++;
                        }
                    }

                } else
                {
                    // reference colour averaged over fixed cells
                    float[] reference = new float[3];
                    // Eleven fixed cells whose average colour serves as the reference for
                    // brightness.
                    short[] referenceCells = { 1, 13, 11, 24, 25, 154, 155, 167, 143, 144, 157 };

                    for (int i6 = 0; i6 < 11; i6++)
                    {
                        short c = referenceCells[i6];
                        float[] rgb0 = { moduleRgbMatrix[c], moduleRgbMatrix[count + c], moduleRgbMatrix[2 * count + c] };
                        for (int i7 = 0; i7 < 3; i7++)
                        {
                            reference[i7] += rgb0[i7];
                        }
                    }

                    for (int i6 = 0; i6 < 3; i6++)
                    {
                        // The reference is averaged and then normalised like the cells.
                        reference[i6] /= (float) 11;
                        reference[i6] = (reference[i6] - low[i6]) / range[i6];
                    }

                    int cell = 0;
                    for (int idy = 0; idy < 13; idy++)
                    {
                        for (int idx = 0; idx < 13; idx++)
                        {
                            short c = (short) cell;
                            float[] rgb0 = { moduleRgbMatrix[c], moduleRgbMatrix[count + c], moduleRgbMatrix[2 * count + c] };
                            for (short i9 = 0; i9 < 3; i9++)
                            {
                                hsv[i9] = (rgb0[i9] - low[i9]) / range[i9];
                            }
                            rgbToHsv(hsv);

                            int indexOfModule = idy * 13 + idx;

                            // brightest is the largest normalised reference channel, and the value
                            // thresholds below scale with it.
                            float brightest = reference[0];
                            if (!(brightest > reference[1]))
                            {
                                brightest = reference[1];
                            }
                            if (!(brightest > reference[2]))
                            {
                                brightest = reference[2];
                            }

                            int module;
                            // Low saturation: a value above 0.8 * brightest gives 0. Otherwise hue
                            // strictly between 0.1 and 0.5 with a value above 0.24 * brightest
                            // gives 2, and anything else 3. With brightest 1, HSV (0.3, 0.2, 0.5)
                            // gives 2.
                            if (hsv[1] < 0.4F)
                            {
                                float value = hsv[2];
                                if (value > 0.8F * brightest)
                                {
                                    module = 0;
                                } else
                                {
                                    float hue = hsv[0];
                                    if (!(hue > 0.1F) || !(hue < 0.5F) || !(value > brightest * 0.24F))
                                    {
                                        module = 3;
                                    } else
                                    {
                                        module = 2;
                                    }
                                }
                            } else
                            {
                                float hue = hsv[0];
                                // Since && binds tighter than ||, hue up to 0.1 gives 1 regardless
                                // of value, while hue above 0.95 gives 1 only when the value
                                // exceeds 0.35 * brightest.
                                if (hue <= 0.1F || hue > 0.95F && hsv[2] > 0.35F * brightest)
                                {
                                    // red
                                    module = 1;
                                } else if (!(hue < 0.5F) || !(hue > 0.1F) || !(hsv[2] > brightest * 0.24F))
                                {
                                    // Cells that are neither red nor a bright enough green range
                                    // get 3.
                                    module = 3;
                                } else
                                {
                                    // green
                                    module = 2;
                                }
                            }
                            moduleColors[indexOfModule] = (short) module;
                            cell++;
                        }
                    }
                }

            } catch (Exception tl)
            {
                // Any exception during classification leaves the group's codes as null.
                moduleColors = null;
            }

            // copy the group's modules into the full matrix
            for (short i = 0; i < rect0[3]; i++)
            {
                short groupWidth = rect0[2];
                // Row i of the group is read from offset i * width in moduleColors and written at
                // column rect0[0] of matrix row rect0[1] + i.
                System.arraycopy(moduleColors, i * groupWidth, decodedMatrix, (rect0[1] + i) * 25 + rect0[0], groupWidth);
            }
        }

        // Entry 622 is set after all groups are copied, so it overrides any group value there.
        decodedMatrix[622] = corner <= 0 ? (short) 0 : (short) positionMarker;

        return decodedMatrix;

    }

    /**
     * Converts three channel values in place to hue in [0, 1), saturation and value. decodeModules
     * passes channels already scaled to 0 to 1.
     */
    public static void rgbToHsv(float[] rgb)
    {

        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];

        float h = 0;
        float s;

        // v is the largest channel and m the smallest.
        float v = r > g ? r : g;
        v = v > b ? v : b;

        float m = r < g ? r : g;
        m = m < b ? m : b;

        // With a maximum of 0 both hue and saturation stay 0.
        if (v == 0)// v is max
        {
            s = 0;
        } else
        {
            float delta = v - m;
            s = delta / v;

            float sector;
            // Equal channels give delta 0, which means hue 0 and avoids a division by zero.
            if (delta != 0)
            {
                // Red is checked first, so ties with the maximum resolve to red, then green. (0.2,
                // 0.8, 0.4) gives 2 + 0.2 / 0.6 = 2.333.
                if (v == r)
                {
                    sector = (g - b) / delta;
                } else if (v == g)
                {
                    sector = 2 + (b - r) / delta;
                } else if (v == b)
                {
                    sector = 4 + (r - g) / delta;
                } else
                {
                    sector = 0;
                }
            } else
            {
                sector = 0;
            }

            // Each sector is 60 degrees: 2.333 gives 140 degrees, stored as 0.389.
            float deg = sector * 60;
            // Negative angles wrap: (1, 0, 0.5) gives -30 degrees, which becomes 330, or 0.917.
            h = deg < 0 ? 360 + deg : deg;
        }

        // Hue is scaled from degrees to a fraction of a full turn.
        rgb[0] = h / 360;
        rgb[1] = s;
        rgb[2] = v;

    }

    /**
     * Shortens every segment longer than numCornerPoints / 16 in steps of numCornerPoints / 32.
     * When the gap before the segment is smaller than the gap after it, the step is cut from the
     * front; otherwise from the back. The counts and starts lists are changed in place.
     */
    public static void smoothBoundary(ShortList counts, ShortList starts, int numCornerPoints)
    {

        int upper;
        int lower;
        int center;
        int rising;
        int falling;
        // Reads starts at index i0 + 1 or index 0 as the neighbour, so at least two segments are
        // expected.
        for (int i0 = 0; i0 < counts.size; i0++)
        {

            // Each pass lowers the count by numCornerPoints / 32, so the loop ends only when that
            // is at least 1, which needs at least 32 points. With 320 points the limit is 20 and
            // the step 10, so a count of 35 becomes 25 and then 15.
            while (counts.data[i0] > numCornerPoints / 16)
            {
                short count = counts.data[i0];
                // The first segment takes its lower neighbour from the last one, and the last
                // segment takes its upper neighbour from the first.
                if (i0 == 0)
                {
                    lower = counts.size - 1;
                    lower = starts.data[lower] + counts.data[lower];
                    center = starts.data[i0] + count;
                    upper = starts.data[i0 + 1];

                } else if (i0 == counts.size - 1)
                {
                    lower = i0 - 1;
                    lower = starts.data[lower] + counts.data[lower];
                    center = starts.data[i0] + count;
                    upper = starts.data[0];

                } else
                {
                    lower = i0 - 1;
                    lower = starts.data[lower] + counts.data[lower];
                    center = starts.data[i0] + count;
                    upper = starts.data[i0 + 1];

                }

                // rising is the gap from the previous segment's end to this start, and falling the
                // gap from this end to the next start.
                rising = starts.data[i0] - lower;
                falling = upper - center;
                // Negative gaps wrap around the ring.
                if (rising < 0)
                {
                    rising += numCornerPoints;
                }

                if (falling < 0)
                {
                    falling += numCornerPoints;
                }

                // Gaps of half the ring or more are measured the other way round, so each is at
                // most half the ring.
                rising = rising >= numCornerPoints / 2 ? numCornerPoints - rising : rising;
                falling = falling >= numCornerPoints / 2 ? numCornerPoints - falling : falling;

                int cuttingLimit0 = numCornerPoints / 32;
                counts.set(i0, count - cuttingLimit0);

                // The front is cut by moving the start forward; otherwise only the count shrinks,
                // which cuts the back.
                if (rising < falling)
                {
                    starts.set(i0, starts.data[i0] + cuttingLimit0);

                }
            }

        }

    }
}

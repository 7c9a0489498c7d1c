/*
 * Collects static helpers of several kinds: big- and little-endian int packing, whole-stream
 * reading, progression and radix checks, theme-based motion interpolator lookup, and Android
 * focus-navigation geometry over Rects keyed by the View direction constants FOCUS_LEFT, FOCUS_UP,
 * FOCUS_RIGHT and FOCUS_DOWN (17, 33, 66, 130). The largest path decodes a camera frame.
 * decodeMatrixPayload splits a YUV image into overlapping tiles, derives per-tile colour
 * thresholds, locates and samples the code region, then error-corrects and checks a bit header,
 * keeping the raw modules in the returned DecodedPayload. parseCryptogram then takes those same
 * modules, validates the header, matches the account identifier against stored accounts, and tries
 * their keys until one decrypts. It returns either a typed message or a CryptogramError, and it
 * reads the shared StepChecker.currentStep when no account matches.
 */
package app.utils;

import app.activation.ActivationStep;
import app.activation.StepChecker;
import app.bits.BitPacker;
import app.bits.BitReader;
import app.bits.PowerMath;
import app.cipher.CipherUtils;
import app.config.Mode;
import app.crypto2.CryptoException;
import app.crypto2.CryptoResult;
import app.crypto2.KeyedData;
import app.crypto2.PayloadCipher;
import app.cryptogram.ActivationCryptogram;
import app.cryptogram.CryptogramError;
import app.cryptogram.DeactivationCryptogram;
import app.cryptogram.ExtendedTransactionDecoder;
import app.cryptogram.ReadCryptogram;
import app.cryptogram.TransactionDecoder;
import app.curve.Reflection;
import app.decode.DecodeException;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import java.io.InputStream;
import app.io.DetectionResult;
import app.keys.AccountRecord;
import app.keys.KeyKind;
import app.keys.KeyTypes;
import app.matrix.MatrixOps;
import app.crypto.OtpGenerator;
import app.decode.DecodedPayload;
import app.model2.TransactionRecord;
import app.protocol.errors.DatastoreInconsistencyException;
import app.protocol.errors.EccRecoveryException;
import app.protocol.errors.ErrorDetectionException;
import app.protocol.errors.MessageLengthException;
import app.protocol.errors.ServiceIdException;
import app.protocol.errors.UnknownMessageTypeException;
import app.protocol.errors.VersionException;
import app.service.ServiceKeys;
import app.status.StatusException;
import app.util.CurrencyCodes;
import app.text.Messages;
import app.util.filters.SelectorComparator;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import app.keys.AccountRecords;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import tilemap.CornerSet;
import tilemap.PerspectiveTransform;



import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import tilemap.Cell;
import tilemap.RegionFinder;
import tilemap.TileMap;
import tilemap.YuvConverter;

import ui.Logger;

/**
 * Every helper here is static and needs no instance; only onFailure and onEvent must be supplied
 * by a subclass.
 */
public abstract class CommonUtils {
    public static Field firstField;
    public static boolean firstFieldFetched;
    public static Class<?> cachedClass;
    public static boolean classFetched;
    public static Field secondField;
    public static boolean secondFieldFetched;
    public static Field thirdField;
    public static boolean thirdFieldFetched;

    /**
     * Returns the last value of the progression that starts at from and moves by step toward to,
     * so it never passes to. With a positive step that is the largest value <= to congruent to
     * from modulo step. With a negative step it is the smallest value >= to with that congruence.
     */
    public static final int alignToStep(int from, int to, int step) {
        int adjustedTo;
        int adjustedFrom;
        int difference;
        if (step > 0) {
            if (from < to) {
                // Java's % keeps the sign of the dividend, so each remainder is shifted into
                // 0..step-1 before use. For example from 0, to 10, step 3: 10 % 3 = 1 and 0 % 3 =
                // 0, the difference 1 is subtracted, giving 9.
                adjustedTo = (to % step);
                difference = adjustedTo < 0 ? adjustedTo + step : adjustedTo;
                adjustedFrom = (from % step);
                adjustedFrom = adjustedFrom < 0 ? adjustedFrom + step : adjustedFrom;
                difference = (difference - adjustedFrom) % step;
                return to - (difference < 0 ? difference + step : difference);
            }
        } else {
            // Reached only when step <= 0, so zero is rejected here and a negative step falls
            // through to the mirrored case.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirrors the positive case with the absolute step. For example from 10, to 0, step
            // -3: 10 % 3 = 1 and 0 % 3 = 0, so 1 is added to to, giving 1, the last value of 10,
            // 7, 4, 1.
            if (from > to) {
                int absStep = -step;
                adjustedFrom = (from % absStep);
                adjustedFrom = adjustedFrom < 0 ? adjustedFrom + absStep : adjustedFrom;
                adjustedTo = (to % absStep);
                difference = adjustedTo < 0 ? adjustedTo + absStep : adjustedTo;
                int difference2 = (adjustedFrom - difference) % absStep;
                return (difference2 < 0 ? difference2 + absStep : difference2) + to;
            }
        }
        // An empty or single-value range (from >= to for a positive step, from <= to for a
        // negative one) returns to unchanged.
        return to;
    }

    /**
     * Maps exactly the powers of two 1..512 to their exponent, for example 64 gives 6. Any other
     * value, including 0 and 1024, throws.
     */
    public static int log2OfPowerOfTwo(int i10) {
        switch (i10) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 8: {
                return 3;
            }
            case 16: {
                return 4;
            }
            case 32: {
                return 5;
            }
            case 64: {
                return 6;
            }
            case 128: {
                return 7;
            }
            case 256: {
                return 8;
            }
            case 512: {
                return 9;
            }
            default: {
                throw new IllegalArgumentException(CurrencyCodes.withValue(i10, "type needs to be >= FIRST and <= LAST, type="));
            }
        }
    }

    /**
     * Tells whether rect2 lies in direction i10 from the source rect: its far edge must be beyond
     * the source's far edge, and its near edge beyond the source's near edge or past it. For left,
     * with source left 100 and right 200, a candidate spanning 20..80 passes (200 > 80 and 100 >
     * 20), while one spanning 150..250 fails.
     */
    public static boolean isCandidateInDirection(int i10, Rect rect, Rect rect2) {
        if (i10 != 17) {
            if (i10 != 33) {
                if (i10 != 66) {
                    if (i10 != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    // Down case: the candidate's top must lie below the source's top, or the
                    // source must end above it, and the candidate's bottom must extend below the
                    // source's bottom.
                    if ((rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom) {
                        return true;
                    }
                } else if ((rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right) {
                    return true;
                }
            } else if ((rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top) {
                return true;
            }
        } else if ((rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left) {
            return true;
        }
        return false;
    }

    /**
     * True when string has the form name(...), for example "path(M0,0)" with name "path". Only the
     * prefix and the final parenthesis are checked, not what lies between.
     */
    public static boolean isFunctionOf(String string, String string2) {
        return string.startsWith(string2.concat("(")) && string.endsWith(")");
    }

    /**
     * Combining both tests accepts tabs and line breaks, which only isWhitespace covers, and
     * no-break spaces, which only isSpaceChar covers.
     */
    public static final boolean isWhitespaceChar(char c10) {
        return Character.isWhitespace(c10) || Character.isSpaceChar(c10);
    }

    /**
     * Returns an immutable one-element list; a null element is allowed and stored as is.
     */
    public static List singletonListOf(Object object) {
        List list = Collections.singletonList(object);
        return list;
    }

    /**
     * Distance along direction i10 from the source rect's near edge to the candidate rect2's far
     * edge. For left it is rect.left - rect2.right, so a source at left 100 and a candidate ending
     * at 80 give 20.
     */
    public static int getGapInDirection(int i10, Rect rect, Rect rect2) {
        int start;
        int end;
        if (i10 != 17) {
            if (i10 != 33) {
                if (i10 != 66) {
                    if (i10 != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    start = rect2.top;
                    end = rect.bottom;
                } else {
                    start = rect2.left;
                    end = rect.right;
                }
            } else {
                start = rect.top;
                end = rect2.bottom;
            }
        } else {
            start = rect.left;
            end = rect2.right;
        }
        // Overlapping rects give a negative difference, which is clamped to 0.
        return Math.max(0, start - end);
    }

    /**
     * Translates four numeric status codes into fixed ErrorCode constants; every other code
     * becomes a new Reflection built from the code and 1.
     */
    public static final ErrorInfo errorForCode(int n10) {
        if (n10 != -4077) {
            if (n10 != -4076) {
                if (n10 != -4074) {
                    if (n10 != -4070) {
                        Mode mode = Mode.STANDARD;
                        return new Reflection(n10, 1);
                    }
                    return ErrorCode.SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE;
                }
                return ErrorCode.PLATFORM_ACTIVATION_KEY_INVALID;
            }
            return ErrorCode.INCORRECT_USER_ID_ERROR;
        }
        return ErrorCode.SECURE_CHANNEL_MESSAGE_INCORRECT_TARGET;
    }

    /**
     * Alternates characters from the two strings, starting with the first, for example "ace" and
     * "bd" give "abcde".
     */
    public static String interleave(String string, String string2) {
        int n10 = string.length() - string2.length();
        // The first string must be exactly as long as the second or one character longer; any
        // other length difference throws.
        if (n10 >= 0 && n10 <= 1) {
            StringBuilder stringBuilder = new StringBuilder(string.length() + string2.length());
            n10 = 0;
            while (n10 < string.length()) {
                stringBuilder.append(string.charAt(n10));
                if (string2.length() > n10) {
                    stringBuilder.append(string2.charAt(n10));
                }
                ++n10;
            }
            return stringBuilder.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Distance between the two rects' centres across the direction of travel. Up and down compare
     * horizontal centres, and left and right compare vertical centres. For example, a rect at left
     * 0 and width 100 (centre 50) against one at left 80 and width 40 (centre 100) gives 50.
     */
    public static int getMinorAxisDistance(int i10, Rect rect, Rect rect2) {
        if (i10 != 17) {
            if (i10 == 33) {
                return Math.abs(rect.width() / 2 + rect.left - (rect2.width() / 2 + rect2.left));
            }
            if (i10 != 66) {
                if (i10 != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return Math.abs(rect.width() / 2 + rect.left - (rect2.width() / 2 + rect2.left));
            }
        }
        // Reached for left (17) and right (66), and for no other direction.
        return Math.abs(rect.height() / 2 + rect.top - (rect2.height() / 2 + rect2.top));
    }

    /**
     * Wraps the arguments in a Koin ParametersHolder through parametersOf, for injection calls
     * that take parameters.
     */
    public static final org.koin.core.parameter.ParametersHolder holderOf(Object... objects) {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(objects);
    }

    /**
     * Appends every non-private method declared on the class and, recursively, on its interfaces.
     * Inherited superclass methods are not walked, and an interface reachable by two paths
     * contributes its methods twice.
     */
    public static void collectNonPrivateMethods(Class<?> class_, ArrayList<Method> arrayList) {
        for (Method method : class_.getDeclaredMethods()) {
            if (Modifier.isPrivate(method.getModifiers())) continue;
            arrayList.add(method);
        }
        for (Class<?> class_2 : class_.getInterfaces()) {
            CommonUtils.collectNonPrivateMethods(class_2, arrayList);
        }
    }

    /**
     * Returns the attribute's value when the theme resolves it to a decimal integer (TypedValue
     * type 16, TYPE_INT_DEC), and the fallback n11 when it is missing or of another type.
     */
    public static int resolveIntAttr(Context context, int n10, int n11) {
        TypedValue typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, n10);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }
        return n11;
    }

    /**
     * Builds the interpolator named by a theme attribute, falling back to the given one when the
     * attribute is not set. A string in cubic-bezier(...) or path(...) form is parsed here. Any
     * other string value is loaded as an interpolator resource, and other value types throw.
     */
    public static TimeInterpolator resolveMotionInterpolator(Context context, int attribute, TimeInterpolator timeInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, typedValue, true)) {
            return timeInterpolator;
        }
        // Type 3 is TYPE_STRING. Because references are resolved, an @interpolator reference also
        // arrives as a string and carries its resourceId.
        if (typedValue.type == 3) {
            String string = String.valueOf(typedValue.string);
            if (CommonUtils.isFunctionOf(string, "cubic-bezier") || CommonUtils.isFunctionOf(string, "path")) {
                if (CommonUtils.isFunctionOf(string, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so the substring holds only the
                    // comma-separated control points. Each must parse as a float within 0..1.
                    String[] arrstring = string.substring(13, string.length() - 1).split(",");
                    if (arrstring.length == 4) {
                        float f10 = CommonUtils.parseControlPoint(arrstring, 0);
                        float f11 = CommonUtils.parseControlPoint(arrstring, 1);
                        float f12 = CommonUtils.parseControlPoint(arrstring, 2);
                        float f13 = CommonUtils.parseControlPoint(arrstring, 3);
                        return new PathInterpolator(f10, f11, f12, f13);
                    }
                    String message = "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                            + arrstring.length;
                    throw new IllegalArgumentException(message);
                }
                if (CommonUtils.isFunctionOf(string, "path")) {
                    // 5 is the length of "path(", leaving the SVG-style path data, which
                    // PathParser turns into a Path.
                    String pathData = string.substring(5, string.length() - 1);
                    Path path = new Path();
                    androidx.core.graphics.PathParser.PathDataNode[] nodes = androidx.core.graphics.PathParser.createNodesFromPathData(pathData);
                    // Parser failures are rethrown with the offending path data in the message.
                    try {
                        androidx.core.graphics.PathParser.nodesToPath(nodes, path);
                    }
                    catch (RuntimeException runtimeException) {
                        String message = "Error in parsing ".concat(pathData);
                        throw new RuntimeException(message, runtimeException);
                    }
                    return new PathInterpolator(path);
                }
                String message = "Invalid motion easing type: ".concat(string);
                throw new IllegalArgumentException(message);
            }
            // A string not in either function form is taken to be a resolved resource reference
            // and loaded by its resource id.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    /**
     * Reads the stream to its end into one array, growing chunk sizes so small inputs allocate
     * little. Chunks are queued and copied once at the end by concatBuffers. The total is capped
     * at 2147483639 bytes, and a longer stream throws OutOfMemoryError.
     */
    public static byte[] readAllBytes(InputStream byteSource) throws IOException {
        ArrayDeque<byte[]> arrayDeque = new ArrayDeque<byte[]>(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        int n12 = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int n14 = 0;
        while (n14 < 2147483639) {
            // The last chunk is trimmed so the running total never exceeds the cap.
            int n13 = Math.min(n12, 2147483639 - n14);
            byte[] arrby = new byte[n13];
            arrayDeque.add(arrby);
            int n10 = 0;
            while (n10 < n13) {
                int n15 = byteSource.read(arrby, n10, n13 - n10);
                // End of stream: only the n14 bytes actually read are assembled, so a partly
                // filled last chunk is cut off.
                if (n15 == -1) {
                    return CommonUtils.concatBuffers(arrayDeque, n14);
                }
                n10 += n15;
                n14 += n15;
            }
            // Chunks quadruple while under 4096 bytes and then double: 128, 512, 2048, 8192, 16384
            // and so on. The long arithmetic and clamps keep the size within int range.
            long l10 = (long) n12 * (n12 < 4096 ? 4 : 2);
            l10 = Math.min(l10, 2147483647L);
            l10 = Math.max(l10, -2147483648L);
            n12 = (int) l10;
        }
        // One extra read after the cap tells an input of exactly the cap size apart from a larger
        // one.
        if (byteSource.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return CommonUtils.concatBuffers(arrayDeque, 2147483639);
    }

    /**
     * Reads four bytes at n10 as a big-endian int, for example 12 34 56 78 (hex) gives 0x12345678.
     * The top byte needs no mask because shifting by 24 discards its sign-extension bits.
     */
    public static int readIntBigEndian(byte[] arrby, int n10) {
        int n11 = arrby[n10] << 24 | (arrby[n10 + 1] & 255) << 16 | (arrby[n10 + 2] & 255) << 8;
        return arrby[n10 + 3] & 255 | n11;
    }

    /**
     * Decodes a width×height camera frame into code modules, then checks the bit header. Error
     * correction, check-bit and length failures are reported as distinct exception types. A wrong
     * version does not throw: it yields a result flagged in b with a hex text in C taken from a
     * decryption of the data. The modules are kept in result.x for parseCryptogram.
     */
    public static DecodedPayload decodeMatrixPayload(byte[] data, short width, short height) throws EccRecoveryException,
            ErrorDetectionException, MessageLengthException, UnknownMessageTypeException, ServiceIdException, DecodeException {
        // The chroma data is taken to start right after the width×height luma plane, with the row
        // stride equal to the width.
        YuvConverter image = new YuvConverter();
        image.stride = width;
        image.chromaOffset = width * height;
        image.yuvData = data;
        System.currentTimeMillis();
        TileMap tileMap = new TileMap(width, height);
        tileMap.disabled = false;
        tileMap.buffer = new int[1];
        tileMap.spare = null;
        tileMap.image = image;
        tileMap.width = (short) width;
        tileMap.height = (short) height;
        System.currentTimeMillis();
        // The frame is split into a 3×3 tile grid, later refined into a 5×5 grid holding the tiles
        // and their merged neighbours.
        tileMap.columns = 3;
        tileMap.rows = 3;
        tileMap.refinedColumns = 5;
        tileMap.refinedRows = 5;
        // For example, a 640-pixel-wide frame gives tiles 213 pixels wide and column bounds 213,
        // 426 and 639.
        short tileWidth = (short) (width / 3);
        short tileHeight = (short) (height / 3);
        tileMap.columnBounds = new int[3];
        tileMap.rowBounds = new int[3];
        for (int column = 0; column < tileMap.columns; column++) {
            tileMap.columnBounds[column] = column * tileWidth + tileWidth;
        }
        for (int row = 0; row < tileMap.rows; row++) {
            tileMap.rowBounds[row] = row * tileHeight + tileHeight;
        }
        tileMap.tiles = new Cell[tileMap.columns][tileMap.rows];
        // Split the image into tiles that overlap their neighbours by 30 pixels.
        for (short column = 0; column < tileMap.columns; column++) {
            for (short row = 0; row < tileMap.rows; row++) {
                int rows = tileMap.rows;
                int x = (short) (column * tileWidth);
                int y = (short) (row * tileHeight);
                int columns = tileMap.columns;
                int cellWidth;
                // With 30 pixels of overlap on each inner side, for width 640 the columns cover
                // 0..242, 183..455 and 396..638. Edge tiles grow on one side only and the middle
                // tile on both.
                if (columns > 1) {
                    if (column > 0) {
                        x = (short) (x - 30);
                        cellWidth = (short) (tileWidth + 30);
                    } else {
                        cellWidth = tileWidth;
                    }
                    if (column < columns - 1) {
                        cellWidth = (short) (cellWidth + 30);
                    }
                } else {
                    cellWidth = tileWidth;
                }
                int cellHeight;
                if (rows > 1) {
                    if (row > 0) {
                        y = (short) (y - 30);
                        cellHeight = (short) (tileHeight + 30);
                    } else {
                        cellHeight = tileHeight;
                    }
                    if (row < rows - 1) {
                        cellHeight = (short) (cellHeight + 30);
                    }
                } else {
                    cellHeight = tileHeight;
                }
                Cell cell = new Cell();
                cell.x = (short) x;
                cell.y = (short) y;
                cell.width = (short) cellWidth;
                cell.height = (short) cellHeight;
                tileMap.tiles[column][row] = cell;
            }
        }
        // Sample every tile's inner area and add the colours to the histograms of all tiles covering the sample.
        for (short column = 0; column < tileMap.columns; column++) {
            for (short row = 0; row < tileMap.rows; row++) {
                int rows = tileMap.rows;
                // Slot 0 holds the tile itself; the other eight slots are filled only for
                // neighbours that exist, so edge and corner tiles leave some null.
                Cell[] neighbours = new Cell[9];
                Cell[][] tiles = tileMap.tiles;
                Cell cell = tiles[row][column];
                neighbours[0] = cell;
                // The inner sampling area starts as the whole tile rectangle and is then trimmed
                // on the sides that have a preceding neighbour.
                int innerHeight = cell.height;
                cell.innerHeight = (short) innerHeight;
                int innerWidth = cell.width;
                cell.innerWidth = (short) innerWidth;
                int innerY = cell.y;
                cell.innerY = (short) innerY;
                int innerX = cell.x;
                cell.innerX = (short) innerX;
                int columns = tileMap.columns;
                int count;
                if (columns > 1 && rows > 1) {
                    int lastColumn = columns - 1;
                    int lastRow = rows - 1;
                    // Adjacent tiles share a strip 60 pixels wide (30 from each side), so a tile
                    // with a preceding neighbour starts sampling 60 pixels further in. The
                    // preceding tile's own pass already covers that strip, and the same is done
                    // vertically below.
                    if (row > 0) {
                        neighbours[1] = tiles[row - 1][column];
                        innerX += 60;
                        cell.innerX = (short) innerX;
                        innerWidth -= 60;
                        cell.innerWidth = (short) innerWidth;
                        count = 1;
                    } else {
                        count = 0;
                    }
                    if (row > 0 && column > 0) {
                        neighbours[2] = tiles[row - 1][column - 1];
                        count++;
                    }
                    if (column > 0) {
                        neighbours[3] = tiles[row][column - 1];
                        count++;
                        innerY += 60;
                        cell.innerY = (short) innerY;
                        innerHeight -= 60;
                        cell.innerHeight = (short) innerHeight;
                    }
                    if (column > 0 && row < lastColumn) {
                        neighbours[4] = tiles[row + 1][column - 1];
                        count++;
                    }
                    if (row < lastColumn) {
                        neighbours[5] = tiles[row + 1][column];
                        count++;
                    }
                    if (row < lastColumn && column < lastRow) {
                        neighbours[6] = tiles[row + 1][column + 1];
                        count++;
                    }
                    if (column < lastRow) {
                        neighbours[7] = tiles[row][column + 1];
                        count++;
                    }
                    if (column < lastRow && row > 0) {
                        neighbours[8] = tiles[row - 1][column + 1];
                        count++;
                    }
                } else {
                    count = 0;
                }
                // total counts the tile plus its neighbours. present packs the non-null slots in
                // order, so present[0] is always the tile itself.
                int total = count + 1;
                Cell[] present = new Cell[total];
                int filled = 0;
                for (int index = 0; index < 9; index++) {
                    Cell neighbour = neighbours[index];
                    if (neighbour != null) {
                        present[filled] = neighbour;
                        // Histograms are allocated on first use and kept on the cell, so a tile
                        // also collects samples taken during its neighbours' passes.
                        if (neighbour.histograms == null) {
                            neighbour.histograms = new int[3][256];
                        }
                        filled++;
                    }
                }
                Cell first = present[0];
                // Samples lie on a 16-pixel grid across the inner width, for example 8 steps for
                // an inner width of 130.
                int steps = first.innerWidth / 16;
                int[] samples = new int[steps];
                int[] pixel = new int[1];
                short yEnd = (short) (first.innerHeight + first.innerY);
                for (short sampleY = first.innerY; sampleY < yEnd; sampleY += 16) {
                    for (short step = 0; step < steps; step++) {
                        tileMap.image.convertToArgb((short) (16 * step + present[0].innerX), sampleY, 1, 1, pixel);
                        samples[step] = pixel[0];
                    }
                    // Only every second converted sample is counted, so the histograms use a
                    // 32-pixel horizontal by 16-pixel vertical spacing.
                    for (short step = 0; step < steps; step += 2) {
                        int rgb = samples[step];
                        int red = (0xff0000 & rgb) >> 16;
                        int green = (0xff00 & rgb) >> 8;
                        int blue = rgb & 0xff;
                        int sampleX = present[0].innerX + 16 * step;
                        for (int index = 0; index < total; index++) {
                            Cell target = present[index];
                            short targetX = target.x;
                            // A sample counts toward every present tile whose full rectangle,
                            // overlap included, contains it.
                            if (targetX <= sampleX) {
                                short targetY = target.y;
                                if (targetY <= sampleY && (sampleX < targetX + target.width && sampleY < targetY + target.height)) {
                                    int[][] histograms = target.histograms;
                                    histograms[0][red]++;
                                    histograms[1][green]++;
                                    histograms[2][blue]++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Derive a threshold per tile and channel from the cumulative histogram by iterative selection.
        int[][] cumulative = new int[3][256];
        for (short column = 0; column < tileMap.columns; column++) {
            for (short row = 0; row < tileMap.rows; row++) {
                Cell cell = tileMap.tiles[column][row];
                int[][] histograms = cell.histograms;
                // The cumulative arrays are reused for every tile; slot 0 is reseeded and each
                // later slot rebuilt, so no earlier tile's totals remain.
                cumulative[0][0] = histograms[0][0];
                cumulative[1][0] = histograms[1][0];
                cumulative[2][0] = histograms[2][0];
                for (int value = 1; value < 256; value++) {
                    cumulative[0][value] = cumulative[0][value - 1] + cell.histograms[0][value];
                    cumulative[1][value] = cumulative[1][value - 1] + cell.histograms[1][value];
                    cumulative[2][value] = cumulative[2][value - 1] + cell.histograms[2][value];
                }
                if (cell.thresholds == null) {
                    cell.thresholds = new short[3];
                }
                for (int channel = 0; channel < 3; channel++) {
                    short[] thresholds = cell.thresholds;
                    int[] sums = cumulative[channel];
                    // half is half the tile's sample count, used to find the median level.
                    int half = sums[255] / 2;
                    short level;
                    // Walks down from 128 while the cumulative count is above half, then up while
                    // it is below. This leaves level at roughly the median value.
                    for (level = 128; sums[level] > half && level > 0; level--) {
                    }
                    for (; sums[level] < half; level++) {
                    }
                    int threshold = 1;
                    int lowerMean;
                    int upperSum;
                    int lowerCount;
                    int totalCount;
                    // Iterative selection: split at the threshold and take the mean of the values
                    // below and above it. The next level is the average of those two means, and
                    // the loop stops once the level is within 1 of the threshold. For example,
                    // means 40 and 180 give a next level of 110.
                    for (; level != threshold && level != threshold - 1 && level != threshold + 1; level = (short) ((lowerMean
                            + (lowerCount == totalCount ? 0 : upperSum / (totalCount - lowerCount))) / 2)) {
                        if (level < 1) {
                            threshold = 1;
                        } else {
                            threshold = level;
                        }
                        int lowerSum = 0;
                        for (int value = 0; value < threshold; value++) {
                            lowerSum += cell.histograms[channel][value] * value;
                        }
                        // Both means guard against an empty side: no samples below gives a lower
                        // mean of 0, and all samples below gives an upper mean of 0.
                        int below = sums[threshold - 1];
                        lowerMean = below == 0 ? 0 : lowerSum / below;
                        upperSum = 0;
                        for (int value = threshold; value < 256; value++) {
                            upperSum += cell.histograms[channel][value] * value;
                        }
                        lowerCount = sums[threshold - 1];
                        totalCount = sums[255];
                    }
                    // The stored threshold is 90% of the converged value, with a floor of 18. For
                    // example, 100 becomes 90, and anything below 18, including the initial 1 when
                    // the loop never runs, becomes 18.
                    thresholds[channel] = threshold < 18 ? (short) 18 : (short) (int) (threshold * 0.9F);
                }
            }
        }
        // Even indices of the 5×5 grid hold the original tiles. An odd index along one axis holds
        // the merge of the two tiles it lies between, and odd on both axes holds the merge of all
        // four.
        tileMap.refinedTiles = new Cell[tileMap.refinedColumns][tileMap.refinedRows];
        for (int column = 0; column < tileMap.columns; column++) {
            for (int row = 0; row < tileMap.rows; row++) {
                Cell[][] refined = tileMap.refinedTiles;
                int refinedColumn = column * 2;
                int refinedRow = row * 2;
                Cell[][] tiles = tileMap.tiles;
                refined[refinedColumn][refinedRow] = tiles[column][row];
                if (column < tileMap.columns - 1) {
                    refined[refinedColumn + 1][refinedRow] = TileMap.merge(tiles[column][row], tiles[column + 1][row]);
                }
                if (row < tileMap.rows - 1) {
                    Cell[] source = tileMap.tiles[column];
                    tileMap.refinedTiles[refinedColumn][refinedRow + 1] = TileMap.merge(source[row], source[row + 1]);
                }
                if (row < tileMap.rows - 1 && column < tileMap.columns - 1) {
                    Cell[] source = tileMap.tiles[column];
                    Cell horizontal = TileMap.merge(source[row], source[row + 1]);
                    Cell[] next = tileMap.tiles[column + 1];
                    tileMap.refinedTiles[refinedColumn + 1][refinedRow + 1] = TileMap.merge(horizontal, TileMap.merge(next[row], next[row + 1]));
                }
            }
        }
        // Seams mark the two edges of each overlap strip. A bound of 213 gives 183 and 243,
        // matching the tile edges. Only the first four of the five slots are filled, and the last
        // stays 0.
        tileMap.columnSeams = new int[tileMap.refinedColumns];
        tileMap.rowSeams = new int[tileMap.refinedRows];
        for (int column = 0; column < tileMap.columns - 1; column++) {
            int index = column * 2;
            tileMap.columnSeams[index] = tileMap.columnBounds[column] - 30;
            tileMap.columnSeams[index + 1] = tileMap.columnBounds[column] + 30;
        }
        for (int row = 0; row < tileMap.rows - 1; row++) {
            int index = row * 2;
            tileMap.rowSeams[index] = tileMap.rowBounds[row] - 30;
            tileMap.rowSeams[index + 1] = tileMap.rowBounds[row] + 30;
        }
        System.currentTimeMillis();
        double tolerance = 0.15F;
        short[] modules;
        try {
            // Corner search, ordering and module sampling all run inside this block, so any of
            // their failures reaches the DecodeException handling below.
            CornerSet region = RegionFinder.locateRegion(tileMap, tolerance);
            short[] xCoords = (short[]) region.xs;
            boolean oriented = RegionFinder.orderPoints(tileMap, region);
            System.currentTimeMillis();
            // With a scale of 1 the corners are copied unchanged into a new CornerSet before the
            // transform is built.
            short scale = (short) 1;
            CornerSet scaled = new CornerSet(xCoords.length);
            int position = 0;
            int index = 0;
            while (index < xCoords.length) {
                scaled.set((short) (xCoords[index] * scale), (short) (((short[]) region.ys)[index] * scale), position);
                index++;
                position++;
            }
            CornerSet decoded = RegionFinder.rotateCorners(scaled, RegionFinder.fork(image, new PerspectiveTransform(scaled, oriented)));
            modules = RegionFinder.decodeModules(image, new PerspectiveTransform(decoded, oriented));
            System.currentTimeMillis();
        } catch (Exception exception) {
            if (exception instanceof DecodeException) {
                throw (DecodeException) exception;
            }
            throw new DecodeException(exception.getMessage());
        } finally {
            // The tile map is released whether decoding succeeded or failed.
            tileMap.release();
        }
        // Module values are unpacked into bits and passed through error correction and then a
        // check-and-strip step. Each stage maps its DecodeException to its own protocol exception.
        short[] unpacked = BitPacker.unpack(modules);
        boolean[] bits;
        try {
            bits = BitPacker.toBits(unpacked, modules[622] == 0);
        } catch (DecodeException decodeException) {
            throw new EccRecoveryException();
        }
        boolean[] checkedBits;
        try {
            checkedBits = PowerMath.checkAndStrip(bits);
        } catch (DecodeException decodeException) {
            throw new ErrorDetectionException();
        }
        BitReader reader = new BitReader(checkedBits);
        // Only the two transaction message lengths are accepted at this stage.
        if (KeyTypes.TRANSACTION.messageLength != reader.length() && KeyTypes.EXTENDED_TRANSACTION.messageLength != reader.length()) {
            throw new MessageLengthException();
        }
        // Header layout: version in bits 0-7, message type in 8-11, service id in 12-17, a 25-bit
        // account id in 18-42 and a flag in bit 43. The last two are read here but not used.
        int version = reader.read(0, 8);
        int messageType = reader.read(8, 4);
        int serviceId = reader.read(12, 6);
        reader.read(18, 25);
        reader.read(43, 1);
        DecodedPayload result = new DecodedPayload();
        result.x = modules;
        try {
            // Only VersionException is caught; an unsupported service or message type propagates
            // to the caller.
            validateHeaderFields(version, serviceId, messageType);
            return result;
        } catch (VersionException versionException) {
            // When the version does not match, result.b is set, and the data is decrypted with
            // CipherUtils.decrypt using two fresh 16-byte arrays. A nonzero status or empty output
            // leaves C null.
            result.b = true;
            CryptoResult decrypted = CipherUtils.decrypt((byte) 3, (byte) 4, new byte[16], new byte[16], reader.data);
            byte[] output;
            if (decrypted.status == 0) {
                output = decrypted.output;
            } else {
                output = null;
            }
            String text;
            if (output != null && output.length > 0) {
                // The first output byte gives a byte count. The remaining bytes are hex-encoded
                // and cut to twice that count, so a count of 4 keeps 8 hex characters.
                int maxLength = (output[0] & 0xff) * 2;
                text = CipherUtils.toHex(Arrays.copyOfRange(output, 1, output.length));
                if (text.length() > maxLength) {
                    text = text.substring(0, maxLength);
                }
            } else {
                text = null;
            }
            result.C = text;
            return result;
        }
    }

    /**
     * Builds a 64-character string from the table by adding 14 to each entry and keeping the low
     * byte as a char.
     */
    public static String buildEncodedString() {
        StringBuilder builder = new StringBuilder();
        int[] arrn = {39, 53, 34, 41, 39, 34, 52, 39, 42, 56, 35, 35, 55, 52, 40, 34, 56, 53, 54, 43, 36, 37, 43, 37, 56,
                53, 54, 54, 36, 37, 53, 35, 37, 35, 54, 42, 52, 37, 40, 52, 51, 38, 40, 40, 37, 35, 42, 54, 40, 42, 52,
                35, 51, 37, 38, 56, 51, 53, 40, 52, 52, 38, 38, 51};
        for (int i10 = 0; i10 < 64; i10++) {
            builder.append((char) (arrn[i10] + 14 & 0xff));
        }
        return builder.toString();
    }

    /**
     * Re-reads the modules stored by decodeMatrixPayload and turns them into a message object.
     * Every expected failure is returned as a CryptogramError rather than thrown: error
     * correction, check bits, length, header, step, unknown account, decryption and datastore
     * problems.
     */
    public static OtpGenerator parseCryptogram(AccountRecords source, DecodedPayload payload) throws DecodeException {
        ArrayList accounts = (ArrayList) source.x;
        short[] modules = (short[]) payload.x;
        short[] unpacked = BitPacker.unpack(modules);
        boolean[] bits;
        try {
            // Here the flag passed to toBits comes from the third-to-last module.
            bits = BitPacker.toBits(unpacked, modules[modules.length - 3] == 0);
        } catch (DecodeException decodeException) {
            return CryptogramError.ECC_FAILED;
        }
        boolean[] checkedBits;
        try {
            checkedBits = PowerMath.checkAndStrip(bits);
        } catch (DecodeException decodeException) {
            return CryptogramError.CHECK_FAILED;
        }
        BitReader reader = new BitReader(checkedBits);
        if (KeyTypes.TRANSACTION.messageLength != reader.length() && KeyTypes.EXTENDED_TRANSACTION.messageLength != reader.length()) {
            return CryptogramError.INVALID_LENGTH;
        }
        int version = reader.read(0, 8);
        int messageType = reader.read(8, 4);
        int serviceId = reader.read(12, 6);
        int accountId = reader.read(18, 25);
        boolean flag;
        // Bit 43 is turned into the boolean flag handed to every message constructor.
        if (reader.read(43, 1) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        KeyKind keyKind = null;
        boolean[] decrypted = null;
        CryptogramError headerError;
        // Header checks run in a fixed order (version 3, supported service, type in {0, 1, 2, 3,
        // 7}), and the first failure is the one reported.
        if (3 != version) {
            headerError = CryptogramError.INVALID_VERSION;
        } else if (!ServiceKeys.isSupported(serviceId)) {
            headerError = CryptogramError.INVALID_SERVICE_ID;
        } else if (messageType != 1 && messageType != 2 && messageType != 3 && messageType != 0 && messageType != 7) {
            headerError = CryptogramError.UNKNOWN_MESSAGE_TYPE;
        } else {
            headerError = null;
        }
        if (headerError != null) {
            return headerError;
        }
        // The activation step check runs before any account lookup, so a type not allowed in the
        // current step is reported even when the account exists.
        CryptogramError stepError = StepChecker.check(source, messageType);
        if (stepError != null) {
            return stepError;
        }
        OtpGenerator message;
        lookup: {
            // Every message type except activation (1) must name a stored account. The whole list
            // is scanned and any match sets found. A datastore error ends the lookup with that
            // error as the result.
            if (1 != messageType && accounts.size() != 0) {
                int index = 0;
                int found = 0;
                while (index < accounts.size()) {
                    try {
                        if (accountId == ((AccountRecord) accounts.get(index)).getIdentifier()) {
                            found = 1;
                        }
                        index++;
                    } catch (DatastoreInconsistencyException exception) {
                        message = new CryptogramError(exception);
                        break lookup;
                    }
                }
                if (found == 0) {
                    // With no matching account, a device whose activation stopped after step 1
                    // gets ACTIVATION_INCOMPLETE instead of UNKNOWN_ACCOUNT.
                    if (StepChecker.currentStep == ActivationStep.ACTIVATION_STEP_1_COMPLETED) {
                        message = CryptogramError.ACTIVATION_INCOMPLETE;
                    } else {
                        message = CryptogramError.UNKNOWN_ACCOUNT;
                    }
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        }
        // Runs only when the lookup found no error, or was skipped because the type is 1 or the
        // account list is empty.
        if (message == null) {
            try {
                AccountRecord account;
                int keyIndex;
                if (accounts.size() != 0) {
                    keyIndex = 0;
                    account = null;
                    decrypted = null;
                    // Each stored account's keys are tried in turn until one decrypts. account and
                    // keyIndex therefore end as the account that succeeded, or the last one tried
                    // if none did.
                    for (int index = 0; index < accounts.size(); index++) {
                        account = (AccountRecord) accounts.get(index);
                        keyIndex = account.keyIndex;
                        keyKind = KeyTypes.ACTIVATION;
                        KeyedData macKey;
                        KeyedData encryptionKey;
                        // Activation uses the service's encryption and MAC keys, so every pass of
                        // the loop uses the same keys whatever the account.
                        if (1 == messageType) {
                            encryptionKey = new KeyedData(ServiceKeys.getEncryptionKey(serviceId), 1);
                            macKey = new KeyedData(ServiceKeys.getMacKey(serviceId), 1);
                        } else {
                            keyKind = KeyTypes.READ;
                            if (2 == messageType) {
                                encryptionKey = new KeyedData(account.getEncryptionKey(), 3);
                                macKey = new KeyedData(account.getMacKey(), 3);
                            } else {
                                keyKind = KeyTypes.TRANSACTION;
                                // Type 3 (deactivation) pairs the service encryption key with the
                                // account's KDMAC, read from hex. A missing KDMAC is reported as a
                                // datastore inconsistency.
                                if (messageType != 0 && 7 != messageType) {
                                    keyKind = KeyTypes.DEACTIVATION;
                                    if (3 != messageType) {
                                        return CryptogramError.UNKNOWN_MESSAGE_TYPE;
                                    }
                                    encryptionKey = new KeyedData(ServiceKeys.getEncryptionKey(serviceId), 1);
                                    String kdmac = account.kdmac;
                                    if (kdmac == null) {
                                        throw new DatastoreInconsistencyException("*** KDMAC is null.");
                                    }
                                    macKey = new KeyedData(KeyedData.hexToBytes(kdmac), 3);
                                } else {
                                    encryptionKey = new KeyedData(account.getEncryptionKey(), 3);
                                    macKey = new KeyedData(account.getMacKey(), 3);
                                    // Types 0 and 7 both start as TRANSACTION and switch to
                                    // EXTENDED_TRANSACTION when the data has that length, so the
                                    // key kind follows the length, not the type.
                                    if (keyKind.messageLength != reader.length()) {
                                        keyKind = KeyTypes.EXTENDED_TRANSACTION;
                                        if (keyKind.messageLength != reader.length()) {
                                            throw new StatusException("Invalid length for transaction message", 14);
                                        }
                                    }
                                }
                            }
                        }
                        // For activation, read and deactivation this is the first check against
                        // their own length, since the earlier check admitted only the two
                        // transaction lengths.
                        if (keyKind.messageLength != reader.length()) {
                            return CryptogramError.INVALID_LENGTH;
                        }
                        decrypted = PayloadCipher.decrypt(reader.bits(), encryptionKey, macKey, keyKind.keyMode);
                        // decrypt returns null when these keys do not fit, and the loop moves on
                        // to the next account.
                        if (decrypted != null) {
                            break;
                        }
                    }
                } else {
                    // With no stored accounts only activation can be decrypted; any other type
                    // leaves decrypted null and ends as a decryption error.
                    keyKind = KeyTypes.ACTIVATION;
                    if (1 == messageType) {
                        KeyedData encryptionKey = new KeyedData(ServiceKeys.getEncryptionKey(serviceId), 1);
                        KeyedData macKey = new KeyedData(ServiceKeys.getMacKey(serviceId), 1);
                        decrypted = PayloadCipher.decrypt(reader.bits(), encryptionKey, macKey, keyKind.keyMode);
                        account = null;
                        keyIndex = 0;
                    } else {
                        account = null;
                        keyKind = null;
                        keyIndex = 0;
                    }
                }
                // A deactivation that no key could decrypt gets its own error code; all other
                // types share DECRYPTION_FAILED.
                if (decrypted == null) {
                    KeyKind activation = KeyTypes.ACTIVATION;
                    if (3 == messageType) {
                        message = CryptogramError.DEACTIVATION_DECRYPTION_FAILED;
                    } else {
                        message = CryptogramError.DECRYPTION_FAILED;
                    }
                } else {
                    KeyKind activation = KeyTypes.ACTIVATION;
                    if (1 == messageType) {
                        message = new ActivationCryptogram(accountId, reader, decrypted, account, flag);
                    } else if (2 == messageType) {
                        message = new ReadCryptogram(accountId, reader, decrypted, account, flag);
                    } else if (messageType == 0) {
                        message = new TransactionDecoder(accountId, reader, decrypted, account, flag, keyKind, keyIndex);
                    } else if (7 == messageType) {
                        // An extended transaction is accepted only when the decrypting account's
                        // status is neither 0 nor 1.
                        int status = account.status;
                        if (status != 1 && status != 0) {
                            message = new ExtendedTransactionDecoder(accountId, reader, decrypted, account, flag, keyKind, keyIndex);
                        } else {
                            message = CryptogramError.INVALID_ACCOUNT_STATUS;
                        }
                    } else {
                        KeyKind deactivation = KeyTypes.DEACTIVATION;
                        if (3 == messageType) {
                            DeactivationCryptogram deactivationCryptogram = new DeactivationCryptogram(accountId, reader, decrypted, flag);
                            message = deactivationCryptogram;
                            // The first 8 decrypted bits are split off as a header and bits 8-128
                            // as a body before both are normalised.
                            boolean[] header = MatrixOps.slice(decrypted, 0, 8);
                            boolean[] body = MatrixOps.slice(decrypted, 8, 128);
                            PowerMath.normalizeHeader(header);
                            PowerMath.normalizePayload(body);
                            String kdres = account.kdres;
                            if (kdres == null) {
                                throw new DatastoreInconsistencyException("*** KDRES is null.");
                            }
                            // The deactivation result key comes from the account's KDRES in hex; a
                            // missing value is caught below as a datastore error.
                            deactivationCryptogram.resultKey = new KeyedData(KeyedData.hexToBytes(kdres), 3);
                            deactivationCryptogram.reader = reader;
                        } else {
                            message = CryptogramError.UNKNOWN_MESSAGE_TYPE;
                        }
                    }
                }
            } catch (DatastoreInconsistencyException exception) {
                message = new CryptogramError(exception);
            } catch (app.encoding.EncodingException exception) {
                // A key derivation failure of an activation or deactivation code.
                message = new CryptogramError(exception);
            }
        }
        return message;
    }

    /**
     * The scan screen's name for parseCryptogram: the decoded message, or a CryptogramError.
     */
    public static OtpGenerator resolveTransactionResult(AccountRecords source, DecodedPayload payload) throws DecodeException {
        return parseCryptogram(source, payload);
    }

    /**
     * Throws for the first header field that fails, in the order version (must be 3), service id
     * (must be supported), then message type.
     */
    public static void validateHeaderFields(int n10, int n11, int n12) throws UnknownMessageTypeException, ServiceIdException,
            VersionException {
        if (3 != n10) {
            throw new VersionException();
        }
        if (!ServiceKeys.isSupported(n11)) {
            throw new ServiceIdException();
        }
        KeyKind activation = KeyTypes.ACTIVATION;
        // The accepted message types are 1, 2, 3, 0 and 7; any other value throws
        // UnknownMessageTypeException.
        if (n12 != 1) {
            activation = KeyTypes.ACTIVATION;
            if (n12 != 2) {
                activation = KeyTypes.ACTIVATION;
                if (n12 != 3) {
                    activation = KeyTypes.ACTIVATION;
                    if (n12 != 0) {
                        activation = KeyTypes.ACTIVATION;
                        if (n12 != 7) {
                            throw new UnknownMessageTypeException();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes eight bytes big-endian at n10: the high 32 bits first, then the low 32 bits at n10 +
     * 4.
     */
    public static void writeLongBigEndian(long l10, byte[] arrby, int n10) {
        CommonUtils.writeIntBigEndian(arrby, (int) (l10 >>> 32), n10);
        CommonUtils.writeIntBigEndian(arrby, (int) (0xFFFFFFFFL & l10), n10 + 4);
    }

    /**
     * Writes n10 big-endian into four bytes at n11, for example 0x12345678 becomes 12 34 56 78
     * (hex).
     */
    public static void writeIntBigEndian(byte[] arrby, int n10, int n11) {
        arrby[n11] = (byte) (n10 >>> 24);
        arrby[n11 + 1] = (byte) (n10 >>> 16);
        arrby[n11 + 2] = (byte) (n10 >>> 8);
        arrby[n11 + 3] = (byte) n10;
    }

    /**
     * Fills the first n10 ints of arrn from consecutive little-endian groups of four bytes
     * starting at offset 0, so arrby needs at least 4 × n10 bytes.
     */
    public static void readIntArray(byte[] arrby, int[] arrn, int n10) {
        int n11 = 0;
        for (int i10 = 0; i10 < n10; ++i10) {
            arrn[i10] = CommonUtils.readIntLittleEndian(arrby, n11);
            n11 += 4;
        }
    }

    /**
     * Builds a 10-byte UTF-8 string from the table: each entry has 158 subtracted, the two 4-bit
     * halves of its low byte swapped, and 172 subtracted.
     */
    public static String buildEncodedName() {
        int[] arrn = new int[]{110, 63, 159, 127, 79, 239, 159, 78, 239, 159};
        byte[] arrby = new byte[10];
        int n10 = 0;
        while (n10 < 10) {
            int n11 = arrn[n10] - 158;
            int n12 = ((n11 & 255) >> 4 | n11 << 4) & 255;
            arrby[n10] = (byte) (n12 - 172);
            ++n10;
        }
        return new String(arrby, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Writes n10 little-endian into four bytes at n11, with the lowest byte first.
     */
    public static void writeIntLittleEndian(byte[] arrby, int n10, int n11) {
        arrby[n11] = (byte) n10;
        arrby[n11 + 1] = (byte) (n10 >>> 8);
        arrby[n11 + 2] = (byte) (n10 >>> 16);
        arrby[n11 + 3] = (byte) (n10 >>> 24);
    }

    /**
     * Decides whether candidate rect2 beats rect3 for focus movement from rect in direction n10. A
     * candidate inside the source's beam beats one outside it, unless the beam candidate is
     * farther away than the other on the major axis.
     */
    public static boolean isBestCandidate(int n10, Rect rect, Rect rect2, Rect rect3) {
        boolean bl2 = CommonUtils.overlapsInDirection(n10, rect, rect2);
        // If rect3 is also in the beam, or rect2 is not, the beam gives rect2 no advantage.
        if (CommonUtils.overlapsInDirection(n10, rect, rect3) || !bl2) {
            return false;
        }
        if (n10 != 17) {
            if (n10 != 33) {
                if (n10 != 66) {
                    if (n10 != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    // When rect3 is not wholly beyond the source in this direction, the beam
                    // candidate rect2 wins outright.
                    if (rect.bottom > rect3.top) {
                        return true;
                    }
                } else if (rect.right > rect3.left) {
                    return true;
                }
            } else if (rect.top < rect3.bottom) {
                return true;
            }
        } else if (rect.left < rect3.right) {
            return true;
        }
        // For left and right the beam candidate always wins; only up and down compare distances.
        if (n10 != 17 && n10 != 66) {
            int gap = CommonUtils.getGapInDirection(n10, rect, rect2);
            int farEdge;
            int nearEdge;
            if (n10 != 17) {
                if (n10 != 33) {
                    if (n10 != 66) {
                        if (n10 != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        farEdge = rect3.bottom;
                        nearEdge = rect.bottom;
                    } else {
                        farEdge = rect3.right;
                        nearEdge = rect.right;
                    }
                } else {
                    farEdge = rect.top;
                    nearEdge = rect3.top;
                }
            } else {
                farEdge = rect.left;
                nearEdge = rect3.left;
            }
            // For up: gap is rect.top - rect2.bottom, and the limit is the distance from rect.top
            // to rect3.top. With source top 500, rect2 bottom 450 and rect3 top 300, 50 < 200 so
            // rect2 wins; with rect2 bottom 250, 250 >= 200 so it does not.
            if (gap >= Math.max(1, farEdge - nearEdge)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells whether rect2 falls in the beam that rect casts in direction n10. Left and right
     * compare vertical spans; up and down compare horizontal spans. Touching edges count as
     * overlap.
     */
    public static boolean overlapsInDirection(int n10, Rect rect, Rect rect2) {
        if (n10 != 17 && n10 != 66) {
            if (n10 != 33 && n10 != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            return rect2.right >= rect.left && rect2.left <= rect.right;
        }
        return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
    }

    /**
     * Reads four bytes at n10 as a little-endian int; the top byte is left unmasked because the
     * 24-bit shift discards its sign bits.
     */
    public static int readIntLittleEndian(byte[] arrby, int n10) {
        return arrby[n10] & 255 | (arrby[n10 + 1] & 255) << 8 | (arrby[n10 + 2] & 255) << 16 | arrby[n10 + 3] << 24;
    }

    /**
     * Throws a NullPointerException carrying the given message when object is null.
     */
    public static void requireNonNull(Object object, String string) {
        if (object != null) return;
        throw new NullPointerException(string);
    }

    /**
     * Accepts radixes 2 to 36 inclusive. Anything else throws, with the message built by
     * CurrencyCodes.withValueBetween followed by the range 2..36.
     */
    public static void checkRadix(int n10) {
        if (2 > n10 || n10 >= 37) {
            throw new IllegalArgumentException(CurrencyCodes.withValueBetween(n10, "radix ", " was not in valid range ")
                    .append(new kotlin.ranges.IntRange(2, 36)).toString());
        }
    }

    /**
     * Closes the resource, if any. With no pending throwable, a failure from close propagates.
     * With one, the close failure is attached to it as suppressed and swallowed, so the original
     * stays the one reported.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th2) {
        try {
            if (closeable != null) {
                if (th2 == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable throwable) {
                    kotlin.ExceptionsKt.addSuppressed(th2, throwable);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked exception such as IOException escape without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Joins the queued chunks into one array of length n10, taking bytes from the chunks in order.
     * An empty queue gives an empty array, and a first chunk of exactly n10 bytes is returned
     * without copying.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> arrayDeque, int n10) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] arrby = arrayDeque.remove();
        if (arrby.length == n10) {
            return arrby;
        }
        int n11 = n10 - arrby.length;
        // For example, with n10 = 300 and chunks of 128 and 512, the first is extended to 300
        // bytes and the next 172 come from the second chunk.
        arrby = Arrays.copyOf(arrby, n10);
        while (n11 > 0) {
            byte[] arrby2 = arrayDeque.remove();
            int n12 = Math.min(n11, arrby2.length);
            System.arraycopy(arrby2, 0, arrby, n10 - n11, n12);
            n11 = n11 - n12;
        }
        return arrby;
    }

    /**
     * Compares two chars, ignoring case only when bl2 is true.
     */
    public static final boolean charsEqual(char c10, char c11, boolean bl2) {
        if (c10 == c11) {
            return true;
        }
        if (!bl2) {
            return false;
        }
        c10 = Character.toUpperCase(c10);
        c11 = Character.toUpperCase(c11);
        // Also comparing the lowercase forms of the uppercased chars catches characters whose
        // uppercase forms differ but whose lowercase forms agree.
        return c10 == c11 || Character.toLowerCase(c10) == Character.toLowerCase(c11);
    }

    /**
     * Returns a SelectorComparator built from the two selector functions, in the order given.
     */
    public static final SelectorComparator comparingBy(kotlin.jvm.functions.Function1 selector, kotlin.jvm.functions.Function1 secondSelector) {
        return new SelectorComparator(selector, secondSelector);
    }

    /**
     * Parses one cubic-bezier control point and rejects values outside 0..1 inclusive. A malformed
     * number throws NumberFormatException from Float.parseFloat.
     */
    public static float parseControlPoint(String[] arrstring, int n10) {
        float value = Float.parseFloat(arrstring[n10]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + value);
        }
        return value;
    }

    /**
     * Implemented by a concrete subclass to receive a failure.
     */
    public abstract void onFailure(Throwable var1);

    /**
     * Implemented by a concrete subclass to receive a DetectionResult.
     */
    public abstract void onEvent(DetectionResult var1);

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

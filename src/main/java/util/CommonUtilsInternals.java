package util;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import androidx.emoji2.text.DependencyContainer;
import app.reactive.FieldArithmetic;
import bigint.WordArithmetic;
import buffer.Utf8Buffer;
import camera.IntegerConfigException;
import app.codec.CryptoCore;
import app.codec.ErrorFrame;
import app.codec.FrameFlags;
import app.codec.ParserState;
import app.codec.ProtocolException2;
import app.codec.SettingsState;
import collections.CollectionUtils;
import com.cronto.crontosign.swiss.R;
import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;
import app.crypto2.CryptoException;
import app.crypto2.KeyedData;
import data.DataBlock;
import detect.DetectionResult;
import di.KoinPlatform;
import edge.EdgeEffectApi31;
import edge.EdgeEffectCompat;
import app.flow.BaseFlowActivity;
import function.ConfigSelector;
import httpcore.HttpHeaders;
import httpcore.HttpProtocol;
import httpcore.HttpResponseData;
import httpcore.MediaType;
import httpresult.HttpResponseHolder;
import httputil.HexCodec;
import httpwrap.HttpResponseWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import lang.ClassReference;
import lang.Intrinsics;
import app.model2.TransactionRecord;
import net.HttpRequest;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import outcome.OperationResult;
import outline.Outlines;
import path.PathSegment;
import pooling.PoolingTagHolder;
import app.protocol2.HeaderBlock;
import app.protocol2.LabeledBlock;
import app.protocol2.NamedBlock;
import app.protocol2.SessionBlock;
import range.IntRange;
import reflect.KClassRef;
import app.messaging.internal.ComponentContainer;
import sequence.ViewQueue;
import session.DualResult;
import text.StringSearch;
import text.StringUtils;
import app.emoji.ActivationValidator;
import viewtree.ViewTreeIterator;

/**
 * Members of the merged CommonUtils bag that are library internals (okhttp host/media-type
 * parsing, BouncyCastle limb arithmetic, EdgeEffect/PoolingContainer/PathParser/Koin/Parcel
 * helpers). Nothing calls them; this file stays on the exclusion list.
 */
final class CommonUtilsInternals {

    public static HttpResponseHolder buildHttpResponse(Object request) {
        // The list stays empty, so the response carries no headers. The request points at
        // localhost and both timestamps are 0.
        List<String> headerValues = new ArrayList<>(20);
        ComponentContainer dummyRequest = new ComponentContainer();
        dummyRequest.setUrl("http://localhost/");
        HttpRequest httpRequest = dummyRequest.buildRequest();
        String[] headerStrings = headerValues.toArray(new String[0]);
        HttpHeaders responseHeaders = new HttpHeaders(headerStrings);
        HttpProtocol protocol = HttpProtocol.HTTP_1_1;
        HttpResponseData responseData = new HttpResponseData(
                httpRequest, protocol, "OK", 200, null, responseHeaders, null, null, null, null, 0L, 0L, null);
        HttpResponseWrapper wrappedResponse = HttpResponseWrapper.wrap(request, responseData);
        return new HttpResponseHolder(wrappedResponse, null);
    }

    public static final int selectIntegerConfig(@NotNull ConfigSelector selector, @NotNull IntRange range) {
        Comparable selected = (Comparable) selector.selectValue(range);
        if (selected == null) {
            String message = "Jpeg quality configuration selector couldn't select a value. Supported parameters from: " + range.min + " to " + range.max + ".";
            throw new IntegerConfigException(null, message);
        }
        Number number = (Number) selected;
        int value = number.intValue();
        // The range is inclusive at both ends and is checked on the truncated int. For 0..100, a
        // choice of 100.9 passes as 100 and 101 fails.
        if (range.min > value || value > range.max) {
            String message = "Integer configuration selector selected value " + selected + ". However it's not in the supported set of values. Supported parameters from: " + range.min + " to " + range.max + ".";
            throw new IntegerConfigException(null, message);
        }
        return number.intValue();
    }

    @Nullable
    public static final String normalizeHost(@NotNull String str) {
        InetAddress parseInetAddress;
        Intrinsics.checkNotNullParameter((Object) str, "<this>");
        if (StringUtils.contains(str, ":", false)) {
            if (StringSearch.startsWith(str, "[", false) && str.endsWith("]")) {
                parseInetAddress = parseInetAddress(str, 1, str.length() - 1);
            } else {
                parseInetAddress = parseInetAddress(str, 0, str.length());
            }
            if (parseInetAddress == null) {
                return null;
            }
            byte[] address = parseInetAddress.getAddress();
            if (address.length == 16) {
                // find the longest run of zero groups, to be written as "::"
                int i = 0;
                int i2 = -1;
                int i4;
                // i4 + 2 steps past the zero run and the nonzero group that ended it.
                for (int i3 = 0; i3 < address.length; i3 = i4 + 2) {
                    i4 = i3;
                    while (i4 < 16 && address[i4] == 0 && address[i4 + 1] == 0) {
                        i4 += 2;
                    }
                    int i5 = i4 - i3;
                    // A run is compressed only when it covers at least two groups (4 bytes). Among
                    // equally long runs the first one wins, because the comparison is strict.
                    if (i5 > i && i5 >= 4) {
                        i2 = i3;
                        i = i5;
                    }
                }
                Utf8Buffer utf8Buffer = new Utf8Buffer();
                int i6 = 0;
                while (i6 < address.length) {
                    // For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 and spans 10 bytes, giving
                    // "2001:db8::1". A run that reaches byte 16 needs a second colon, so
                    // 1:0:0:0:0:0:0:0 becomes "1::".
                    if (i6 == i2) {
                        utf8Buffer.writeChar(58);
                        i6 += i;
                        if (i6 == 16) {
                            utf8Buffer.writeChar(58);
                        }
                    } else {
                        if (i6 > 0) {
                            utf8Buffer.writeChar(58);
                        }
                        byte[] digits = HexCodec.digits;
                        utf8Buffer.writeHex16(((address[i6] & 255) << 8) | (address[i6 + 1] & 255));
                        i6 += 2;
                    }
                }
                return utf8Buffer.readString();
            } else if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + str + "'");
            } else {
                return parseInetAddress.getHostAddress();
            }
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for names it cannot convert. That
            // exception is caught below and gives null.
            String ascii = IDN.toASCII(str);
            Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (lowerCase.length() == 0) {
                return null;
            }
            for (int i7 = 0; i7 < lowerCase.length(); i7++) {
                char charAt = lowerCase.charAt(i7);
                // Rejects control characters, DEL and above, and any character found by the
                // delimiter lookup.
                if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringUtils.indexOfChar(" #%/:?@[\\]", charAt, 0, 6) != -1) {
                    return null;
                }
            }
            return lowerCase;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * Squares a 12-limb number into the 24-limb zz with the same split as multiplyLimbs. The upper
     * half x[6..11] is squared inline into zz[12..23]. The square of the half difference is never
     * negative, so it is always subtracted.
     */
    public static void squareLimbs(int[] x, int[] zz) {
        FieldArithmetic.square(x, zz);
        long x0 = x[6] & 4294967295L;
        int i = 5;
        int j = 12;
        int prev = 0;
        // squares of the upper limbs, shifted right by one bit
        do {
            int next = i - 1;
            long xi = x[i + 6] & 4294967295L;
            long p = xi * xi;
            zz[j + 11] = (int) (p >>> 33) | (prev << 31);
            zz[j + 10] = (int) (p >>> 1);
            j -= 2;
            prev = (int) p;
            i = next;
        } while (i > 0);
        long p0 = x0 * x0;
        zz[12] = (int) p0;
        long x1 = x[7] & 4294967295L;
        long zz14 = zz[14] & 4294967295L;
        // Cross products are added once onto the halved squares, and each word is then shifted
        // left by one bit, which doubles the sum. The bit shifted out of each word is ORed into
        // the next word up.
        long s1 = x1 * x0 + (prev << 31 & 4294967295L | p0 >>> 33);
        int w13 = (int) s1;
        zz[13] = w13 << 1 | (int) (p0 >>> 32) & 1;
        long x2 = x[8] & 4294967295L;
        long zz15 = zz[15] & 4294967295L;
        int zz16 = zz[16];
        long s2 = x2 * x0 + (zz14 + (s1 >>> 32));
        int w14 = (int) s2;
        zz[14] = w14 << 1 | w13 >>> 31;
        long t1 = Outlines.mulAdd(x2, x1, s2 >>> 32, zz15);
        long s3 = (zz16 & 4294967295L) + (t1 >>> 32);
        long x3 = x[9] & 4294967295L;
        long s4 = (zz[17] & 4294967295L) + (s3 >>> 32);
        int zz18 = zz[18];
        long s5 = x3 * x0 + (t1 & 4294967295L);
        int w15 = (int) s5;
        zz[15] = w15 << 1 | w14 >>> 31;
        long t2 = Outlines.mulAdd(x3, x1, s5 >>> 32, s3 & 4294967295L);
        long t3 = Outlines.mulAdd(x3, x2, t2 >>> 32, s4 & 4294967295L);
        long s6 = (zz18 & 4294967295L) + (s4 >>> 32) + (t3 >>> 32);
        long x4 = x[10] & 4294967295L;
        long s7 = (zz[19] & 4294967295L) + (s6 >>> 32);
        long s8 = (zz[20] & 4294967295L) + (s7 >>> 32);
        long s9 = x4 * x0 + (t2 & 4294967295L);
        int w16 = (int) s9;
        zz[16] = w16 << 1 | w15 >>> 31;
        long t4 = Outlines.mulAdd(x4, x1, s9 >>> 32, t3 & 4294967295L);
        long t5 = Outlines.mulAdd(x4, x2, t4 >>> 32, s6 & 4294967295L);
        long t6 = Outlines.mulAdd(x4, x3, t5 >>> 32, s7 & 4294967295L);
        long s10 = s8 + (t6 >>> 32);
        long x5 = x[11] & 4294967295L;
        long s11 = (zz[21] & 4294967295L) + (s10 >>> 32);
        long s12 = (zz[22] & 4294967295L) + (s11 >>> 32);
        long s13 = x5 * x0 + (t4 & 4294967295L);
        int w17 = (int) s13;
        zz[17] = w16 >>> 31 | w17 << 1;
        long t7 = Outlines.mulAdd(x5, x1, s13 >>> 32, t5 & 4294967295L);
        long t8 = Outlines.mulAdd(x5, x2, t7 >>> 32, t6 & 4294967295L);
        long t9 = Outlines.mulAdd(x5, x3, t8 >>> 32, s10 & 4294967295L);
        long t10 = Outlines.mulAdd(x5, x4, t9 >>> 32, s11 & 4294967295L);
        long s14 = s12 + (t10 >>> 32);
        int w18 = (int) t7;
        zz[18] = w17 >>> 31 | w18 << 1;
        int w19 = (int) t8;
        zz[19] = w18 >>> 31 | w19 << 1;
        int w20 = (int) t9;
        zz[20] = w19 >>> 31 | w20 << 1;
        int w21 = (int) t10;
        zz[21] = w20 >>> 31 | w21 << 1;
        int w22 = (int) s14;
        zz[22] = w21 >>> 31 | w22 << 1;
        zz[23] = zz[23] + (int) (s14 >>> 32) << 1 | w22 >>> 31;
        int carry = FieldArithmetic.normalize(zz, zz);
        int c18 = FieldArithmetic.reduceLimbs(18, 12, FieldArithmetic.reduceLimbs(0, 6, 0, zz, zz) + carry, zz, zz) + carry;
        int[] dx = new int[6];
        FieldArithmetic.subtract(x, x, dx);
        int[] tt = new int[12];
        FieldArithmetic.square(dx, tt);
        WordArithmetic.addWordAt(24, WordArithmetic.subFrom(12, 6, tt, zz) + c18, zz, 18);
    }

    /**
     * Multiplies two 12-limb numbers, stored as little-endian unsigned 32-bit ints, into the
     * 24-limb zz. The product of the upper halves x[6..11] and y[6..11] is built inline in
     * zz[12..23], and the middle term is then derived from the products of the half differences.
     */
    public static void multiplyLimbs(int[] x, int[] y, int[] zz) {
        FieldArithmetic.multiply(x, y, zz);
        long y0 = y[6] & 4294967295L;
        long y1 = y[7] & 4294967295L;
        long y2 = y[8] & 4294967295L;
        long y3 = y[9] & 4294967295L;
        long y4 = y[10] & 4294967295L;
        long y5 = y[11] & 4294967295L;
        long x0 = x[6] & 4294967295L;
        // Every step fits in a long read as unsigned: (2^32-1)^2 plus two 32-bit addends is
        // exactly 2^64-1, so the high word taken with >>> 32 is the whole carry.
        long c0 = x0 * y0;
        zz[12] = (int) c0;
        long c1 = (x0 * y1) + ((c0 >>> 32) & 4294967295L);
        zz[13] = (int) c1;
        long c2 = (x0 * y2) + ((c1 >>> 32) & 4294967295L);
        zz[14] = (int) c2;
        long c3 = (x0 * y3) + ((c2 >>> 32) & 4294967295L);
        zz[15] = (int) c3;
        long c4 = (x0 * y4) + ((c3 >>> 32) & 4294967295L);
        zz[16] = (int) c4;
        long c5 = (x0 * y5) + ((c4 >>> 32) & 4294967295L);
        zz[17] = (int) c5;
        zz[18] = (int) ((c5 >>> 32) & 4294967295L);
        int i = 12;
        // Row k adds x[6+k] times y into zz[12+k..17+k] and puts its carry in zz[18+k]. No earlier
        // row has written that word yet, so it is assigned rather than added to.
        for (int k = 1; k < 6; k++) {
            int i3 = i + 1;
            long xk = x[6 + k] & 4294967295L;
            long zi = zz[i3] & 4294967295L;
            long d0 = (xk * y0) + zi;
            zz[i3] = (int) d0;
            int i4 = i + 2;
            long d1 = (xk * y1) + (zz[i4] & 4294967295L) + ((d0 >>> 32) & 4294967295L);
            zz[i4] = (int) d1;
            int i5 = i + 3;
            long d2 = (xk * y2) + (zz[i5] & 4294967295L) + ((d1 >>> 32) & 4294967295L);
            zz[i5] = (int) d2;
            int i6 = i + 4;
            long d3 = (xk * y3) + (zz[i6] & 4294967295L) + ((d2 >>> 32) & 4294967295L);
            zz[i6] = (int) d3;
            int i7 = i + 5;
            long d4 = (xk * y4) + (zz[i7] & 4294967295L) + ((d3 >>> 32) & 4294967295L);
            zz[i7] = (int) d4;
            int i8 = i + 6;
            long d5 = (xk * y5) + (zz[i8] & 4294967295L) + ((d4 >>> 32) & 4294967295L);
            zz[i8] = (int) d5;
            i += 7;
            zz[i] = (int) ((d5 >>> 32) & 4294967295L);
            i = i3;
        }
        int carry = FieldArithmetic.normalize(zz, zz);
        int c18 = FieldArithmetic.reduceLimbs(18, 12, FieldArithmetic.reduceLimbs(0, 6, 0, zz, zz) + carry, zz, zz) + carry;
        int[] dx = new int[6];
        int[] dy = new int[6];
        // The borrows give the signs of the two differences. When they differ, the difference
        // product is negative, and subtracting it from the middle term means adding its magnitude.
        // That is why addTo replaces subFrom in that case.
        boolean negative = FieldArithmetic.subtract(x, x, dx) != FieldArithmetic.subtract(y, y, dy);
        int[] tt = new int[12];
        FieldArithmetic.multiply(dx, dy, tt);
        WordArithmetic.addWordAt(24, c18 + (negative ? WordArithmetic.addTo(12, 6, tt, zz) : WordArithmetic.subFrom(12, 6, tt, zz)), zz, 18);
    }

    public static final void attachPoolingContainerListeners(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewQueue viewQueue = new ViewQueue();
        ViewTreeIterator treeIterator = new ViewTreeIterator(view, viewQueue);
        treeIterator.owner = viewQueue;
        viewQueue.nextStep = treeIterator;
        while (viewQueue.hasNext()) {
            View view2 = (View) viewQueue.next();
            PoolingTagHolder poolingTagHolder = (PoolingTagHolder) view2.getTag(R.id.pooling_container_listener_holder_tag);
            // A holder is attached to each visited view that lacks one, so later lookups by this
            // tag always find one.
            if (poolingTagHolder == null) {
                poolingTagHolder = new PoolingTagHolder();
                view2.setTag(R.id.pooling_container_listener_holder_tag, poolingTagHolder);
            }
            ArrayList arrayList = poolingTagHolder.listeners;
            int lastIndex = CollectionUtils.getLastIndex(arrayList);
            if (-1 < lastIndex) {
                // any registered entry fails the cast to the listener type
                arrayList.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }

    /**
     * Splits path data into one segment per command letter, each with its numbers. A final
     * one-letter command, or an input of a single character, is added after the loop, and an empty
     * string gives an empty array.
     */
    public static PathSegment[] parsePathData(String str) {
        ArrayList<PathSegment> arrayList = new ArrayList<>();
        int i = 0;
        int i2;
        for (i2 = 1; i2 < str.length(); i2++) {
            // advance to the next command letter, skipping exponent markers
            for (; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                // (c - 'Z') * (c - 'A') <= 0 holds only from 'A' to 'Z'. For 'M' it is -13 * 12 =
                // -156, and for 'a' it is 7 * 32 = 224. 'e' and 'E' are excluded so that exponents
                // stay inside numbers.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            String trim = str.substring(i, i2).trim();
            if (!trim.isEmpty()) {
                float[] values;
                // 'z' and 'Z' take no numbers.
                if (trim.charAt(0) == 'z' || trim.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        // A segment cannot hold more numbers than characters, so trim.length()
                        // bounds count.
                        float[] results = new float[trim.length()];
                        int length = trim.length();
                        int count = 0;
                        // Index 0 holds the command letter.
                        int start = 1;
                        while (start < length) {
                            boolean prevIsExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean nextStartsHere = false;
                            int end;
                            // For "M10-5.5.5" the numbers are 10, -5.5 and .5. In "1e-5" the minus
                            // follows an exponent, so it stays part of one number.
                            for (end = start; end < trim.length(); end++) {
                                char c = trim.charAt(end);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                prevIsExponent = false;
                                                endOfNumber = true;
                                                break;
                                            case '-':
                                                // a minus sign not following an exponent starts a new number
                                                if (end != start && !prevIsExponent) {
                                                    prevIsExponent = false;
                                                    endOfNumber = true;
                                                    nextStartsHere = true;
                                                    break;
                                                }
                                                prevIsExponent = false;
                                                break;
                                            case '.':
                                                // a second dot starts a new number
                                                if (!seenDot) {
                                                    prevIsExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                prevIsExponent = false;
                                                endOfNumber = true;
                                                nextStartsHere = true;
                                                break;
                                            default:
                                                prevIsExponent = false;
                                                break;
                                        }
                                    } else {
                                        prevIsExponent = true;
                                    }
                                } else {
                                    prevIsExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            if (start < end) {
                                results[count] = Float.parseFloat(trim.substring(start, end));
                                count++;
                            }
                            if (nextStartsHere) {
                                start = end;
                            } else {
                                start = end + 1;
                            }
                        }
                        values = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("error in parsing \"");
                        stringBuilder.append(trim);
                        stringBuilder.append("\"");
                        // One malformed number aborts the whole parse, and the message carries the
                        // segment text.
                        throw new RuntimeException(stringBuilder.toString(), e);
                    }
                }
                char command = trim.charAt(0);
                arrayList.add(new PathSegment(command, values));
            }
            i = i2;
        }
        if (i2 - i == 1 && i < str.length()) {
            arrayList.add(new PathSegment(str.charAt(i), new float[0]));
        }
        return (PathSegment[]) arrayList.toArray(new PathSegment[0]);
    }

    /**
     * Parses the IPv6 address in {@code input} between {@code pos} and {@code limit}
     * and returns its [InetAddress] value, or null if it is not one.
     *
     * Accepted forms, without brackets:
     *     - full hex format, ex: 2001:db8:0:0:0:0:0:1
     *     - compressed format, ex: ::1
     *     - mixed format, ex: 2001:db8::255.255.255.255
     */
    public static final InetAddress parseInetAddress(String input, int pos, int limit) {
        // b counts the address bytes filled so far, two per group. compress is the byte index just
        // after where "::" stood, or -1 when there is none.
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while (pos < limit) {
                // All 16 bytes are already filled, so a ninth group fails.
                if (b == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                if (afterColons <= limit && StringSearch.regionMatches(input, "::", pos, false)) {
                    // only one "::" is allowed
                    if (compress != -1) {
                        return null;
                    }
                    b += 2;
                    compress = b;
                    if (afterColons == limit) {
                        break;
                    }
                    groupOffset = afterColons;
                } else {
                    // At b == 0 no separator is consumed, so a single leading colon makes an empty
                    // group and fails below.
                    if (b != 0) {
                        if (!StringSearch.regionMatches(input, ":", pos, false)) {
                            if (StringSearch.regionMatches(input, ".", pos, false)) {
                                // an embedded IPv4 address replaces the group just read
                                int addressOffset;
                                // The hex group just read is parsed again as the first decimal
                                // octet, so the IPv4 part overwrites bytes from b-2 onward.
                                int firstOffset = addressOffset = b - 2;
                                int digitEnd;
                                for (; groupOffset < limit; groupOffset = digitEnd) {
                                    if (addressOffset == 16) {
                                        return null;
                                    }
                                    if (addressOffset != firstOffset) {
                                        if (input.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    int octet = 0;
                                    for (digitEnd = groupOffset; digitEnd < limit; digitEnd++) {
                                        char c = input.charAt(digitEnd);
                                        if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                                            break;
                                        }
                                        // leading zeros are rejected
                                        if (octet == 0 && groupOffset != digitEnd) {
                                            return null;
                                        }
                                        octet = octet * 10 + c - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (digitEnd - groupOffset == 0) {
                                        return null;
                                    }
                                    address[addressOffset] = (byte) octet;
                                    addressOffset++;
                                }
                                if (addressOffset == b + 2) {
                                    b += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupOffset = pos;
                }
                int value = 0;
                for (pos = groupOffset; pos < limit; pos++) {
                    int digit = HexCodec.decodeHexDigit(input.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int groupLength = pos - groupOffset;
                // A group must have one to four hex digits, so "12345" and an empty group both
                // fail.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int low = b + 1;
                address[b] = (byte) (0xff & value >>> 8);
                b += 2;
                address[low] = (byte) (value & 0xff);
            }
            // For "2001:db8::1" the loop ends with b = 8 and compress = 6, because "::" itself
            // counts as one zero group. Bytes 6..7 move to 14..15 and bytes 6..13 are zeroed,
            // which gives 2001:db8:0:0:0:0:0:1.
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                // move the groups after "::" to the end and zero-fill the gap
                int tail = b - compress;
                System.arraycopy(address, compress, address, 16 - tail, tail);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // getByAddress only throws for an array length other than 4 or 16. With 16 bytes,
            // whatever is caught here is passed on unchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    public static PathSegment[] copyPathSegments(PathSegment[] segments) {
        PathSegment[] copies = new PathSegment[segments.length];
        for (int i = 0; i < segments.length; i++) {
            copies[i] = new PathSegment(segments[i]);
        }
        return copies;
    }

    /**
     * The type is lowercased with Locale.US so the result does not depend on the device locale.
     * Parameters come back as alternating name and value strings, and any trailing text the
     * parameter pattern does not match throws.
     */
    public static MediaType parseMediaType(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "<this>");
        Matcher matcher = MediaType.typeSubtypePattern.matcher(str);
        if (matcher.lookingAt()) {
            String group = matcher.group(1);
            Intrinsics.checkNotNullExpressionValue(group, "typeSubtype.group(1)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            group = group.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(group, "this as java.lang.String).toLowerCase(locale)");
            String group2 = matcher.group(2);
            Intrinsics.checkNotNullExpressionValue(group2, "typeSubtype.group(2)");
            Intrinsics.checkNotNullExpressionValue(group2.toLowerCase(locale), "this as java.lang.String).toLowerCase(locale)");
            List arrayList = new ArrayList();
            Matcher matcher2 = MediaType.parameterPattern.matcher(str);
            int end = matcher.end();
            while (end < str.length()) {
                matcher2.region(end, str.length());
                if (matcher2.lookingAt()) {
                    String group3 = matcher2.group(1);
                    // A match without a name consumes its text and adds nothing.
                    if (group3 == null) {
                        end = matcher2.end();
                    } else {
                        group2 = matcher2.group(2);
                        if (group2 == null) {
                            group2 = matcher2.group(3);
                        } else if (StringSearch.startsWith(group2, "'", false) && group2.endsWith("'") && group2.length() > 2) {
                            group2 = group2.substring(1, group2.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(group2, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        arrayList.add(group3);
                        arrayList.add(group2);
                        end = matcher2.end();
                    }
                } else {
                    group = str.substring(end);
                    Intrinsics.checkNotNullExpressionValue(group, "this as java.lang.String).substring(startIndex)");
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + group + "\" for: \"" + str + '\"').toString());
                }
            }
            return new MediaType(str, group, (String[]) arrayList.toArray(new String[0]));
        }
        throw new IllegalArgumentException(("No subtype found for: \"" + str + '\"').toString());
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        // Before API 31 an edge effect has no readable distance, so 0 is reported.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0F;
    }

    public static final Class toBoxedClass(KClassRef kClassRef) {
        Intrinsics.checkNotNullParameter(kClassRef, "<this>");
        Class cls = ((ClassReference) kClassRef).getJClass();
        // Primitive classes map to their wrappers, so int gives Integer; any other class is
        // returned unchanged.
        if (cls.isPrimitive()) {
            switch (cls.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return cls;
    }

    @NotNull
    public static final DependencyContainer getKoinInstance(@NotNull ComponentCallbacks componentCallbacks) {
        // The argument is not consulted. The global instance is returned, and calling this before
        // it is started throws.
        DependencyContainer koin = KoinPlatform.koinApp;
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    public static float applyEdgeEffectPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, f, f2);
        }
        // Before API 31 the pull is applied and the full delta f is reported as consumed.
        EdgeEffectCompat.onPull(edgeEffect, f, f2);
        return f;
    }

    /**
     * Truncates or zero-pads to newLength; a negative newLength throws.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        float[] copy = new float[newLength];
        System.arraycopy(source, 0, copy, 0, Math.min(newLength, length));
        return copy;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions leave without
        // a throws clause. No value is ever actually returned.
        throw (T) thrown;
    }
}

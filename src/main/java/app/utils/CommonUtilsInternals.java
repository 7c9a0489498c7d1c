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
import app.curve.CurveConstants;
import app.curve.CurveField;
import app.curve.CurvePoint;
import app.curve.FieldElement;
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
import j2.j_2;
import app.utils.a_2;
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
 * Members of the merged CommonUtils bag that are library internals (reflectasm/ASM method access,
 * okio AsyncTimeout queue, BouncyCastle F2m point decompression, okhttp status-line parsing) or
 * another SDK version's secure-channel request fields. Nothing calls them; this file stays on the
 * exclusion list.
 */
final class CommonUtilsInternals {

    /**
     * Parses "HTTP/1.0", "HTTP/1.1" or "ICY" status lines into protocol, code and message.
     * "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404, "Not Found". Anything else throws
     * ProtocolException.
     */
    public static c0.d_2 parseStatusLine(String statusLine) throws ProtocolException {
        boolean isHttp1 = dd.l_2.b0(statusLine, "HTTP/1.", false);
        qd.v_2 protocol = qd.v_2.HTTP_1_0;
        int codeStart;
        if (isHttp1) {
            int length = statusLine.length();
            codeStart = 9;
            // Needs nine characters with a space at index 8. The minor digit at index 7 must be 0
            // or 1.
            if (length < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = qd.v_2.HTTP_1_1;
            }
        } else {
            if (!dd.l_2.b0(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // ICY lines keep the HTTP_1_0 default and start the code right after "ICY ".
            codeStart = 4;
        }
        int length = statusLine.length();
        // The code is exactly three characters. A line ending right after it gets an empty
        // message.
        int codeEnd = codeStart + 3;
        if (length < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int code;
        try {
            String codeText = statusLine.substring(codeStart, codeEnd);
            code = Integer.parseInt(codeText);
        } catch (NumberFormatException numberFormatException) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        String message;
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Skips the space after the code.
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new c0.d_2(protocol, code, message, 6);
    }

    /**
     * Rebuilds a curve point from its compressed bytes. The whole array, read as an unsigned
     * big-endian integer, gives x. The low bit of the last byte chooses which root becomes y.
     * Throws IllegalArgumentException when no y exists for x.
     */
    public static CurvePoint decompressEcPoint(CurveField curveField, byte[] arrby) {
        int n10 = arrby.length;
        int n11 = 1;
        FieldElement expectedTrace = curveField.fromInteger(BigInteger.valueOf(arrby[n10 - 1] & 1));
        FieldElement x = curveField.fromInteger(new BigInteger(1, arrby));
        FieldElement trace = x;
        // Folds x by repeated square-and-add over its own bit length. x is negated unless the
        // result equals one.
        for (int i10 = 1; i10 < x.bitLength(); ++i10) {
            trace = trace.square().add(x);
        }
        if (!trace.equals(curveField.one)) {
            x = x.negate();
        }
        FieldElement y;
        // A zero x takes the zero element as y. The quadratic below is only solved for a non-zero
        // x.
        if (x.isZero()) {
            y = curveField.coeffC.zero();
        } else {
            // This is the right-hand side of z^2 + z = solution, built from x and the curve's
            // coeffC.
            FieldElement solution = x.square().twice().multiply(curveField.coeffC).add(curveField.one).add(x);
            solve: {
                // A zero right-hand side leaves solution at zero, which is itself a root.
                if (!solution.isZero()) {
                    FieldElement start = curveField.fromInteger(CurveConstants.NON_RESIDUE);
                    Random random = new Random();
                    int bits = solution.bitLength();
                    FieldElement candidate;
                    // Randomised search for a root of z^2 + z = solution.
                    do {
                        FieldElement randomElement = curveField.fromInteger(new BigInteger(bits, random));
                        FieldElement accumulator = solution;
                        candidate = start;
                        for (int i10 = 1; i10 <= bits - 1; ++i10) {
                            FieldElement squared = accumulator.square();
                            candidate = candidate.square().add(squared.multiply(randomElement));
                            accumulator = squared.add(solution);
                        }
                        // A non-zero accumulator after the fold means the equation has no root.
                        // solution becomes null and the point is rejected.
                        if (!accumulator.isZero()) {
                            solution = null;
                            break solve;
                        }
                    } while (candidate.square().add(candidate).isZero());
                    solution = candidate;
                }
            }
            if (solution != null) {
                FieldElement solutionTrace = solution;
                for (; n11 < solution.bitLength(); n11++) {
                    solutionTrace = solutionTrace.square().add(solution);
                }
                // Of solution and its negation, the one whose fold matches the bit from the last
                // byte is used. y is x times that root.
                y = x.multiply(!solutionTrace.equals(expectedTrace) ? solution.negate() : solution);
            } else {
                y = null;
            }
        }
        if (y == null) {
            throw new IllegalArgumentException("Invalid point compression");
        }
        return curveField.createPoint(x.toBigInteger(), y.toBigInteger());
    }

    /**
     * Appends data unchanged after three checks: non-null (-4225), even length from 2 to 1024
     * (-4226), and hexadecimal (-4227).
     */
    public static void appendHexField(TransactionRecord transactionRecord, StringBuilder stringBuilder) throws CryptoException {
        String string = transactionRecord.data;
        if (string != null) {
            if (string.length() != 0 && string.length() <= 1024 && string.length() % 2 == 0) {
                if (Util.isHexaDecimal(string)) {
                    stringBuilder.append(string);
                    return;
                }
                throw new CryptoException(-4227);
            }
            throw new CryptoException(-4226);
        }
        throw new CryptoException(-4225);
    }

    /**
     * Returns the front node once its remaining time is used up, and unlinks it. Returns null when
     * the caller should look again: after waiting out the front node's remaining time, or after an
     * idle wait that ended early or found a node. Returns the head itself only when the list
     * stayed empty for the full idle time.
     */
    public static ee.e takeFromDelayQueue() throws InterruptedException {
        ee.e head = ee.e.l;
        ee.e node = head.f;
        if (node == null) {
            long l10 = System.nanoTime();
            ee.e.i_2.await(ee.e.j, TimeUnit.MILLISECONDS);
            ee.e currentHead = ee.e.l;
            if (currentHead.f == null && System.nanoTime() - l10 >= ee.e.k) {
                return ee.e.l;
            }
            return null;
        }
        long l11 = System.nanoTime();
        long l12 = node.g - l11;
        if (l12 > 0L) {
            ee.e.i_2.await(l12, TimeUnit.NANOSECONDS);
            return null;
        }
        ee.e currentHead = ee.e.l;
        currentHead.f = node.f;
        node.f = null;
        return node;
    }

    /**
     * Only types 1 and 17 carry a challenge code; other types append nothing. It must be non-null
     * (-4228), 16 characters long (-4229) and hexadecimal (-4230).
     */
    public static void appendHexGroup(TransactionRecord transactionRecord, StringBuilder stringBuilder) throws CryptoException {
        byte type = transactionRecord.type;
        if (type != 1 && type != 17) {
            return;
        }
        String string = transactionRecord.challengeCode;
        if (string != null) {
            if (string.length() != 16) {
                throw new CryptoException(-4229);
            }
            if (Util.isHexaDecimal(string)) {
                stringBuilder.append(string);
                return;
            }
            throw new CryptoException(-4230);
        }
        throw new CryptoException(-4228);
    }

    /**
     * Appends 30 hex characters: 4 for the packed header, 4 for the serial prefix, 6 for the
     * serial digits and 16 for the device code. Error codes run from -4216 to -4224, and -4221 is
     * shared by both serial parts.
     */
    public static void appendEncodedBlock(TransactionRecord transactionRecord, StringBuilder stringBuilder) throws CryptoException {
        byte version = transactionRecord.version;
        if (version < 0 || version > 15) {
            throw new CryptoException(-4216);
        }
        byte category = transactionRecord.category;
        if (category < 0 || category > 63) {
            throw new CryptoException(-4217);
        }
        byte type = transactionRecord.type;
        if (type < 0 || type > 63) {
            throw new CryptoException(-4218);
        }
        // version (4 bits), category (6 bits) and type (6 bits) fill 16 bits. Values 1, 2, 3 give
        // 4096 + 128 + 3 = 0x1083.
        int n14 = (version << 12) + (category << 6) + type;
        stringBuilder.append(Util.bytesToHexa(new byte[]{(byte) (n14 >> 8 & 255), (byte) (n14 & 255)}));
        String serialNumber = transactionRecord.serialNumber;
        if (serialNumber == null) throw new CryptoException(-4219);
        if (serialNumber.length() != 10) throw new CryptoException(-4220);
        String prefix = serialNumber.substring(0, 3);
        char c10 = prefix.charAt(0);
        char c11 = prefix.charAt(1);
        char c12 = prefix.charAt(2);
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%";
        int n13 = alphabet.indexOf(c10);
        int n11 = alphabet.indexOf(c11);
        int n15 = alphabet.indexOf(c12);
        if (n13 == -1 || n11 == -1 || n15 == -1) throw new CryptoException(-4221);
        // The three prefix characters form a base-40 number over the alphabet, highest first.
        // "AB1" gives 10*1600 + 11*40 + 1 = 16441 = 0x4039. The largest value, 63999, still fits
        // in four hex digits.
        StringBuilder prefixHex = new StringBuilder(Integer.toHexString(n11 * 40 + n13 * 1600 + n15));
        while (prefixHex.length() < 4) {
            prefixHex.insert(0, '0');
        }
        stringBuilder.append(prefixHex);
        String digits = serialNumber.substring(3);
        if (!Util.isDecimal(digits)) throw new CryptoException(-4221);
        // Seven decimal digits reach at most 9999999 = 0x98967F, which fits the six-digit padding.
        StringBuilder digitsHex = new StringBuilder(Integer.toHexString(Integer.parseInt(digits)));
        while (digitsHex.length() < 6) {
            digitsHex.insert(0, '0');
        }
        stringBuilder.append(digitsHex);
        String deviceCode = transactionRecord.deviceCode;
        if (deviceCode == null) throw new CryptoException(-4222);
        if (deviceCode.length() != 16) throw new CryptoException(-4223);
        if (!Util.isHexaDecimal(deviceCode)) throw new CryptoException(-4224);
        stringBuilder.append(deviceCode);
    }

    /**
     * Builds or reuses a class named <type>MethodAccess that extends reflectasm's MethodAccess and
     * dispatches invoke(Object, int, Object[]) by method index. Index i is position i in the list
     * collected below. For a class, the list holds its declared non-private methods, then each
     * superclass's, excluding Object. For an interface, it holds its methods and those of its
     * superinterfaces.
     */
    public static void generateMethodAccess(Class<?> class_) {
        Class<?> current = class_;
        boolean isInterface = class_.isInterface();
        // Only primitives and void lack a superclass while being neither Object nor an interface.
        if (!isInterface && class_.getSuperclass() == null && class_ != Object.class) {
            throw new IllegalArgumentException("The type must not be an interface, a primitive type, or void.");
        }
        ArrayList<Method> arrayList = new ArrayList<Method>();
        if (!isInterface) {
            for (; current != Object.class; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    if (Modifier.isPrivate(method.getModifiers())) continue;
                    arrayList.add(method);
                }
            }
        } else {
            CommonUtils.collectNonPrivateMethods(class_, arrayList);
        }
        int size = arrayList.size();
        String[] arrstring = new String[size];
        Class<?>[][] arrclass = new Class[size][];
        Class<?>[] arrclass2 = new Class[size];
        for (int n10 = 0; n10 < size; ++n10) {
            Method method = arrayList.get(n10);
            arrstring[n10] = method.getName();
            arrclass[n10] = method.getParameterTypes();
            arrclass2[n10] = method.getReturnType();
        }
        String className = class_.getName();
        String accessClassName = className.concat("MethodAccess");
        // Names under java. are moved below reflectasm., since the JVM refuses user-defined
        // classes in java.* packages.
        if (accessClassName.startsWith("java.")) {
            accessClassName = "reflectasm.".concat(accessClassName);
        }
        a_2 loader = a_2.b(class_);
        Class<?> accessClass;
        // Lookup and definition share the loader's lock, so two threads cannot define the same
        // class twice.
        synchronized (loader) {
            accessClass = loader.d(accessClassName);
            if (accessClass == null) {
                String string = accessClassName.replace('.', '/');
                String string2 = className.replace('.', '/');
                j2.c_2 classWriter = new j2.c_2(1);
                // 196653 is class-file version 45.3, and 33 is public plus super.
                classWriter.f0(196653, 33, string, null, "com/esotericsoftware/reflectasm/MethodAccess", null);
                j_2 constructor = classWriter.h0(1, "<init>", "()V", null, null);
                constructor.E(25, 0);
                constructor.z(183, "com/esotericsoftware/reflectasm/MethodAccess", "<init>", "()V", false);
                constructor.q(177);
                constructor.y(0, 0);
                j_2 invoke = classWriter.h0(129, "invoke", "(Ljava/lang/Object;I[Ljava/lang/Object;)Ljava/lang/Object;", null, null);
                // With no methods, invoke only throws.
                if (!arrayList.isEmpty()) {
                    invoke.E(25, 1);
                    invoke.D(192, string2);
                    invoke.E(58, 4);
                    invoke.E(21, 2);
                    j2.i[] labels = new j2.i[size];
                    for (int n10 = 0; n10 < size; ++n10) {
                        labels[n10] = new j2.i();
                    }
                    j2.i defaultLabel = new j2.i();
                    // A table switch covers indices 0..size-1. Any other index reaches the default
                    // label and throws IllegalArgumentException naming the index.
                    invoke.B(0, size - 1, defaultLabel, labels);
                    StringBuilder builder = new StringBuilder(128);
                    for (int n11 = 0; n11 < size; ++n11) {
                        invoke.u(labels[n11]);
                        if (n11 == 0) {
                            invoke.o(1, 1, 0, new Object[]{string2}, null);
                        } else {
                            invoke.o(3, 0, 0, null, null);
                        }
                        invoke.E(25, 4);
                        builder.setLength(0);
                        builder.append('(');
                        Class<?>[] parameterTypes = arrclass[n11];
                        Class<?> returnType = arrclass2[n11];
                        for (int n10 = 0; n10 < parameterTypes.length; ++n10) {
                            invoke.E(25, 3);
                            invoke.s(16, n10);
                            invoke.q(50);
                            j2.k_2 type = j2.k_2.g(parameterTypes[n10]);
                            // Each Object[] argument is cast to its parameter type. Primitive
                            // parameters are cast to their wrapper and unboxed.
                            switch (type.a) {
                                default: {
                                    break;
                                }
                                case 10: {
                                    invoke.D(192, new String(type.b, type.c, type.d));
                                    break;
                                }
                                case 9: {
                                    invoke.D(192, type.e());
                                    break;
                                }
                                case 8: {
                                    invoke.D(192, "java/lang/Double");
                                    invoke.z(182, "java/lang/Double", "doubleValue", "()D", false);
                                    break;
                                }
                                case 7: {
                                    invoke.D(192, "java/lang/Long");
                                    invoke.z(182, "java/lang/Long", "longValue", "()J", false);
                                    break;
                                }
                                case 6: {
                                    invoke.D(192, "java/lang/Float");
                                    invoke.z(182, "java/lang/Float", "floatValue", "()F", false);
                                    break;
                                }
                                case 5: {
                                    invoke.D(192, "java/lang/Integer");
                                    invoke.z(182, "java/lang/Integer", "intValue", "()I", false);
                                    break;
                                }
                                case 4: {
                                    invoke.D(192, "java/lang/Short");
                                    invoke.z(182, "java/lang/Short", "shortValue", "()S", false);
                                    break;
                                }
                                case 3: {
                                    invoke.D(192, "java/lang/Byte");
                                    invoke.z(182, "java/lang/Byte", "byteValue", "()B", false);
                                    break;
                                }
                                case 2: {
                                    invoke.D(192, "java/lang/Character");
                                    invoke.z(182, "java/lang/Character", "charValue", "()C", false);
                                    break;
                                }
                                case 1: {
                                    invoke.D(192, "java/lang/Boolean");
                                    invoke.z(182, "java/lang/Boolean", "booleanValue", "()Z", false);
                                }
                            }
                            builder.append(type.e());
                        }
                        builder.append(')');
                        builder.append(j2.k_2.f(returnType));
                        int opcode;
                        // 185, 184 and 182 are the JVM invokeinterface, invokestatic and
                        // invokevirtual opcodes. The last argument marks an interface owner.
                        if (isInterface) {
                            opcode = 185;
                        } else if (Modifier.isStatic(arrayList.get(n11).getModifiers())) {
                            opcode = 184;
                        } else {
                            opcode = 182;
                        }
                        invoke.z(opcode, string2, arrstring[n11], builder.toString(), opcode == 185);
                        // Primitive results are boxed, and a void method returns null.
                        switch (j2.k_2.g(returnType).a) {
                            default: {
                                break;
                            }
                            case 8: {
                                invoke.z(184, "java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false);
                                break;
                            }
                            case 7: {
                                invoke.z(184, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false);
                                break;
                            }
                            case 6: {
                                invoke.z(184, "java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false);
                                break;
                            }
                            case 5: {
                                invoke.z(184, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
                                break;
                            }
                            case 4: {
                                invoke.z(184, "java/lang/Short", "valueOf", "(S)Ljava/lang/Short;", false);
                                break;
                            }
                            case 3: {
                                invoke.z(184, "java/lang/Byte", "valueOf", "(B)Ljava/lang/Byte;", false);
                                break;
                            }
                            case 2: {
                                invoke.z(184, "java/lang/Character", "valueOf", "(C)Ljava/lang/Character;", false);
                                break;
                            }
                            case 1: {
                                invoke.z(184, "java/lang/Boolean", "valueOf", "(Z)Ljava/lang/Boolean;", false);
                                break;
                            }
                            case 0: {
                                invoke.q(1);
                            }
                        }
                        invoke.q(176);
                    }
                    invoke.u(defaultLabel);
                    invoke.o(3, 0, 0, null, null);
                }
                invoke.D(187, "java/lang/IllegalArgumentException");
                invoke.q(89);
                invoke.D(187, "java/lang/StringBuilder");
                invoke.q(89);
                invoke.v("Method not found: ");
                invoke.z(183, "java/lang/StringBuilder", "<init>", "(Ljava/lang/String;)V", false);
                invoke.E(21, 2);
                invoke.z(182, "java/lang/StringBuilder", "append", "(I)Ljava/lang/StringBuilder;", false);
                invoke.z(182, "java/lang/StringBuilder", "toString", "()Ljava/lang/String;", false);
                invoke.z(183, "java/lang/IllegalArgumentException", "<init>", "(Ljava/lang/String;)V", false);
                invoke.q(191);
                invoke.y(0, 0);
                accessClass = loader.a(accessClassName, classWriter.e0());
            }
        }
        try {
            if (accessClass.newInstance() == null) {
                throw null;
            }
            throw new ClassCastException();
        }
        catch (Throwable throwable) {
            throw new RuntimeException(Messages.format("Error constructing method access class: ", accessClassName), throwable);
        }
    }
}

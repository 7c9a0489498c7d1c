/*
 * Groups static helpers that screens, parcel writers and activation code call without an instance;
 * only the four abstract reflective lookups need a subclass. The crypto entry points
 * (parseHexInput, completeTransaction, computeChallengeResponse, prepareSessionData and
 * runSigningOperation) catch their own failures and return a result object instead of throwing,
 * with code 0 meaning success. The parcel writers share one field layout: writeFieldHeader
 * reserves a length slot and finishFieldWrite patches it, so the two must be called as a pair
 * around each field body. deriveToken and deriveSession at the end turn a nonzero code into an
 * IllegalStateException.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;


import app.reactive.FieldArithmetic;




import app.codec.CryptoCore;
import app.codec.ErrorFrame;
import app.codec.FrameFlags;
import app.codec.ParserState;
import app.codec.ProtocolException2;
import app.codec.SettingsState;


import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import app.crypto2.CryptoException;
import app.crypto2.KeyedData;

import data.DataBlock;

import detect.DetectionResult;



import app.flow.BaseFlowActivity;






import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import app.model2.TransactionRecord;


import org.jetbrains.annotations.NotNull;

import outcome.OperationResult;




import app.protocol2.HeaderBlock;
import app.protocol2.LabeledBlock;
import app.protocol2.NamedBlock;
import app.protocol2.SessionBlock;





import session.DualResult;


import app.emoji.ActivationValidator;


/**
 * Shared, static helper utilities; subclasses supply the reflective lookups.
 */
public abstract class CommonUtils {

    /**
     * The four abstract lookups are the only instance members; every other member is static and
     * works without a subclass.
     */
    public abstract boolean isSupportedType(Class<?> type);

    public abstract String[] lookupFieldNames(Class<?> type);

    public abstract Constructor<?> lookupConstructor(Class<?> type);

    public abstract Method lookupMethod(Class<?> type, Field field);


    public static Context appContext;

    public static SessionBlock parseHexInput(String hexInput) {
        OperationResult result;
        try {
            // A null input becomes error -4213, which the switch below reports as -4067.
            if (hexInput == null) {
                throw new CryptoException(-4213);
            }
            // Non-hex text is rejected as -4214 before any byte conversion, so hexaToBytes only
            // ever sees valid hex.
            if (!Util.isHexaDecimal(hexInput)) {
                throw new CryptoException(-4214);
            }
            TransactionRecord txData = new TransactionRecord();
            txData.label = hexInput;
            byte[] rawData = Util.hexaToBytes(hexInput);
            // Both validators fill the record from the decoded bytes; a CryptoException they throw
            // keeps its own code, and any other exception becomes a generic OperationResult.
            ActivationValidator.validateFields(txData, rawData);
            ActivationValidator.verifyChecksum(txData, rawData);
            // Only records with a nonzero mode carry a signature, taken from the last 8 bytes. For
            // example, a 40-byte input gives bytes 32 to 39 as 16 hex characters.
            if (txData.modeCode != 0) {
                byte[] signBytes = new byte[8];
                System.arraycopy(rawData, rawData.length - 8,
                        signBytes, 0, 8);
                txData.signature = Util.bytesToHexa(signBytes);
            }
            result = new OperationResult(0);
            result.payload = txData;
        } catch (CryptoException e) {
            result = new OperationResult(e.errorCode);
        } catch (Exception e) {
            result = new OperationResult(e);
        }
        // On success, the nine fields are copied one by one into a fresh record, and that copy,
        // not the parsed object, goes into the returned block.
        if (result.code == 0) {
            TransactionRecord source = (TransactionRecord) result.payload;
            TransactionRecord copy = new TransactionRecord();
            copy.signature = source.signature;
            copy.sessionId = source.sessionId;
            copy.extraData = source.extraData;
            copy.statusCode = source.statusCode;
            copy.nonce = source.nonce;
            copy.modeCode = source.modeCode;
            copy.typeCode = source.typeCode;
            copy.label = source.label;
            copy.token = source.token;
            SessionBlock block = new SessionBlock(0);
            block.session = copy;
            return block;
        }
        // Internal codes -4215, -4214 and -4213 map to -4069, -4068 and -4067. Any other failure
        // gets the no-argument SessionBlock.
        switch (result.code) {
            case -4215:
                return new SessionBlock(-4069);
            case -4214:
                return new SessionBlock(-4068);
            case -4213:
                return new SessionBlock(-4067);
            default:
                return new SessionBlock();
        }
    }

    /** Wraps the given object in a synthetic "200 OK" HTTP response. */
    public static final void navigateToActivity(@NotNull BaseFlowActivity baseFlowActivity, @NotNull Class<?> nextClass) {
        // Builds an explicit intent for nextClass, starts it and then finishes the current screen.
        startActivityThenFinish((Activity) baseFlowActivity, new Intent((Context) baseFlowActivity, (Class<?>) nextClass));
    }

    /**
     * Starts the given intent and finishes the current activity.
     *
     * @param intent The intent for the activity to navigate to
     */
    public static final void startActivityThenFinish(@NotNull Activity activity, @NotNull Intent intent) {
        // Fails at once on a null activity, before any navigation happens.
        Intrinsics.checkNotNullParameter((Object) activity, "<this>");
        // The new activity is started before finish, so the current one ends only after the launch
        // has been requested.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts the given activity class and finishes every activity of the current
     * task affinity.
     */
    public static final void startActivityClearingStack(@NotNull BaseFlowActivity baseFlowActivity, @NotNull Class<?> nextClass) {
        baseFlowActivity.startActivity(new Intent((Context) baseFlowActivity, (Class<?>) nextClass));
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back cannot return to them.
        baseFlowActivity.finishAffinity();
    }

    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        // A null value writes nothing at all, so a reader sees the field as absent rather than
        // empty.
        if (bundle == null) {
            return;
        }
        // The field id and a length slot come first. Once the bundle is written, finishFieldWrite
        // fills that slot with the byte count.
        int writeFieldHeader = writeFieldHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishFieldWrite(parcel, writeFieldHeader);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int writeFieldHeader = writeFieldHeader(parcel, i);
        // The flags in i2 pass straight to the object's own writeToParcel.
        parcelable.writeToParcel(parcel, i2);
        finishFieldWrite(parcel, writeFieldHeader);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int writeFieldHeader = writeFieldHeader(parcel, i);
        parcel.writeString(str);
        finishFieldWrite(parcel, writeFieldHeader);
    }

    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelables, int i2) {
        if (parcelables == null) {
            return;
        }
        int writeFieldHeader = writeFieldHeader(parcel, i);
        int length = parcelables.length;
        // The element count comes first. Each element then starts with one int: 0 marks a null,
        // and for any other element that int is the byte size of its content.
        parcel.writeInt(length);
        int i3 = 0;
        while (i3 < length) {
            Parcelable parcelable = parcelables[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // each element is prefixed with its size, patched in after writing
                int dataPosition = parcel.dataPosition();
                // A placeholder 1 holds the slot. For example, slot at 200, content from 204 to
                // 240: the slot is rewritten to 36, then the position returns to 240.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
            i3++;
        }
        finishFieldWrite(parcel, writeFieldHeader);
    }

    public static int writeFieldHeader(Parcel parcel, int i) {
        // Setting all 16 high bits marks this header as one followed by a separate length int. The
        // field id must fit in the low 16 bits.
        parcel.writeInt(i | 0xffff0000);
        // Placeholder length, overwritten by finishFieldWrite. The returned position is where the
        // field body starts.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishFieldWrite(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // i - 4 is the placeholder written by writeFieldHeader. For example, body start 108 and
        // end 128 write 20 at 104, then the position goes back to 128.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeIntPackedHeader(Parcel parcel, int i, int i2) {
        // Packs the id into the low 16 bits and the size into the high 16. For example, id 3 with
        // size 4 gives 0x00040003. An id wider than 16 bits would run into the size bits.
        parcel.writeInt(i | (i2 << 16));
    }

    public static int readFully(InputStream inputStream, byte[] buffer, int i) throws IOException {
        int i2 = 0;
        // A single read may return fewer bytes than asked, so reading repeats until i bytes have
        // arrived. The buffer must hold at least i bytes.
        while (i2 < i) {
            int read = inputStream.read(buffer, i2, i - i2);
            // At end of stream the loop stops early. The result is below i only in that case, and
            // is 0 when i is 0 or the stream is already exhausted.
            if (read < 0) {
                break;
            }
            i2 += read;
        }
        return i2;
    }

    public static String readEncodedLiteralOne() {
        byte[] decoded = new byte[15];
        int[] encoded = new int[15];
        encoded[0] = 227;
        encoded[1] = 204;
        encoded[2] = 198;
        encoded[3] = 208;
        encoded[4] = 205;
        encoded[5] = 203;
        encoded[6] = 198;
        encoded[7] = 233;
        encoded[8] = 199;
        encoded[9] = 219;
        encoded[10] = 241;
        encoded[11] = 214;
        encoded[12] = 205;
        encoded[13] = 208;
        encoded[14] = 199;
        for (int i = 0; i < 15; i++) {
            // The index terms add and subtract i and cancel, so each byte is the table value XORed
            // with a fixed constant and masked to 8 bits. The String uses the platform default
            // charset.
            decoded[i] = (byte) ((i + ((encoded[i] ^ 162) - i)) & 255);
        }
        return new String(decoded);
    }

    public static String readEncodedLiteralTwo() {
        byte[] decoded = new byte[2];
        int[] encoded = new int[2];
        encoded[0] = 2;
        encoded[1] = 231;
        for (int i = 0; i < 2; i++) {
            // As above, i cancels out: each byte is the table value minus a fixed constant, masked
            // to 8 bits.
            decoded[i] = (byte) ((i + ((encoded[i] - 64) - i)) & 255);
        }
        return new String(decoded);
    }

    public static String readEncodedLiteralThree() {
        byte[] decoded = new byte[2];
        int[] encoded = new int[2];
        encoded[0] = 126;
        encoded[1] = 100;
        for (int i = 0; i < 2; i++) {
            // Same scheme again with a different subtracted constant.
            decoded[i] = (byte) ((i + ((encoded[i] - 188) - i)) & 255);
        }
        return new String(decoded);
    }

    public static ErrorFrame completeTransaction(byte[] data, byte[] key, TransactionRecord transactionRecord, String str) {
        ErrorFrame errorFrame;
        DualResult processTransaction;
        try {
            boolean validPhase = true;
            if (transactionRecord != null) {
                byte b = transactionRecord.statusCode;
                // Records whose status is 0 or 1 are refused with -4070 before any processing.
                if (b == (byte) 0 || b == (byte) 1) {
                    throw new ProtocolException2(-4070);
                }
            }
            processTransaction = CryptoCore.processTransaction(data, key, transactionRecord, str, true);
            byte b2 = ((FrameFlags) processTransaction.frameFlags).phase;
            // Only phases 1 and 3 count as completed. Any other phase ends in -4031, after the
            // result has been released.
            if (!(b2 == (byte) 1 || b2 == (byte) 3)) {
                validPhase = false;
            }
            processTransaction.release();
            if (validPhase) {
                String sessionId = transactionRecord.sessionId;
                errorFrame = new ErrorFrame(0);
                // On success the payload is the record's session id, which deriveToken reads as
                // the push message text.
                errorFrame.payload = sessionId;
                return errorFrame;
            }
            throw new ProtocolException2(-4031);
        } catch (ProtocolException2 e) {
            errorFrame = new ErrorFrame(e.errorNumber);
            return errorFrame;
        } catch (Exception unused) {
        }
        errorFrame = new ErrorFrame();
        return errorFrame;
    }

    public static LabeledBlock computeChallengeResponse(byte[] data, byte[] key, TransactionRecord transactionRecord, String str) {
        LabeledBlock labeledBlock;
        try {
            // The state is reset and all four inputs are checked first. Any problem from these
            // calls becomes a ProtocolException2 code or the generic failure block.
            CryptoCore.initState(null, 0);
            CryptoCore.validateInputs(data, key, transactionRecord, str);
            byte b = transactionRecord.statusCode;
            // Only status 3 or 1 may answer a challenge; a record with mode 0 gets -4085.
            if (b != (byte) 3 && b != (byte) 1) {
                throw new ProtocolException2(-4070);
            }
            if (transactionRecord.modeCode == (byte) 0) {
                throw new ProtocolException2(-4085);
            }
            KeyedData deriveKeyData = FieldArithmetic.deriveKeyData((byte) 3, CryptoCore.decodeHex(transactionRecord.label));
            int flags = deriveKeyData.flags;
            // A nonzero flag value is thrown as a plain Exception, so the caller gets the
            // no-argument LabeledBlock rather than a specific code.
            if (flags != 0) {
                throw new Exception(String.valueOf(flags));
            }
            byte[] derived = deriveKeyData.data;
            String[] blocks = new String[4];
            byte[] chunk = new byte[8];
            // The first 32 derived bytes are split into four 8-byte blocks: bytes 0-7, 8-15, 16-23
            // and 24-31. The chunk buffer is overwritten on each pass, so each block is encoded
            // before the next copy. Fewer than 32 bytes makes arraycopy throw, which ends in the
            // generic failure.
            for (int i = 0; i < 4; i++) {
                System.arraycopy(derived, i * 8, chunk, 0, 8);
                blocks[i] = CryptoCore.encodeBlock(chunk);
            }
            labeledBlock = CryptoCore.buildResponse(data, key, null, 0, blocks, str);
        } catch (ProtocolException2 e) {
            labeledBlock = new LabeledBlock(e.errorNumber);
        } catch (Exception unused) {
            labeledBlock = new LabeledBlock();
        }
        CryptoCore.clearBytes(null);
        return labeledBlock;
    }

    public static HeaderBlock prepareSessionData(byte[] data, byte[] key) {
        HeaderBlock headerBlock;
        try {
            DualResult session;
            // At least one of data and key is required; with both null the result is -4017.
            if (data == null && key == null) {
                throw new ProtocolException2(-4017);
            }
            // Without a key the session opens from data alone; otherwise the keyed open is used.
            if (key == null) {
                session = CryptoCore.openSession(data);
            } else {
                session = CryptoCore.openSessionWithKey(data, key);
            }
            FrameFlags frameFlags = (FrameFlags) session.frameFlags;
            headerBlock = new HeaderBlock(0);
            CryptoCore.applyResult(session, false);
            System.currentTimeMillis();
            CryptoCore.decodeBlock((ParserState) session.parserState);
            // The header block carries only the frame's flag bits. If decoding any parser state
            // below throws, the whole result becomes the generic HeaderBlock.
            headerBlock.flags = frameFlags.flagBits;
            DataBlock[] dataBlocks = new DataBlock[session.count];
            ParserState[] parserStates = (ParserState[]) session.parserStates;
            for (int i = 0; i < session.count; i++) {
                dataBlocks[i] = CryptoCore.decodeBlock(parserStates[i]);
            }
        } catch (ProtocolException2 e) {
            headerBlock = new HeaderBlock(e.errorNumber);
        } catch (Exception unused) {
            headerBlock = new HeaderBlock();
        }
        return headerBlock;
    }

    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        // True only when every bit of i is set in the event source. For example, mask 0x1002
        // matches source 0x1002 but not 0x0002.
        return (motionEvent.getSource() & i) == i;
    }

    public static boolean isUtf8LeadByte(byte b) {
        // A signed byte above -65 is anything outside 0x80 to 0xBF, the UTF-8 continuation range.
        // So ASCII (0 to 127) and the lead bytes 0xC0 to 0xFF (-64 to -1) return true.
        return b > (byte) -65;
    }

    public static NamedBlock runSigningOperation(TransactionRecord transactionRecord, String str, String str2, byte b) {
        NamedBlock namedBlock;
        try {
            byte[] keyBytes;
            // The checks run in order: a null record gives -4067, a nonzero status -4070, and a
            // mode byte b outside 0 to 2 gives -4072.
            if (transactionRecord == null) {
                throw new ProtocolException2(-4067);
            } else if (transactionRecord.statusCode != (byte) 0) {
                throw new ProtocolException2(-4070);
            } else if (b < (byte) 0 || b > (byte) 2) {
                throw new ProtocolException2(-4072);
            } else {
                DetectionResult detectKeyInfo = CryptoCore.detectKeyInfo(transactionRecord);
                keyBytes = (byte[]) detectKeyInfo.primary;
                // If a key is already stored, str must decode to the same length and match it byte
                // for byte outside indices 6 to 8; otherwise the result is -4073.
                if (keyBytes != null && keyBytes.length > 0) {
                    byte[] decodeHex = CryptoCore.decodeHex(str);
                    if (decodeHex.length != keyBytes.length) {
                        throw new ProtocolException2(-4073);
                    }
                    // bytes 6 to 8 may differ
                    boolean matches = true;
                    for (int i = 0; i < decodeHex.length; i++) {
                        if (decodeHex[i] != keyBytes[i] && (i < 6 || i > 8)) {
                            matches = false;
                            break;
                        }
                    }
                    if (!matches) {
                        throw new ProtocolException2(-4073);
                    }
                }
                // With no stored key, the hex str itself becomes the key.
                if (keyBytes == null || keyBytes.length == 0) {
                    keyBytes = CryptoCore.decodeHex(str);
                }
                CryptoCore.storeKey(keyBytes, (byte[]) detectKeyInfo.secondary);
                DualResult deriveSession = CryptoCore.deriveSession(transactionRecord.token, keyBytes);
                SettingsState settingsState = (SettingsState) deriveSession.settings;
                FrameFlags frameFlags = (FrameFlags) deriveSession.frameFlags;
                // A session whose settings are not ready ends in -4075.
                if (settingsState.ready) {
                    frameFlags.verified = true;
                    byte[] payload = settingsState.payload;
                    // usePrimary picks unwrapping or wrapping of the payload. The result is mixed
                    // with the secret's bytes, and the intermediate arrays are cleared as soon as
                    // they are used.
                    byte[] unwrapped = settingsState.usePrimary ? CryptoCore.unwrapKey(payload) : CryptoCore.wrapKey(payload);
                    byte[] mixed = CryptoCore.mixBytes(unwrapped, settingsState.secret.getBytes());
                    CryptoCore.clearBytes(unwrapped);
                    frameFlags.sessionKey = CryptoCore.computeMac(false, mixed, (byte[]) detectKeyInfo.tertiary, (byte) 1, null);
                    CryptoCore.clearBytes(mixed);
                    CryptoCore.bindSession(deriveSession, detectKeyInfo);
                    byte[] requestPayload = CryptoCore.buildPayload(deriveSession, str2);
                    // The request MAC is keyed with the session key computed above, which is why
                    // clearing that key must come after this line and not before.
                    frameFlags.mac = CryptoCore.computeMac(true, requestPayload, frameFlags.sessionKey, (byte) 2, null);
                    CryptoCore.clearBytes(frameFlags.sessionKey);
                    frameFlags.keyIndex = CryptoCore.mapFlag(b);
                    frameFlags.phase = (byte) 1;
                    LabeledBlock exchange = CryptoCore.exchange(keyBytes, CryptoCore.extractKey(deriveSession), requestPayload, transactionRecord.nonce, str2);
                    int status = exchange.code;
                    CryptoCore.clearBytes(requestPayload);
                    // A nonzero exchange status is rethrown as a ProtocolException2, so it becomes
                    // the returned block's error number.
                    if (status != 0) {
                        throw new ProtocolException2(status);
                    }
                    String label = exchange.label;
                    // The response data is copied before the keyed open. The resulting session is
                    // set to phase 4, its key extracted, and the session released before
                    // returning.
                    DualResult responseSession = CryptoCore.openSessionWithKey(keyBytes, CryptoCore.copyBytes(exchange.data));
                    ((FrameFlags) responseSession.frameFlags).phase = (byte) 4;
                    byte[] extractKey = CryptoCore.extractKey(responseSession);
                    namedBlock = new NamedBlock(extractKey, 0, 0);
                    // The block gets its own copy of the key bytes, together with the exchange
                    // label as its name.
                    namedBlock.key = CryptoCore.copyBytes(keyBytes);
                    namedBlock.name = label;
                    responseSession.release();
                    return namedBlock;
                }
                throw new ProtocolException2(-4075);
            }
        } catch (ProtocolException2 e) {
            namedBlock = new NamedBlock(e.errorNumber);
        } catch (Exception unused) {
            namedBlock = new NamedBlock();
        }
        return namedBlock;
    }

    /** The scan screen's name for errorcodes.ErrorCodeMapper.toErrorInfo: the app error of an SDK error. */
    public static app.error.ErrorInfo toErrorInfo(com.dorsadex.crontoframework.sdk.model.error.ErrorType errorType) {
        return errorcodes.ErrorCodeMapper.toErrorInfo(errorType);
    }

    /** The views' name for androidx.viewbinding.ViewBindings.findChildViewById (ScanFragment, GifFragment). */
    public static android.view.View findChildViewById(android.view.View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** A flag in the secure store (prefs.PrefsHelper.putBoolean; StorageMigrator's and BackgroundTask's name). */
    public static void putBoolean(app.keystore.storage.StorageSession session, String key, boolean value) {
        prefs.PrefsHelper.putBoolean(session, key, value);
    }

    /** The key flags byte of an activation's session (push messages, activation-id path): prepareSessionData's flags. */
    public static app.codec.PushSessionData readKeyInfo(byte[] data, byte[] key) {
        app.codec.PushSessionData info = new app.codec.PushSessionData();
        // The code of prepareSessionData is not checked here; a failure block's flags are copied
        // unchanged.
        info.keyByte = prepareSessionData(data, key).flags;
        return info;
    }

    /** The decrypted text of a push message of an activation (completeTransaction); a failure throws IllegalStateException. */
    public static app.codec.PushSessionData deriveToken(byte[] data, byte[] key, TransactionRecord transactionRecord, String str) {
        ErrorFrame frame = completeTransaction(data, key, transactionRecord, str);
        // Any nonzero code, including the one from the generic failure frame, becomes an exception
        // that carries that code.
        if (frame.code != 0) {
            throw new IllegalStateException("Push message not readable: " + frame.code);
        }
        app.codec.PushSessionData token = new app.codec.PushSessionData();
        token.token = (String) frame.payload;
        return token;
    }

    /** The response code over a push message of an activation (computeChallengeResponse); a failure throws IllegalStateException. */
    public static app.codec.PushSessionData deriveSession(byte[] data, byte[] key, TransactionRecord transactionRecord, String str) {
        LabeledBlock response = computeChallengeResponse(data, key, transactionRecord, str);
        // On success only the response label is kept, stored as the session string.
        if (response.code != 0) {
            throw new IllegalStateException("No response to push message: " + response.code);
        }
        app.codec.PushSessionData session = new app.codec.PushSessionData();
        session.session = response.label;
        return session;
    }
}

/*
 * Static entry point that must be initialized with an Android Context before use. initDataStore
 * stores the context, builds the crypto context on a private SharedPreferences file plus the
 * device Android ID, creates the reader, modifier, notification reader and message builder, then
 * sets a flag. Each public static method forwards to the Companion, which keeps no state of its
 * own and reads the outer static fields. The getters and both process methods throw
 * IllegalStateException until initDataStore has completed once. Scanned image bytes and typed
 * challenge strings are decoded through CrontoUtils and mapped to a Message.
 */
package com.dorsadex.crontoframework.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.annotation.Keep;

import com.dorsadex.crontoframework.sdk.core.decoding.errors.DecodeException;
import com.dorsadex.crontoframework.sdk.core.decoding.errors.ImageException;
import com.dorsadex.crontoframework.sdk.core.decoding.errors.ImageFormatException;
import com.dorsadex.crontoframework.sdk.core.decoding.errors.ProtocolException;
import com.dorsadex.crontoframework.sdk.core.decoding.errors.TransactionException;
import com.dorsadex.crontoframework.sdk.core.transaction.errors.ValidationException;
import com.dorsadex.crontoframework.sdk.model.message.Message;
import com.dorsadex.crontoframework.sdk.state.modifier.StateModifier;
import com.dorsadex.crontoframework.sdk.state.reader.NotificationReader;
import com.dorsadex.crontoframework.sdk.state.reader.StateReader;

import java.util.Objects;

import codec.text.bytes.convert.ByteUtils;
import cronto.sdk.framework.impl.engine.context.ApplicationContextHolder;
import cronto.sdk.framework.impl.engine.context.holder.ResultHolder;
import cronto.sdk.framework.impl.engine.crypto.CryptoContext;
import cronto.sdk.framework.impl.engine.crypto.SharedPrefsStore;
import cronto.sdk.framework.impl.engine.decoding.DecodedFrame;
import cronto.sdk.framework.impl.engine.result.codes.ResultCodes;
import cronto.sdk.framework.impl.message.builder.mobile.MobileTransactionMessageBuilder;
import cronto.sdk.framework.impl.message.mapping.mapper.MessageMapper;
import cronto.sdk.framework.impl.state.modifier.ActivationStateModifier;
import cronto.sdk.framework.impl.state.reader.NotificationReaderImpl;
import cronto.sdk.framework.impl.state.reader.StateReaderImpl;
import cronto.sdk.framework.impl.transaction.TransactionResult;
import cronto.utils.calc.transaction.CrontoUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CrontoSDK {

    /**
     * Set to true only at the end of initDataStore and never reset; every getter and processing
     * call checks it.
     */
    private static boolean isDataStoreInitialized = false;
    /**
     * These four fields are null before the first initDataStore call and get new instances on each
     * later call.
     */
    private static StateReaderImpl stateReader;
    private static ActivationStateModifier stateModifier;
    private static NotificationReader notificationReader;
    private static MobileTransactionMessageBuilder mobileTransactionMessageBuilder;
    /**
     * Built with a null marker; it only forwards to the outer static fields, so this one instance
     * serves all callers.
     */
    public static final Companion Companion = new Companion(null);

    // accessor used by other classes to read the message builder
    public static final MobileTransactionMessageBuilder access$getMobileTransactionMessageBuilder$cp() {
        // Reads the builder without checkInitialized, so it returns null before initDataStore has
        // run.
        return mobileTransactionMessageBuilder;
    }

    /**
     * getter for the {@link StateReader}
     *
     * @return state reader
     */
    @Keep
    public static final StateReader getStateReader() {
        return Companion.getStateReader();
    }

    /**
     * getter for the {@link StateModifier}
     *
     * @return state modifier
     */
    @Keep
    public static final StateModifier getActivationStateModifier() {
        return Companion.getActivationStateModifier();
    }

    /**
     * getter for the {@link NotificationReader}
     *
     * @return notification reader
     */
    @Keep
    public static final NotificationReader getNotificationReader() {
        return Companion.getNotificationReader();

    }

    /**
     * data store initialization
     *
     * @param context application context
     */
    @Keep
    public static final void initDataStore(final Context context) {
        Companion.initDataStore(context);
    }

    /**
     * processing the image represented raw byte array
     *
     * @param buffer image byte array
     * @param offset offset to read
     * @param length length to read
     * @return cronto message
     */
    @Keep
    public static final Message processImageBuffer(final byte[] buffer, final int offset, final int length) {
        return Companion.processImageBuffer(buffer, offset, length);
    }

    /**
     * processing the challenge code
     * @param challenge  challenge code
     * @return cronto message

     * @throws TransactionException transaction exception
     * @throws ValidationException validation exception
     */
    @Keep
    public static final Message processTransactionMessage(final String challenge) throws TransactionException, ValidationException {
        return Companion.processTransactionMessage(challenge);
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; it matches the Kotlin-style constructor call used for
         * the Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {

        }

        @Keep
        public final Message processTransactionMessage(String challenge) throws TransactionException, ValidationException {
            // Throws IllegalStateException before touching CryptoContext if initDataStore has not
            // completed.
            checkInitialized();

            // The challenge text becomes bytes and then a boolean array, which is the input form
            // decodeTransaction takes.
            byte[] inputBytes = ByteUtils.toBytes(challenge);

            boolean[] booleanArrayNotification = CrontoUtils.toBooleanArray(inputBytes);
            // Uses the CryptoContext singleton set up by initDataStore; any TransactionException
            // or ValidationException from these calls reaches the caller unchanged, unlike
            // processImageBuffer, which turns errors into result codes.
            TransactionResult decodeResult = CrontoUtils.decodeTransaction(CryptoContext.getInstance(), booleanArrayNotification);
            return new MessageMapper().map(decodeResult);
        }

        @Keep
        public final Message processImageBuffer(byte[] buffer, int offset, int length) {
            checkInitialized();

            // Each branch below assigns a result code object, so the mapper receives either a
            // TransactionResult or null.
            TransactionResult decodeResult;
            try {
                // Fetched outside the inner try, so a failure here skips the error-code mapping
                // and lands in the outer catch.
                CryptoContext cryptoContext = CryptoContext.getInstance();
                try {
                    DecodedFrame frame = CrontoUtils.decodeImageFrame(buffer, offset, length);
                    // A partial frame is not decoded further; its text is written onto the object
                    // referenced by ResultCodes.partialResult, and that object goes to the mapper.
                    if (frame.partial) {
                        String text = frame.text;
                        decodeResult = ResultCodes.partialResult;
                        decodeResult.text = text;
                    } else {
                        // Only a complete frame is decoded with the crypto context to produce the
                        // full result.
                        decodeResult = CrontoUtils.decodeFrameResult(cryptoContext, frame);
                    }
                } catch (ImageException e) {
                    // Catch clauses are tried top to bottom, so each specific exception gets its
                    // own result code and anything else falls to generalError.
                    decodeResult = ResultCodes.imageError;
                } catch (ImageFormatException e) {
                    decodeResult = ResultCodes.imageFormatError;
                } catch (DecodeException e) {
                    decodeResult = ResultCodes.decodeError;
                } catch (ProtocolException e) {
                    decodeResult = ResultCodes.protocolError;
                } catch (Exception e) {
                    decodeResult = ResultCodes.generalError;
                }
                if ((Object) decodeResult instanceof ResultHolder) {
                    Objects.requireNonNull((ResultHolder) (Object) decodeResult);
                }
            } catch (Exception e) {
                // Reached only by exceptions outside the inner try, such as from
                // CryptoContext.getInstance; the mapper is then given null.
                decodeResult = null;
            }

            return new MessageMapper().map(decodeResult);
        }

        /**
         * Shared guard for the getters and both process methods.
         */
        public final void checkInitialized() {
            if (!isDataStoreInitialized) {
                throw new IllegalStateException("DataStore is not initialized");
            }
        }

        @Keep
        public final StateModifier getActivationStateModifier() {
            checkInitialized();

            return stateModifier;
        }

        @Keep
        public final NotificationReader getNotificationReader() {
            checkInitialized();

            return notificationReader;
        }

        @Keep
        public final StateReader getStateReader() {
            checkInitialized();

            return stateReader;
        }

        @Keep
        public final void initDataStore(Context context) {
            // Rejects a null context before any state is touched, so a failing call leaves the
            // earlier state in place.
            Intrinsics.checkNotNullParameter(context, "context");

            ApplicationContextHolder instance = ApplicationContextHolder.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "ApplicationContextHolder.getInstance()");
            // The holder keeps the context exactly as passed, while the preferences and Android ID
            // below come from the application context.
            instance.context = context;

            Context applicationContext = context.getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; it backs the
            // SharedPrefsStore below.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("cronto_prefs", 0);

            // The Android ID is handed to the store together with the preferences.
            String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");


            // The crypto context is rebuilt only when it has no store or the store's
            // androidIdForMacMismatch is null; otherwise the existing context and store are kept
            // across repeated initDataStore calls.
            if(CryptoContext.getInstance().store ==null || CryptoContext.instance.store.androidIdForMacMismatch==null){
                CryptoContext.instance = null;
                CryptoContext.instance = new CryptoContext();
                CryptoContext.instance.store = new SharedPrefsStore(sharedPreferences, string);
                CryptoContext.instance.initialize();

            }


            // Fresh instances on every call; a reference a caller kept from an earlier getter
            // still points to the old object.
            stateReader = new StateReaderImpl();
            stateModifier = new ActivationStateModifier();
            notificationReader = new NotificationReaderImpl();
            // Only the message builder receives the context directly.
            mobileTransactionMessageBuilder = new MobileTransactionMessageBuilder(context);

            // Set last, so if any step above throws on a first call, the getters keep failing with
            // IllegalStateException.
            isDataStoreInitialized = true;
        }

        /**
         * Companion has no fields, so its instances differ only in identity.
         */
        public Companion() {

        }
    }

}

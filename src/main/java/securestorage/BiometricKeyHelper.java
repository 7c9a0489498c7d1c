/*
 * Signs data with an HMAC-SHA256 key held in the Android keystore and hands the signature to the
 * handler carried in the signing properties. signWithKeystoreKey builds the key alias from an
 * identity hash, loads the key and maps each keystore failure to its own StorageException code. It
 * then calls showPromptAndSign, which signs at once. If the key needs the user to authenticate
 * first, it shows a biometric prompt instead and leaves the rest to BiometricAuthCallback.
 */
package securestorage;

import android.os.Build;
import android.os.Handler;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerExecutor;
import androidx.fragment.app.FragmentActivity;

import app.biometric.SigningProps;
import app.hash.Hashing;
import app.keystore.storage.StorageException;
import app.signing.SignedKeyHandler;

import com.cronto.crontosign.swiss.R;

import kotlin.text.Charsets;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

public abstract class BiometricKeyHelper {

    /**
     * Signs the data with HMAC-SHA256 using the keystore key and hands the result on. When the key
     * requires user authentication, a biometric prompt is shown instead.
     */
    public static void showPromptAndSign(FragmentActivity activity, boolean background, byte[] data, SecretKey key, SigningProps props) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            // Mac.init throws UserNotAuthenticatedException here when the keystore key needs a
            // fresh user authentication, which sends control to the prompt branch below.
            var signedStorageEncryptionKey = mac.doFinal(data);

            ((SignedKeyHandler) props.handler).onKeySigned((String) props.alias, signedStorageEncryptionKey, (byte[]) props.data, props.listener);
            // Clears the storage key held in props and the signature so neither stays in memory
            // once the handler is done.
            Arrays.fill((byte[]) props.storageKey, (byte) 0);
            Arrays.fill(signedStorageEncryptionKey, (byte) 0);
        } catch (UserNotAuthenticatedException ex) {
            // The callback gets the same props, key and data, so the prompt's result is tied to
            // this one signing request.
            var callback = new BiometricAuthCallback(props, key, data);
            var prompt = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.biometric_prompt_title_text))
                    .setSubtitle(activity.getString(R.string.biometric_prompt_subtitle_text));
            // Only a background call on API 30 or later uses the wider authenticator set without a
            // negative button; every other case uses set 15 with a cancel button.
            if (background) {
                if (Build.VERSION.SDK_INT >= 30) {
                    prompt.setAllowedAuthenticators(32783);
                } else {
                    prompt.setAllowedAuthenticators(15)
                            .setNegativeButtonText(activity.getString(R.string.biometric_prompt_cancel));
                }
            } else {
                prompt.setAllowedAuthenticators(15)
                        .setNegativeButtonText(activity.getString(R.string.biometric_prompt_cancel));
            }

            var promptInfo = prompt.build();
            // Prompt callbacks run on the main thread: through the main executor on API 28 and up,
            // and below that through a Handler bound to the main looper.
            Executor executor = Build.VERSION.SDK_INT >= 28
                    ? ContextCompat.getMainExecutor(activity)
                    : new HandlerExecutor(new Handler(activity.getMainLooper()));

            var biometricPrompt = new BiometricPrompt(activity, executor, callback);
            // Returns at once; in this branch the method ends before anything is signed, and the
            // outcome is reported only to the callback.
            biometricPrompt.authenticate(promptInfo);
        } catch (Exception ex) {
            // Rethrows any other failure unchanged, even checked ones, although the method
            // declares none.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Helper to load the keystore key and sign data with it, showing the Android device biometrics
     * prompt when the user has to authenticate first.
     *
     * <p><b>Parameters:</b></p>
     * <ul>
     * <li>{@code alias} - Part of the keystore key alias.</li>
     * <li>{@code fragmentActivity} - The java {@code FragmentActivity} that this function is called at.</li>
     * <li>{@code data} - The data to sign</li>
     * <li>{@code props} - Properties used when signing.</li>
     * </ul>
     */
    public static void signWithKeystoreKey(String alias, FragmentActivity fragmentActivity, boolean background, byte[] data, SigningProps props) throws StorageException {
        byte[] idBytes = StorageKeyAlias.identityBytes();
        // A non-zero status means hashing failed, and the alias cannot be built without it.
        var hashResult = Hashing.hash((byte) 3, idBytes);
        if (hashResult.status != 0) {
            throw new StorageException(-4300, null);
        }
        // The alias is the key alias prefix, the caller's alias, an underscore and the Base64 of
        // the identity hash. Changing the Base64 flags or the hash changes the alias, and a key
        // stored under the old alias would no longer be found.
        var storageKeyAlias = StorageKeyAlias.keyAliasPrefix + alias + "_" +
                new String(Base64.encode(hashResult.outputData, Base64.DEFAULT), Charsets.UTF_8);
        SecretKey secretKey = null;
        try {
            // keeps the StorageException handler below legal for the compiler
            if (false) {
                throw (StorageException) null;
            }
            var keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A keystore must be loaded before getKey can be called; the Android keystore takes a
            // null parameter here.
            keyStore.load(null);
            Key rawKey = keyStore.getKey(storageKeyAlias, null);
            // A missing entry (null) or a key that is not a SecretKey leaves secretKey null, which
            // becomes error -4331 below.
            if (rawKey instanceof SecretKey) {
                secretKey = (SecretKey) rawKey;
            }
        } catch (KeyStoreException ex) {
            // Each checked keystore exception maps to its own error code, so callers can tell the
            // failure apart without unwrapping the cause.
            throw new StorageException(-4319, ex);
        } catch (IOException ex) {
            throw new StorageException(-4322, ex);
        } catch (CertificateException ex) {
            throw new StorageException(-4320, ex);
        } catch (NoSuchAlgorithmException ex) {
            throw new StorageException(-4321, ex);
        } catch (UnrecoverableKeyException ex) {
            throw new StorageException(-4317, ex);
        } catch (StorageException ex) {
            throw new StorageException(-4300, ex);
        }
        if (secretKey == null) {
            throw new StorageException(-4331, null);
        }

        // Only reached with a loaded secret key.
        showPromptAndSign(fragmentActivity, background, data, secretKey, props);
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so any Throwable leaves without a
        // throws clause. The RuntimeException return type is never produced; it only lets callers
        // write "throw sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }

}

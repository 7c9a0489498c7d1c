/*
 * Opens a named secure store and reports the outcome through a callback, and deletes a store's
 * file. save builds a StorageSession with a fresh random data encryption key. If the no-backup
 * file for the name has content, save reads its four-character version, obtains a key from
 * StorageCrypto.wrapKey and hands the content to a decoder chosen by version, whose
 * ResultDispatcher reports back. With no file, the session starts empty and completes at once.
 */
package app.keystore.storage;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.security.KeyStore;
import java.util.LinkedHashMap;

import app.callback.AsyncResultHandler;
import app.crypto2.KeyedData;
import errors.ErrorCodes;
import app.reactive.FieldArithmetic;

import kotlin.jvm.internal.Intrinsics;

import matrix.MatrixOps;

import securestorage.ResultDispatcher;
import securestorage.SecureStorageData;
import securestorage.StorageCrypto;
import securestorage.StorageDecoder;
import securestorage.StorageDefaults;
import securestorage.StorageFiles;
import securestorage.StorageKeyNames;
import securestorage.StorageKeyValidator;

import segment.SegmentSet;

import ui.CornerSet;

public final class SecureStorage {

    /**
     * Exceptions raised in the body are not thrown to the caller; they go to
     * asyncResultHandler.fail, and anything other than a StorageException is wrapped under -4300.
     */
    public static void save(String fileName, String userSecret, Context context, AsyncResultHandler asyncResultHandler) throws StorageException {
       StorageSession secureStorageSession = new StorageSession();
       secureStorageSession.maps = new SecureStorageData(new LinkedHashMap<>(), new LinkedHashMap<>());
       try {
            StorageKeyValidator.validateFileName(fileName);
            MatrixOps.verifyAccess(context, fileName);
            String packageName = context.getPackageName();
            secureStorageSession.packageName = packageName;
            secureStorageSession.alias = fileName;
            // These 32 random bytes become the session's data encryption key, which encrypts every
            // value the session stores; nonzero flags mean generation failed and are raised as an
            // error.
            KeyedData tempKeyData = FieldArithmetic.randomData(32);
            if (tempKeyData.flags != 0) {
                ErrorCodes.raise(tempKeyData.flags);
                throw null;
            }
            byte[] tempKey = tempKeyData.data;
            secureStorageSession.dataEncryptionKey = tempKey;
            if (StorageFiles.hasNonEmptyFile(context, fileName)) {
               // Same location that StorageSession.writeToFile writes and delete2 removes: the
               // no-backup directory plus the prefixed file name.
               String fileContent = StorageFiles.readFileAsString(new File(context.getNoBackupFilesDir().getAbsolutePath() + "/" + StorageFiles.prefixedName(fileName)));
               // The first four characters of the file hold its format version
               String version = fileContent.substring(0, 4);
               byte[] derivedKey = new byte[32];
               boolean androidKey = false;
                String keystoreAlias = FieldArithmetic.deriveAlias(fileName);
                // For the keyNameThree format the keystore lookup uses the package name as alias
                // instead of the alias derived from the file name.
                if(version.equals(StorageKeyNames.keyNameThree)){
                    keystoreAlias = packageName;

                }
                KeyStore keyStore = null;
                // Keystore errors are swallowed, leaving androidKey false for wrapKey.
                try {
                    keyStore = KeyStore.getInstance(StorageDefaults.defaultValue);
                    keyStore.load(null);
                    boolean containsAlias = keyStore.containsAlias(keystoreAlias);
                    androidKey = containsAlias;
                } catch (Exception ex) {
                }
                byte[] passwordBytes = StorageCrypto.randomBytes();
                // Same argument pattern as StorageSession.deriveKey: secret, alias derived from
                // the file name (even when the lookup used the package name), package name,
                // keystore flag, fresh random bytes and a 32-byte buffer.
                boolean wrapped = StorageCrypto.wrapKey(
                        userSecret,
                        FieldArithmetic.deriveAlias(fileName),
                        context.getPackageName(),
                        androidKey,
                        passwordBytes,
                        derivedKey
                );
                // Pick the decoder for the stored file's format
                StorageDecoder storageDecoder;
                // Version "0006" goes to CornerSet with dispatcher mode 0; every other version
                // goes to SegmentSet, which also gets the version and context, with mode 1.
                if (version.equals("0006")) {
                    CornerSet cornerSet = new CornerSet((FragmentActivity) null);
                    storageDecoder = cornerSet;
                    cornerSet.callback = new ResultDispatcher(asyncResultHandler, secureStorageSession, 0);
                } else {
                    SegmentSet segmentSet = new SegmentSet();
                    segmentSet.version = version;
                    segmentSet.context = context;
                    segmentSet.callback = new ResultDispatcher(asyncResultHandler, secureStorageSession, 1);
                    storageDecoder = segmentSet;
                }
                Throwable failure = null;
                try {
                    byte[] dataEncryptionKey = secureStorageSession.dataEncryptionKey;
                    if (dataEncryptionKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                        throw null;
                    }
                    storageDecoder.decode(fileContent, fileName, userSecret, wrapped, dataEncryptionKey, derivedKey);
                } catch (Throwable th) {
                    failure = th;
                }
                // On success nothing is reported here; completion is left to the ResultDispatcher
                // given to the decoder.
                if (failure != null) {
                    if (!(failure instanceof StorageException)) {
                        asyncResultHandler.fail(new StorageException(-4300, failure));
                    } else {
                        asyncResultHandler.fail((StorageException) failure);
                    }
                }
            } else {
                // No stored file yet: start with empty maps
                synchronized (secureStorageSession) {
                    secureStorageSession.maps = new SecureStorageData(new LinkedHashMap<>(), new LinkedHashMap<>());
                }
                asyncResultHandler.complete(secureStorageSession);

            }
        } catch (StorageException e4) {
            asyncResultHandler.fail(e4);
        } catch (Exception e5) {
            asyncResultHandler.fail(
                    (new StorageException(-4300, e5)));
        }
    }




    /**
     * Unlike save, errors are thrown: a null context gives -4306, a missing file -4304, and a
     * failed delete or any unexpected exception -4300.
     */
    public static void delete2(Context context, String fileName) throws StorageException {
        if (context == null) {
            throw (new StorageException(
                    -4306,
                    null));
        }
        try {
            StorageKeyValidator.validateFileName(fileName);
            if (!StorageFiles.hasFileNamed(context, fileName)) {
                throw (new StorageException(-4304, null));
            }
            String prname = StorageFiles.prefixedName(fileName);
            String absolutePath = context.getNoBackupFilesDir().getAbsolutePath();
            File file = new File(absolutePath + "/" + prname);
            if (!file.delete()) {
                throw (new StorageException(-4300, null));
            }
        } catch (StorageException ex2) {
            throw ex2;
        } catch (Exception ex3) {
            throw (new StorageException(-4300, ex3));
        }
    }

}

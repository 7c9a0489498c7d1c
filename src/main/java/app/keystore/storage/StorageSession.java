/*
 * Holds one open store in memory and writes it back to disk. Values are kept encrypted under
 * dataEncryptionKey in two maps, one for strings and one for byte arrays, and putString and
 * putBytes each remove the key from the other map. persist gets a key from deriveKey, which makes
 * sure an HMAC key exists in the Android keystore under the derived alias before calling
 * StorageCrypto.wrapKey. writeToFile then flattens every entry to plaintext, MACs it with a random
 * IV and writes a signed record to the no-backup file named from alias. maps, dataEncryptionKey,
 * packageName and alias must be set first, as SecureStorage.save does.
 */
package app.keystore.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.crypto2.KeyedData;

import errors.ErrorCodes;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import model.EncryptedValue;

import app.reactive.FieldArithmetic;

import securestorage.SecureStorageData;
import securestorage.StorageConstants;
import securestorage.StorageCrypto;
import securestorage.StorageDefaults;
import securestorage.StorageFiles;
import securestorage.StorageKeyValidator;

public final class StorageSession {

    /**
     * Reference to both value maps, replaced whole by SecureStorage.save; every method here reads
     * it afresh.
     */
    public volatile SecureStorageData maps;
    /**
     * Encrypts each stored value through FieldArithmetic.encryptValue and decrypts it through
     * decryptValue; a null here is reported as an uninitialized property.
     */
    public byte[] dataEncryptionKey;
    /**
     * Passed to wrapKey by deriveKey.
     */
    public String packageName;
    /**
     * Raw file name; getAlias derives the keystore alias from it and writeToFile derives the file
     * name from it.
     */
    public String alias;

    /**
     * Returns the 32-byte key that writeToFile uses for its MAC and signature. A true result from
     * wrapKey throws -4316, but that exception is also caught by the handler below, so the
     * fallback path runs. The fallback deletes the keystore entry and calls wrapKey once more with
     * the keystore flag false.
     */
    public final byte[] deriveKey(String secret) throws StorageException {
        boolean alreadyExists = false;
        String currentalias = this.getAlias();

        if (this.packageName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageName");
            throw null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(StorageDefaults.defaultValue);
            keyStore.load((KeyStore.LoadStoreParameter) null);
            alreadyExists = keyStore.containsAlias(currentalias);
        } catch (Exception ex) {
        }
        // Purpose 4 is KeyProperties.PURPOSE_SIGN: a 512-bit HMAC-SHA256 key usable without user
        // authentication. Any generation error becomes -4300 with no cause.
        if (!alreadyExists) {
            String keyAlias = this.getAlias();
           try {
                KeyGenParameterSpec.Builder keyProtectionBuilder = new KeyGenParameterSpec.Builder(keyAlias, 4);
               keyProtectionBuilder.setKeySize(512);
               keyProtectionBuilder.setUserAuthenticationRequired(false);
               KeyGenParameterSpec param = keyProtectionBuilder.build();
               Intrinsics.checkNotNullExpressionValue(param, "keyProtectionBuilder.build()");
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, StorageCrypto.PROVIDER);
                keyGenerator.init(param);
                keyGenerator.generateKey();
            } catch (Exception ex2) {
                throw (new StorageException(-4300, null));
            }
        }

        // Both arrays are fresh on each call and both are handed to wrapKey.
        byte[] salt = StorageCrypto.randomBytes();
        byte[] newKey = new byte[32];

        try {
            String validKeyId = this.getAlias();
            if (this.packageName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageName");
                throw null;
            }
            // Existence is checked again, so a key generated just above counts as present; a
            // lookup error leaves the flag false.
            boolean currentexists = false;
            try {
                KeyStore keyStore = KeyStore.getInstance(StorageDefaults.defaultValue);
                keyStore.load(null);
                currentexists = keyStore.containsAlias(validKeyId);
            } catch (Exception ex) {}
            String currrentKeyId = this.getAlias();
            String source = this.packageName;
            if (source == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageName");
                throw null;
            }
            if (StorageCrypto.wrapKey(
                    secret,
                    currrentKeyId,
                    source,
                    currentexists,
                    salt,
                    newKey
            )) {
                throw new StorageException(
                        -4316,
                        null);
            }
        } catch (Exception ex4) {
            // Any failure above: drop the key under this alias and wrap again without it
            String newId = this.getAlias();
            try {
                // This deletion opens the keystore as type StorageCrypto.PROVIDER; failing to open
                // it or to delete the entry ends the call with -4300.
                KeyStore keyStore = KeyStore.getInstance(StorageCrypto.PROVIDER);
                keyStore.load(null);
                if (keyStore.containsAlias(newId)) {
                    keyStore.deleteEntry(newId);
                }
            } catch (Exception ex5) {
                throw (new StorageException(-4300, ex5));
            }
            String newkeyalias = this.getAlias();
            if (this.packageName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageName");
                throw null;
            }
            // Nothing catches this -4316, so a true result here reaches the caller.
            if (StorageCrypto.wrapKey(
                    secret,
                    newkeyalias,
                    this.packageName,
                    false,
                    salt,
                    newKey
            )) {
                throw new StorageException(
                        -4316,
                        null);
            }
        }
        return newKey;
    }

    /**
     * Output is overwritten, not appended. Example: string entry a=x, then byte entry b={0x0A},
     * serializes as a, separatorKeyValue, x, separatorKeyValue, 0, separatorKeyValuePairs, b,
     * separatorKeyValue, 0A, separatorKeyValue, 1.
     */
    public final void writeToFile(byte[] hmacKey, Context context) throws StorageException, IOException {
        // Entries are written as key, value and type ("0" string, "1" bytes as hex)
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] flatContent;
        try {
            // Both loops share first, so the pair separator only goes between entries, never
            // before the first one, even when stringsMap is empty.
            boolean first = true;
            Set<Map.Entry<String,EncryptedValue>> entrySet = this.maps.stringsMap.entrySet();
            Iterator<Map.Entry<String,EncryptedValue>> iterator = entrySet.iterator();

            while(iterator.hasNext()) {
                Map.Entry<String,EncryptedValue> entry = iterator.next();
                if (!first) {
                    byte[] separatorBytes = StorageConstants.separatorKeyValuePairs.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(separatorBytes, "this as java.lang.String).getBytes(charset)");
                    stream.write(separatorBytes);
                } else {
                    first = false;
                }

                byte[] keyNameBytes = entry.getKey().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(keyNameBytes, "this as java.lang.String).getBytes(charset)");
                stream.write(keyNameBytes);

                byte[] separatorBytes2 = StorageConstants.separatorKeyValue.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(separatorBytes2, "this as java.lang.String).getBytes(charset)");
                stream.write(separatorBytes2);

                if (this.dataEncryptionKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                    throw null;
                }
                // String values are written as their raw decrypted bytes, unescaped, which is why
                // putString runs validateNoSeparators on every value.
                byte[] decryptValueData = FieldArithmetic.decryptValue(entry.getValue(), this.dataEncryptionKey);
                stream.write(decryptValueData);

                byte[] separatorBytes3 = StorageConstants.separatorKeyValue.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(separatorBytes3, "this as java.lang.String).getBytes(charset)");
                stream.write(separatorBytes3);

                byte[] stringValueBlob = "0".getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(stringValueBlob, "this as java.lang.String).getBytes(charset)");
                stream.write(stringValueBlob);
            }

            Iterator<Map.Entry<String,EncryptedValue>> iterator2 = this.maps.bytesMap.entrySet().iterator();

            while(iterator2.hasNext()) {
                Map.Entry<String,EncryptedValue> entry = iterator2.next();
                if (this.dataEncryptionKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                    throw null;
                }
                byte[] decryptedBytes = FieldArithmetic.decryptValue(entry.getValue(), this.dataEncryptionKey);

                if (!first) {
                    byte[] separatorBytes = StorageConstants.separatorKeyValuePairs.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(separatorBytes, "this as java.lang.String).getBytes(charset)");
                    stream.write(separatorBytes);
                } else {
                    first = false;
                }

                byte[] keyNameBytes2 = entry.getKey().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(keyNameBytes2, "this as java.lang.String).getBytes(charset)");
                stream.write(keyNameBytes2);

                byte[] separatorBytes2 = StorageConstants.separatorKeyValue.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(separatorBytes2, "this as java.lang.String).getBytes(charset)");
                stream.write(separatorBytes2);

                // Byte values go out as hex text, two characters per byte, unlike string values.
                String encryptedBytesHex = Util.bytesToHexa(decryptedBytes);
                Intrinsics.checkNotNullExpressionValue(encryptedBytesHex, "bytesToHexa(value)");
                byte[] bytesAsHex = encryptedBytesHex.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytesAsHex, "this as java.lang.String).getBytes(charset)");
                stream.write(bytesAsHex);

                byte[] separatorBytes3 = StorageConstants.separatorKeyValue.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(separatorBytes3, "this as java.lang.String).getBytes(charset)");
                stream.write(separatorBytes3);

                byte[] byteValueBlob = "1".getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(byteValueBlob, "this as java.lang.String).getBytes(charset)");
                stream.write(byteValueBlob);
            }
            flatContent = stream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(flatContent, "stream.toByteArray()");
            stream.flush();
        } catch (IOException e) {
            throw (new StorageException(
                    -4300,
                    null));
        }
        byte[] iv = null;
        byte[] macData = null;

        // 16 random bytes serve as the IV for the MAC; nonzero flags are raised as an error.
        KeyedData keydata1 = FieldArithmetic.randomData(16);
        if (keydata1.flags == 0) {
            iv = keydata1.data;
        } else {
            ErrorCodes.raise(keydata1.flags);
            throw null;
        }

        KeyedData keydata2 = FieldArithmetic.computeMac((byte) 3, (byte) 3, hmacKey, iv, flatContent);
        // The plaintext array is zeroed before the flags are checked, so it is cleared whether or
        // not the MAC succeeded.
        Arrays.fill(flatContent, (byte) 0);
        if (keydata2.flags == 0) {
            macData = keydata2.data;
        }else {
            ErrorCodes.raise(keydata2.flags);
            throw null;
        }
        String ivHex = Util.bytesToHexa(iv);
        String macHex = Util.bytesToHexa(macData);
        // keyPrefix, the character 0, 32 hex characters of IV and the MAC in hex form this string.
        // It is then parsed as hex, hashed with hmacKey into a signing key, and signed. The signed
        // string is the whole file content.
        String dataToHash = StorageConstants.keyPrefix + "0" + ivHex + macHex;
        byte[] bytesToHash = Util.hexaToBytes(dataToHash);
        Intrinsics.checkNotNullExpressionValue(bytesToHash, "hexaToBytes(dataToHash)");
        byte[] integratedkey = StorageCrypto.hash(bytesToHash, hmacKey);
        String haxedInput = StorageCrypto.sign(dataToHash, integratedkey);
        // Same path that SecureStorage.save reads and delete2 removes; opening it truncates any
        // earlier content.
        FileOutputStream outputStream = new FileOutputStream(new File(context.getNoBackupFilesDir(), StorageFiles.prefixedName(this.alias)));

        try {
            byte[] hashedbytes = haxedInput.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(hashedbytes, "this as java.lang.String).getBytes(charset)");
            outputStream.write(hashedbytes);
        } catch (Throwable e) {
            // A write failure closes the stream with the error attached and rethrows it; the
            // success path closes it below.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, e);
            }
        }
        outputStream.close();
    }

    /**
     * No value is decrypted; validation errors pass through and anything else becomes -4300.
     */
    public final boolean containsKey(String key) throws StorageException {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            StorageKeyValidator.validateKey(key);
            SecureStorageData secureStorageData = this.maps;
            // getClass() works as a null check on the maps reference, so an unset maps fails here
            // and is reported as -4300.
            secureStorageData.getClass();
            if (secureStorageData.stringsMap.containsKey(key) || secureStorageData.bytesMap.containsKey(key)) {
                return true;
            }
            return false;
        } catch (StorageException e2) {
            throw e2;
        } catch (Exception e3) {
            throw (new StorageException(-4300, e3));
        }
    }

    /**
     * The returned map holds every decrypted entry: strings first as String, then bytes as byte[],
     * each group in map iteration order. Every failure, an unset key included, is reported as
     * -4300.
     */
    public final LinkedHashMap getAll() throws StorageException {
        try {
            LinkedHashMap map = new LinkedHashMap();
            Iterable entrySetString = this.maps.stringsMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySetString, "stringsMap.entries");
            Iterator iterator = entrySetString.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (dataEncryptionKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                    throw null;
                }
                byte[] buff = FieldArithmetic.decryptValue((EncryptedValue) entry.getValue(), this.dataEncryptionKey);
                Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "entry.key");
                map.put(key, new String(buff, Charsets.UTF_8));
            }
            Iterable entrySetBytes = this.maps.bytesMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySetBytes, "bytesMap.entries");
            Iterator it2 = entrySetBytes.iterator();
            while (it2.hasNext()) {
                Map.Entry entry2 = (Map.Entry) it2.next();
                Object key2 = entry2.getKey();
                Intrinsics.checkNotNullExpressionValue(key2, "entry.key");
                if (dataEncryptionKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                    throw null;
                }
                byte[] buff2 = FieldArithmetic.decryptValue((EncryptedValue) entry2.getValue(), this.dataEncryptionKey);
                map.put(key2, buff2);
            }
            return map;
        } catch (Exception e) {
            throw new StorageException(-4300, e);
        }
    }

    /**
     * Same derivation save uses for its keystore lookup, so both refer to one keystore entry per
     * file name; an unset alias gives -4300.
     */
    public final String getAlias() throws StorageException {
        String alias = this.alias;
        if(alias == null){
            throw new StorageException(-4300, null);
        }
        return FieldArithmetic.deriveAlias(alias);
    }

    /**
     * Checks run in order: a key held as bytes gives -4315, and a key absent from both maps gives
     * -4311.
     */
    public final String getString(String key) throws StorageException {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            StorageKeyValidator.validateKey(key);
            if (this.maps.bytesMap.containsKey(key)) {
                throw (new StorageException(
                        -4315,
                        null));
            }
            if (!this.maps.stringsMap.containsKey(key)) {
                throw (new StorageException(
                        -4311,
                        null));
            }
            EncryptedValue encryptedValue = (EncryptedValue) this.maps.stringsMap.get(key);
            if (dataEncryptionKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                throw null;
            }
            byte[] buff = FieldArithmetic.decryptValue(encryptedValue, this.dataEncryptionKey);
            return new String(buff, Charsets.UTF_8);
        } catch (StorageException e2) {
            throw e2;
        } catch (Exception e3) {
            throw (new StorageException(
                    -4300,
                    e3));
        }
    }

    /**
     * Removing the key from stringsMap first keeps each key in one map, which getString relies on
     * to return -4315. With the LinkedHashMaps that save installs, replacing a key keeps its
     * position, and that order is the one writeToFile follows.
     */
    public final void putBytes(String key, byte[] value) throws StorageException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            StorageKeyValidator.validateKey(key);
            this.maps.stringsMap.remove(key);
            Map<String, EncryptedValue> linkmap = this.maps.bytesMap;
            if (this.dataEncryptionKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                throw null;
            }
            EncryptedValue encryptedData = FieldArithmetic.encryptValue(value, this.dataEncryptionKey);
            linkmap.put(key, encryptedData);
        } catch (StorageException e2) {
            throw e2;
        } catch (Exception e3) {
            throw (new StorageException(
                    -4300,
                    e3));
        }
    }

    /**
     * Mirrors putBytes with the maps swapped, plus validateNoSeparators, since writeToFile writes
     * string values raw between separators.
     */
    public final void putString(String key, String value) throws StorageException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            StorageKeyValidator.validateKey(key);
            StorageKeyValidator.validateNoSeparators(value);
            this.maps.bytesMap.remove(key);
            Map<String, EncryptedValue> linkmap = this.maps.stringsMap;
            byte[] buff = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(buff, "this as java.lang.String).getBytes(charset)");
            if (this.dataEncryptionKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                throw null;
            }
            EncryptedValue EncryptedData = FieldArithmetic.encryptValue(buff, this.dataEncryptionKey);
            linkmap.put(key, EncryptedData);
        } catch (StorageException e2) {
            throw e2;
        } catch (Exception e3) {
            throw (new StorageException(
                    -4300,
                    e3));
        }
    }

    /**
     * stringsMap is checked first; a key found in neither map gives -4311.
     */
    public final void remove(String key) throws StorageException {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            StorageKeyValidator.validateKey(key);
            if (this.maps.stringsMap.containsKey(key)) {
                this.maps.stringsMap.remove(key);
                return;
            }
            if (!this.maps.bytesMap.containsKey(key)) {
                throw (new StorageException(
                        -4311,
                        null));
            }
            this.maps.bytesMap.remove(key);
        } catch (StorageException e2) {
            throw e2;
        } catch (Exception e3) {
            throw (new StorageException(
                    -4300,
                    e3));
        }
    }


    /**
     * deriveKey's result is the key that writeToFile MACs and signs with. It is zeroed after a
     * successful write and wiped on failure; unexpected exceptions become -4300.
     */
    public final void persist(Context context, String userSecret) throws StorageException {
        Intrinsics.checkNotNullParameter(context, "context");
        byte[] hmacKey = null;
        try {
            hmacKey = deriveKey(userSecret);
            this.writeToFile(hmacKey, context);
            Arrays.fill(hmacKey, (byte) 0);
        } catch (StorageException e2) {
            Util.wipe(hmacKey);
            throw e2;
        } catch (Exception e3) {
            Util.wipe(hmacKey);
            throw (new StorageException(
                    -4300,
                    e3));
        }
    }
}

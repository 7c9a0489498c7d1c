/*
 * Maps a notification id in one of two ways, chosen by the mode fixed at construction, for use as
 * an RxJava mapping function. In mode 0 it finds the account whose masked id matches the
 * registration serial number and derives that account's cached key reference if it is missing. It
 * then encrypts the id with EAX under that key, using the registration IV as nonce input, and
 * returns Base64 text. Any other mode returns a map of registration fields. The session,
 * registration message and mode are only read; the account record's keyRef is the only state
 * written.
 */
package app.push2;

import app.keys.AccountRecords;

import app.keys.AccountRecord;
import app.message.NotificationRegistrationMessage;
import app.protocol.errors.DatastoreInconsistencyException;
import app.secret.HexSecret;
import app.secret.KeyDerivation;

import cryptoerrors.MacMismatchException;

import engines.BlockCipher;

import macs.Cmac;

import modes.CtrCipher;
import modes.EaxEngine;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import params.AeadParameters;
import params.KeyParameter;

import encoders.Base64Encoder;

import decoding.DecodeException;

import io.reactivex.rxjava3.functions.Function;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import detection.DetectionResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationMapper implements Function {

    public final PushRegistrationContext session;
    public final NotificationRegistrationMessage pushConfig;
    /**
     * Selects the branch in apply: 0 encrypts the id, and any other value builds the request map.
     */
    public final int mode;

    public NotificationMapper(PushRegistrationContext session, NotificationRegistrationMessage pushConfig, int mode) {
        this.mode = mode;
        this.session = session;
        this.pushConfig = pushConfig;
    }

    @Override
    public final Object apply(Object notificationId) throws DatastoreInconsistencyException, DecodeException {
        return switch (mode) {
            case 0 -> {
                final String vascoNotificationId = (String) notificationId;
                Intrinsics.checkNotNullParameter(vascoNotificationId, "vascoNotificationId");

                final var sessionKey = this.session.sessionKey;

                final String serialNumber = this.pushConfig.serialNumber;
                final String iv = this.pushConfig.initialVector;

                // A single space is prepended, so the plaintext is one byte longer than the id;
                // for example, id "abc" becomes the 4 UTF-8 bytes of " abc".
                final String idToBeDecrypted = " " + vascoNotificationId;

                final var bytesToDecrypt = idToBeDecrypted.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytesToDecrypt, "getBytes(...)");

                AccountRecord accountRecord = null;
                // Linear search over the account list; the first account whose maskedPdid equals
                // serialNumber wins, and later duplicates are ignored.
                final ArrayList accounts = (ArrayList) AccountRecords.s().x;
                for (final Object account : accounts) {
                    if (serialNumber.equals(((AccountRecord) account).maskedPdid())) {
                        accountRecord = (AccountRecord) account;
                        break;
                    }
                }

                // The key reference is derived once per account. The hex kdenc is decoded, a key
                // is derived with the label KMDENC, and its Base64 bytes are stored back in keyRef
                // so later calls skip this block. A null kdenc and a DecodeException both surface
                // as DatastoreInconsistencyException.
                if (accountRecord.keyRef == null) {
                    try {
                        String kdenc = accountRecord.kdenc;
                        if (kdenc == null) throw new DatastoreInconsistencyException("*** KDENC is null.");
                        byte[] hexKdenc = HexSecret.decodeHex(kdenc);
                        final byte[] kmdencBytes = Base64Encoder.encode(KeyDerivation.deriveKey(new HexSecret(hexKdenc, 3), "KMDENC", 16));
                        accountRecord.keyRef = new String(kmdencBytes);
                    } catch (DecodeException ignored) {
                        throw new DatastoreInconsistencyException("*** Cannot derive KMDENC.");
                    }
                }
                final var kmdenc = HexSecret.decodeHex(accountRecord.keyRef);
                // The IV's data bytes serve twice: as the input to the nonce MAC and as the prefix
                // of the output message.
                final var hexIv = new HexSecret(iv, 1);

                // EAX setup with a CMAC over the same block cipher
                final BlockCipher blockCipher = new BlockCipher();
                // One BlockCipher instance backs both the CMAC (through CtrCipher) and the stream
                // cipher (through DetectionResult), so both run under the same key; bufBlock holds
                // two 16-byte blocks so that one block can always be held back for doFinal.
                final EaxEngine cipher = new EaxEngine();
                cipher.blockSize = 16;
                final Cmac mac = new Cmac();
                mac.cipher = new CtrCipher(blockCipher);
                mac.macSize = 16;
                mac.macBlock = new byte[16];
                mac.buffer = new byte[16];
                mac.zeroBlock = new byte[16];
                mac.bufferOffset = 0;
                cipher.mac = mac;
                cipher.macBlock = new byte[16];
                cipher.bufBlock = new byte[32];
                final byte[] associatedTextMac = cipher.associatedTextMac = new byte[16];
                final byte[] nonceMac = new byte[16];
                cipher.nonceMac = nonceMac;
                final DetectionResult streamCipher = cipher.cipher = new DetectionResult(blockCipher);
                final var encryptedKey = new KeyParameter(kmdenc);
                final byte[] associatedText = new byte[0];
                // The engine encrypts with an 8-byte tag; macSize enters the output-size formula
                // below as a byte count.
                cipher.forEncryption = true;
                cipher.macSize = 8;
                // The last byte of this prefix block is the EAX domain tag: 1 for the header MAC,
                // 0 for the nonce MAC and 2 for the ciphertext MAC.
                final byte[] tag = new byte[16];

                // CMAC subkeys from the encrypted zero block
                mac.reset();
                final CtrCipher macCipher = mac.cipher;
                macCipher.init(true, encryptedKey);
                final byte[] zeroBlock = mac.zeroBlock;
                // These are the standard CMAC subkeys: the zero block encrypted under the key is
                // doubled once for the first subkey and doubled again for the second.
                macCipher.processBlock(0, 0, zeroBlock, mac.subkeySeed = new byte[zeroBlock.length]);
                mac.secondSubkey = Cmac.doubleBlock(mac.firstSubkey = Cmac.doubleBlock(mac.subkeySeed));
                macCipher.init(true, encryptedKey);

                // Tagged MACs of the (empty) header and of the IV as nonce
                tag[15] = 1;
                mac.update(tag, 0, 16);
                mac.update(associatedText, 0, 0);
                mac.doFinal(associatedTextMac);
                tag[15] = 0;
                mac.update(tag, 0, 16);
                final byte[] ivData = hexIv.data;
                mac.update(ivData, 0, ivData.length);
                // nonceMac now holds the EAX nonce, the tagged MAC of the IV bytes, which becomes
                // the counter start for the stream cipher at the init call below.
                mac.doFinal(nonceMac);
                tag[15] = 2;
                // The tag-2 prefix is fed before any ciphertext exists, so the ciphertext MAC can
                // be extended block by block as the loop and doFinal emit output.
                mac.update(tag, 0, 16);
                streamCipher.init(true, new AeadParameters(encryptedKey, nonceMac));

                // Output is the IV followed by the encrypted id and its MAC
                final byte[] ivBytes = hexIv.data;
                final int ivLength = ivBytes.length;
                final int inputLength = bytesToDecrypt.length;
                // Size while encrypting is input plus buffered bytes plus tag plus IV; for
                // example, a 4-byte input, a 16-byte IV and macSize 8 give 28 bytes plus whatever
                // bufOff already holds.
                final var message = new byte[(cipher.forEncryption
                    ? inputLength + cipher.bufOff + cipher.macSize
                    : inputLength + cipher.bufOff - cipher.macSize) + ivLength];
                // The IV occupies the front of the output, so ciphertext is written from offset
                // ivLength onward.
                System.arraycopy(ivBytes, 0, message, 0, ivLength);
                final int byteCount = bytesToDecrypt.length;
                int written = 0;
                // Bytes are buffered one at a time. Only when all 32 buffer bytes are filled is
                // the first 16-byte block encrypted and MACed; an id shorter than 32 bytes
                // therefore processes nothing here and leaves written at 0.
                for (int index = 0; index != byteCount; index++) {
                    final byte input = bytesToDecrypt[index];
                    final int outOff = ivLength + written;
                    final Cmac loopMac = cipher.mac;
                    final DetectionResult loopCipher = cipher.cipher;
                    final int blockSize = cipher.blockSize;
                    final byte[] bufBlock = cipher.bufBlock;
                    final int bufOff = cipher.bufOff;
                    final int newBufOff = cipher.bufOff = bufOff + 1;
                    bufBlock[bufOff] = input;
                    int processed;
                    if (newBufOff == bufBlock.length) {
                        if (cipher.forEncryption) {
                            processed = loopCipher.processBlock(0, outOff, bufBlock, message);
                            loopMac.update(message, outOff, blockSize);
                        } else {
                            loopMac.update(bufBlock, 0, blockSize);
                            processed = loopCipher.processBlock(0, outOff, bufBlock, message);
                        }
                        // The second block is shifted down and bufOff reset to 16, so one block
                        // always stays held back. For example, a 40-byte input processes one block
                        // at byte 32 and ends with 24 bytes buffered.
                        cipher.bufOff = blockSize;
                        System.arraycopy(bufBlock, blockSize, bufBlock, 0, blockSize);
                    } else {
                        processed = 0;
                    }
                    written += processed;
                }
                final int outputEnd = ivLength + written;
                try {
                    // doFinal handles every byte still buffered, writing from outputEnd, which is
                    // where the loop's processed ciphertext ended.
                    cipher.doFinal(message, outputEnd);
                } catch (IllegalStateException e) {
                    throw new DecodeException("Invalid cipher state while performing EAX boxing");
                } catch (MacMismatchException e) {
                    throw new DecodeException("Mismatched MAC duing encryption??");
                }

                final var base64 = Base64Encoder.encode(message);
                Intrinsics.checkNotNullExpressionValue(base64, "encode(...)");
                // The Base64 text of the IV plus ciphertext is returned with every occurrence of
                // String.valueOf(hexIv) removed.
                yield StringsKt.replace(new String(base64, Charsets.UTF_8), String.valueOf(hexIv), "", false);
            }
            // Builds a read-only four-entry map holding the id and the registration account id and
            // IV; service is fixed to registration.
            default -> {
                final String crontoNotificationId = (String) notificationId;
                Intrinsics.checkNotNullParameter(crontoNotificationId, "crontoNotificationId");
                yield MapsKt.mapOf(new Pair[] {
                    new Pair("xVascoNotificationID", crontoNotificationId),
                    new Pair("accountID", this.pushConfig.hexSerialNumber),
                    new Pair("initialVector", this.pushConfig.initialVector),
                    new Pair("service", "registration")
                });
            }
        };
    }
}

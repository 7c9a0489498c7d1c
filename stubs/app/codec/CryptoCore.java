package app.codec;

/**
 * Core of the signing SDK's secure channel, as a stand-in: the real SDK's formats are private, so
 * this is its own plain, self-consistent format (util.CommonUtils drives it).
 * <ul>
 * <li>A session blob is 0x5C, flag bits, a block count, then each block as a length byte and its
 * bytes. A sealed blob is that blob under AES-CTR (zero counter) with the first 16 bytes of
 * SHA-256(key) as the key: openSessionWithKey(key, sealed) opens it, seal(key, blob) makes it.</li>
 * <li>MACs are HMAC-SHA256 over a kind byte followed by the data; keys, salts and device ids are
 * SHA-256 based.</li>
 * <li>Activation keys are kept per record salt in memory (storeKey / detectKeyInfo).</li>
 * <li>A signed record (mode not 0) of an activation ends in sign(wrapped key, its bytes before the
 * signature); processTransaction checks it when asked to verify (-4077 on a mismatch).</li>
 * </ul>
 * Error codes: -4017 missing input, -4019 a blob that does not open, -4075 no session, -4077 a
 * record signature that does not match, -4601 a rooted device (the request's device flag 3).
 */
public final class CryptoCore {

    private CryptoCore() {
    }

    /** A copy of the array, or null for null. */
    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** A copy of the array, or null for null. */
    public static byte[] copyBytes(byte[] data) {
        return copyOf(data);
    }

    /** The stored form of a session's key or payload (ActivationService.storeLicense): a copy. */
    public static byte[] transform(byte[] data) {
        return copyOf(data);
    }

    /** Overwrites secret bytes with zeros; null is ignored. */
    public static void clearBytes(byte[] data) {
        com.cyvevex.digipass.sdk.utils.utilities.internal.Util.wipe(data);
    }

    /** Overwrites secret bytes with zeros; null is ignored. */
    public static void wipeBytes(byte[] data) {
        clearBytes(data);
    }

    /** Bytes of a hex string ("0A1b" gives 0x0A 0x1B); throws IllegalArgumentException on odd length or a non-hex digit. */
    public static byte[] decodeHex(String hex) {
        if (!com.cyvevex.digipass.sdk.utils.utilities.internal.Util.isHexaDecimal(hex)) {
            throw new IllegalArgumentException("Not hex of even length");
        }
        return com.cyvevex.digipass.sdk.utils.utilities.internal.Util.hexaToBytes(hex);
    }

    /** The bytes of a hex field; none when it is missing or of odd length. */
    private static byte[] hexOrEmpty(String hex) {
        return hex == null || hex.length() % 2 != 0 ? new byte[0] : decodeHex(hex);
    }

    private static final int MAGIC = 0x5C;
    private static final java.util.Map<String, byte[]> storedKeys = new java.util.HashMap<>();

    /** The start of a secure-channel call: the stand-in keeps no per-call state. */
    public static void initState(Object state, int error) {
    }

    /** Both byte inputs, the record and the string must be present. */
    public static void validateInputs(byte[] data, byte[] key, app.model2.TransactionRecord record, String str) throws ProtocolException2 {
        if (data == null || key == null || record == null || str == null) {
            throw new ProtocolException2(-4017);
        }
    }

    /** Upper-case hex of a block. */
    public static String encodeBlock(byte[] block) {
        return com.cyvevex.digipass.sdk.utils.utilities.internal.Util.bytesToHexa(block);
    }

    public static String encodeHex(byte[] data) {
        return encodeBlock(data);
    }

    /** SHA-256 over the parts in order. */
    public static byte[] digest(byte[]... parts) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A session blob of the given flag bits and blocks. */
    public static byte[] blob(int flagBits, byte[]... blocks) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(MAGIC);
        out.write(flagBits);
        out.write(blocks.length);
        for (byte[] block : blocks) {
            out.write(block.length);
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    /** The blob sealed under key (AES-CTR, key = first 16 bytes of SHA-256(key)). */
    public static byte[] seal(byte[] key, byte[] blob) {
        try {
            return app.crypto2.CryptoUtils.cipher(javax.crypto.Cipher.ENCRYPT_MODE, (byte) 3, (byte) 4, java.util.Arrays.copyOf(digest(key), 16), new byte[16], 16, blob);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a plain session blob. */
    public static session.DualResult openSession(byte[] data) throws ProtocolException2 {
        if (data == null || data.length < 3 || (data[0] & 0xFF) != MAGIC) {
            throw new ProtocolException2(-4019);
        }
        session.DualResult result = new session.DualResult();
        result.data = data.clone();
        result.frameFlags.flagBits = data[1];
        result.count = data[2] & 0xFF;
        result.parserStates = new ParserState[result.count];
        int offset = 3;
        for (int i = 0; i < result.count; i++) {
            if (offset >= data.length || offset + 1 + (data[offset] & 0xFF) > data.length) {
                throw new ProtocolException2(-4019);
            }
            int length = data[offset] & 0xFF;
            ParserState state = new ParserState();
            state.block = java.util.Arrays.copyOfRange(data, offset + 1, offset + 1 + length);
            result.parserStates[i] = state;
            offset += 1 + length;
        }
        result.parserState.block = new byte[] {data[1]};
        return result;
    }

    /** Opens a blob sealed under key. */
    public static session.DualResult openSessionWithKey(byte[] key, byte[] sealed) throws ProtocolException2 {
        if (key == null || sealed == null) {
            throw new ProtocolException2(-4017);
        }
        return openSession(seal(key, sealed));
    }

    /** Marks the session's header as read. */
    public static void applyResult(session.DualResult result, boolean keep) {
        result.parserState.finished = true;
        if (!keep) {
            result.parserState.opening = false;
        }
    }

    public static data.DataBlock decodeBlock(ParserState state) {
        return new data.DataBlock(state.block == null ? new byte[0] : state.block.clone());
    }

    /** The activation key stored for the record's salt (empty when none), its salt and its nonce. */
    public static detect.DetectionResult detectKeyInfo(app.model2.TransactionRecord record) {
        detect.DetectionResult info = new detect.DetectionResult();
        byte[] salt = java.util.Arrays.copyOf(digest(String.valueOf(record.sessionId).getBytes(java.nio.charset.StandardCharsets.UTF_8)), 8);
        byte[] stored = storedKeys.get(encodeHex(salt));
        info.primary = stored == null ? new byte[0] : stored.clone();
        info.secondary = salt;
        info.tertiary = record.nonce == null ? new byte[0] : decodeHex(record.nonce);
        return info;
    }

    public static void storeKey(byte[] key, byte[] salt) {
        storedKeys.put(encodeHex(salt), key.clone());
    }

    /** A session derived from a record's token under key: ready when the token holds bytes. */
    public static session.DualResult deriveSession(String token, byte[] key) {
        session.DualResult result = new session.DualResult();
        byte[] payload = hexOrEmpty(token);
        result.data = payload;
        result.settings.ready = payload.length > 0;
        result.settings.payload = payload;
        result.settings.usePrimary = payload.length > 0 && (payload[0] & 1) == 0;
        result.settings.secret = encodeHex(java.util.Arrays.copyOf(digest(key, payload), 8));
        result.frameFlags.flagBits = payload.length > 0 ? payload[0] : 0;
        return result;
    }

    /** The two key transforms of a session payload (each XORs a labelled key stream). */
    public static byte[] unwrapKey(byte[] payload) {
        return xorStream("unwrap", payload);
    }

    public static byte[] wrapKey(byte[] payload) {
        return xorStream("wrap", payload);
    }

    private static byte[] xorStream(String label, byte[] data) {
        byte[] out = new byte[data.length];
        byte[] stream = new byte[0];
        for (int i = 0; i < data.length; i++) {
            if (i % 32 == 0) {
                stream = digest(label.getBytes(java.nio.charset.StandardCharsets.US_ASCII), new byte[] {(byte) (i / 32)});
            }
            out[i] = (byte) (data[i] ^ stream[i % 32]);
        }
        return out;
    }

    public static byte[] mixBytes(byte[] a, byte[] b) {
        return digest(a, b);
    }

    /** HMAC-SHA256 under key (an empty key when null) over kind then data. */
    public static byte[] computeMac(boolean request, byte[] data, byte[] key, byte kind, byte[] iv) {
        byte[] input = new byte[data.length + 1];
        input[0] = kind;
        System.arraycopy(data, 0, input, 1, data.length);
        try {
            byte[] macKey = key == null || key.length == 0 ? new byte[] {0} : key;
            return app.crypto2.CryptoUtils.hmac("HmacSHA256", macKey, macKey.length, input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Binds the session to the detected key and nonce. */
    public static void bindSession(session.DualResult result, detect.DetectionResult info) {
        result.frameFlags.key = (byte[]) info.primary;
        result.frameFlags.nonce = (byte[]) info.tertiary;
    }

    /** The request of a session: its token bytes, then the UTF-8 of str. */
    public static byte[] buildPayload(session.DualResult result, String str) {
        byte[] text = String.valueOf(str).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] payload = new byte[result.data.length + text.length];
        System.arraycopy(result.data, 0, payload, 0, result.data.length);
        System.arraycopy(text, 0, payload, result.data.length, text.length);
        return payload;
    }

    /** The device flag of the request being built (mapFlag): 3 is a device that failed the root check. */
    private static byte deviceFlag;

    /** Key index 0, 1 or 2 (RootDetector.checkRoot: 2 = rooted) as the protocol's flag 1, 2 or 3. */
    public static byte mapFlag(byte index) {
        deviceFlag = (byte) (index + 1);
        return deviceFlag;
    }

    /** The session key: the one set on its flags, else the first 16 bytes of SHA-256(its bytes). */
    public static byte[] extractKey(session.DualResult result) {
        byte[] key = result.frameFlags.sessionKey;
        if (key != null && key.length > 0) {
            return key.clone();
        }
        return java.util.Arrays.copyOf(digest(result.data), 16);
    }

    /**
     * The activation exchange: the response session (the request MAC and the session key, sealed
     * under key) and the device id (hex of the first 8 bytes of SHA-256(key, nonce)).
     */
    public static app.protocol2.LabeledBlock exchange(byte[] key, byte[] sessionKey, byte[] request, String nonce, String str) {
        if (request == null || request.length == 0) {
            return new app.protocol2.LabeledBlock(-4075);
        }
        // The service refuses a rooted device (flag 3) with the root check's code.
        if (deviceFlag == 3) {
            deviceFlag = 0;
            return new app.protocol2.LabeledBlock(-4601);
        }
        byte[] nonceBytes = hexOrEmpty(nonce);
        byte[] requestMac = java.util.Arrays.copyOf(computeMac(true, request, sessionKey, (byte) 3, null), 16);
        app.protocol2.LabeledBlock block = new app.protocol2.LabeledBlock(0);
        block.data = seal(key, blob(1, requestMac, sessionKey));
        block.label = encodeHex(java.util.Arrays.copyOf(digest(key, nonceBytes), 8));
        return block;
    }

    /**
     * Opens the session of data under key, checks it against the record (a record of mode 0 is a
     * request, phase 1; any other mode is confirmed, phase 3). With verify, the record's signature
     * must be sign(data, its bytes before the signature), else -4077.
     */
    public static session.DualResult processTransaction(byte[] data, byte[] key, app.model2.TransactionRecord record, String str, boolean verify) throws ProtocolException2 {
        session.DualResult result = openSessionWithKey(data, key);
        byte[] raw = record == null || record.label == null || record.signature == null ? new byte[0] : decodeHex(record.label);
        if (verify && (raw.length < 8 || !java.util.Arrays.equals(decodeHex(record.signature), sign(data, java.util.Arrays.copyOf(raw, raw.length - 8))))) {
            throw new ProtocolException2(-4077);
        }
        result.frameFlags.verified = verify;
        result.frameFlags.phase = record == null || record.modeCode == 0 ? (byte) 1 : (byte) 3;
        return result;
    }

    /** A record's signature: the first 8 bytes of the MAC (kind 6) of its bytes before the signature under the activation's key. */
    public static byte[] sign(byte[] key, byte[] body) {
        return java.util.Arrays.copyOf(computeMac(false, body, key, (byte) 6, null), 8);
    }

    /**
     * The challenge response: the blocks become the next session, sealed under data (the wrapped
     * key) as sessionKey; the label (the response code) is the hex of the first 8 bytes of
     * SHA-256(data, key, that session's plain blob), so it follows the message the blocks come from.
     */
    public static app.protocol2.LabeledBlock buildResponse(byte[] data, byte[] key, Object unused, int flags, String[] blocks, String str) {
        byte[][] parts = new byte[blocks.length][];
        for (int i = 0; i < blocks.length; i++) {
            parts[i] = decodeHex(blocks[i]);
        }
        app.protocol2.LabeledBlock block = new app.protocol2.LabeledBlock(0);
        block.sessionKey = seal(data, blob(flags, parts));
        block.data = block.sessionKey.clone();
        block.label = encodeHex(java.util.Arrays.copyOf(digest(data, key, blob(flags, parts)), 8));
        return block;
    }

    // The first activation cryptogram (activation/FirstCryptogramHandler), in this stand-in's
    // format: record.extraData is the hex of a blob sealed under the session key of the licence
    // exchange (the pending activation's payload), its first block the frame payload;
    // record.signature (the record's 8 signature bytes) is the hex of the cipher state: the header
    // MAC (4 bytes, the first 4 of computeMac(false, opened blob, session key, 4)) and the header
    // key material (4). Short, so that the code fits a scanned image.

    /** The start of a call (as initState). */
    public static void initialize(Object state, int error) {
        initState(state, error);
    }

    /** Opens the sealed frame of the first activation cryptogram under the session key (payload); state 4. */
    public static session.DualResult decryptFirstCryptogram(byte[] wrappedKey, byte[] payload, app.model2.TransactionRecord record, String str, boolean verify) throws ProtocolException2 {
        if (wrappedKey == null || payload == null || record == null || record.extraData == null || record.extraData.length() % 2 != 0) {
            throw new ProtocolException2(-4017);
        }
        session.DualResult result = openSessionWithKey(payload, decodeHex(record.extraData));
        byte[] nonceBytes = hexOrEmpty(record.nonce);
        result.frameFlags.state = 4;
        result.frameFlags.verified = verify;
        result.frameFlags.nonce = java.util.Arrays.copyOf(digest(wrappedKey, nonceBytes), 16);
        result.frameFlags.sessionKey = payload.clone();
        result.settings.value = result.count;
        return result;
    }

    /** The cipher state carried in clear by the record (its signature hex): 8 bytes. */
    public static CipherState parseCipherState(app.model2.TransactionRecord record) throws ProtocolException2 {
        byte[] state = hexOrEmpty(record.signature);
        if (state.length != 8) {
            throw new ProtocolException2(-4019);
        }
        CipherState cipher = new CipherState();
        cipher.expectedMac = java.util.Arrays.copyOfRange(state, 0, 4);
        cipher.keyMaterial = java.util.Arrays.copyOfRange(state, 4, 8);
        cipher.useHeader = false;
        cipher.keyMaterial2 = null;
        cipher.frameType = record.typeCode;
        cipher.opcode = record.modeCode;
        return cipher;
    }

    /** The header MAC of the opened frame: the first 4 bytes of its MAC (kind 4) under the session key. */
    public static byte[] computeHeaderMac(session.DualResult result, ParserState state, String str, boolean request) {
        return java.util.Arrays.copyOf(computeMac(request, result.data, result.frameFlags.sessionKey, (byte) 4, null), 4);
    }

    /** The payload MAC of the opened frame (kind 5) under the session key. */
    public static byte[] computePayloadMac(session.DualResult result, String str) {
        return computeMac(true, result.data, result.frameFlags.sessionKey, (byte) 5, null);
    }

    /** Key derivation step: the MAC of data under key (computeMac). */
    public static byte[] processCipher(boolean request, byte[] data, byte[] key, byte kind, byte[] iv) {
        return computeMac(request, data, key, kind, iv);
    }

    /** The frame payload: the opened frame's first block (code 0), or -4019 without one. */
    public static ErrorFrame decryptFrame(session.DualResult result, Object unused, int index, String str) {
        if (result.parserStates.length <= index) {
            return new ErrorFrame(-4019);
        }
        return new ErrorFrame(result.parserStates[index].block.clone(), 0);
    }

    /** The keys derived from the frame: the header key, then the payload key of the header variant. */
    public static byte[] extractKeys(session.DualResult result) {
        FrameFlags flags = result.frameFlags;
        byte[] header = flags.headerKey == null ? new byte[0] : flags.headerKey;
        byte[] payload = flags.finalFlag && flags.payloadKey != null ? flags.payloadKey : new byte[0];
        byte[] keys = java.util.Arrays.copyOf(header, header.length + payload.length);
        System.arraycopy(payload, 0, keys, header.length, payload.length);
        return keys;
    }
}

package app.keys;

import app.protocol.errors.DatastoreInconsistencyException;

import app.secret.HexSecret;

/**
 * Keeps account keys and identifiers as hex or decimal text. The decode methods turn them into
 * bytes or ints on demand.
 */
public final class AccountRecord {

    public String accountId;
    /** The response (device) code of a started activation, read while it is pending. */
    public String responseCode;
    public String deviceName;
    public String idUnit;
    public String kdenc;
    public String kdmac;
    public String kdres;
    public String kenc;
    public String keyAlias;
    public String keyRef;
    public String kmac;
    public String kres;
    public String pdid;
    public int counter;
    public boolean enabled;
    public int retryCount;
    public int protocolVersion;

    /**
     * True only if the eight pre-checked fields and accountId are all present and decode without a
     * DatastoreInconsistencyException. The decoded values are discarded.
     */
    public final boolean isValid() {
        boolean valid = false;

        if (kmac != null && kenc != null && kres != null && idUnit != null && kdmac != null && kdenc != null && kdres != null && pdid != null) {
            try {
                decodeKmac();
                decodeKenc();
                String kres = this.kres;
                if (kres == null) {
                    throw new DatastoreInconsistencyException("*** KRES is null.");
                }
                HexSecret.decodeHex(kres);
                // A non-numeric idUnit throws NumberFormatException, which is not caught here and
                // escapes isValid.
                getIdUnit();
                // accountId is left out of the pre-check, so a null value fails here and the
                // method returns false.
                decodeAccountId();
                String kdmac = this.kdmac;
                if (kdmac == null) {
                    throw new DatastoreInconsistencyException("*** KDMAC is null.");
                }
                HexSecret.decodeHex(kdmac);
                String kdenc = this.kdenc;
                if (kdenc == null) {
                    throw new DatastoreInconsistencyException("*** KDENC is null.");
                }
                HexSecret.decodeHex(kdenc);
                String kdres = this.kdres;
                if (kdres == null) {
                    throw new DatastoreInconsistencyException("*** KDRES is null.");
                }
                HexSecret.decodeHex(kdres);
                String pdid = this.pdid;
                if (pdid == null) {
                    throw new DatastoreInconsistencyException("*** PDID is null.");
                }
                HexSecret.decodeHex(pdid);
                valid = true;
            } catch (DatastoreInconsistencyException ex) {
            }
        }
        return valid;
    }

    public final byte[] decodeKmac() throws DatastoreInconsistencyException {
        String s = this.kmac;
        if (s != null) {
            return HexSecret.decodeHex(s);
        } else {
            throw new DatastoreInconsistencyException("*** KMAC is null.");
        }
    }

    public final byte[] decodeKenc() throws DatastoreInconsistencyException {
        String s = this.kenc;
        if (s != null) {
            return HexSecret.decodeHex(s);
        } else {
            throw new DatastoreInconsistencyException("*** KENC is null.");
        }
    }

    /**
     * Parsed as base 10: "12" gives 12 and "+12" is accepted, but "0x0C" throws
     * NumberFormatException.
     */
    public final int getIdUnit() throws DatastoreInconsistencyException {
        String s = this.idUnit;
        if (s != null) {
            return Integer.parseInt(s, 10);
        } else {
            throw new DatastoreInconsistencyException("*** IDU is null.");
        }
    }

    public final byte[] decodeAccountId() throws DatastoreInconsistencyException {
        String s = this.accountId;
        if (s != null) {
            return HexSecret.decodeHex(s);
        } else {
            throw new DatastoreInconsistencyException("*** AccountID is null.");
        }
    }

    /**
     * Returns "-----" if pdid is null or its decoding throws DatastoreInconsistencyException.
     */
    public final String maskedPdid() {
        try {
            String s = this.pdid;
            if (s == null) {
                throw new DatastoreInconsistencyException("*** PDID is null.");
            }
            byte[] decodePdid = HexSecret.decodeHex(s);
            return HexSecret.toCode(decodePdid);
        } catch (DatastoreInconsistencyException e) {
            return "-----";
        }
    }

    /** The response length of this account's codes (0: the default of 7 digits). */
    public int keyIndex;
    /** The account's protocol status: extended transaction codes need a status other than 0 or 1. */
    public int status;

    /** The decoder's name for getIdUnit(). */
    public final int getIdentifier() throws DatastoreInconsistencyException {
        return getIdUnit();
    }

    /** The decoder's name for decodeKenc(). */
    public final byte[] getEncryptionKey() throws DatastoreInconsistencyException {
        return decodeKenc();
    }

    /** The decoder's name for decodeKmac(). */
    public final byte[] getMacKey() throws DatastoreInconsistencyException {
        return decodeKmac();
    }

    /** The account id (DispatchCallable case 1's name; the serial that matrix.MatrixOps lists). */
    public final String getId() {
        return this.accountId;
    }

    /** The account id's hex text as bytes (DispatchCallable case 1 hex-decodes it to the plain id). */
    public final byte[] getEncodedId() throws DatastoreInconsistencyException {
        String s = this.accountId;
        if (s != null) {
            return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        } else {
            throw new DatastoreInconsistencyException("*** AccountID is null.");
        }
    }
}

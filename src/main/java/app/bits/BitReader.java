package app.bits;

import app.terminal.Terminal;

/**
 * Reads fields of a decoded cryptogram's bit string (see app.terminal.Terminal): the reader the
 * image decoder builds from a frame's checked bits.
 */
public final class BitReader extends Terminal {

    public BitReader(boolean[] bits) {
        super(bits);
    }
}

package cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import codec.CodeException;

import org.junit.Test;

public class EscapingEncoderTest {
    @Test
    public void encodesCharsAsCodeTextAndDecodesTheEscapesBack() throws Exception {
        EscapingEncoder latin = EncoderRegistry.getEncoder(2);
        assertEquals("A", latin.encodeChar('A'));
        assertEquals("&", latin.encodeChar('\n'));
        assertEquals("%61", latin.encodeChar('a'));
        assertEquals("a", latin.decodeEscape(1, "X%61"));
        assertThrows(CodeException.class, () -> latin.encodeChar('\u0416'));
        assertThrows(CodeException.class, () -> latin.decodeEscape(0, "%6G"));
        assertThrows(CodeException.class, () -> latin.decodeEscape(0, "%6"));
        EscapingEncoder cyrillic = EncoderRegistry.getEncoder(3);
        assertEquals("\u0416", cyrillic.decodeEscape(0, "%B6"));
        assertThrows(CodeException.class, () -> EncoderRegistry.getEncoder(4));
    }
}

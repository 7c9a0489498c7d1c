/*
 * Maps integer ids to encoder instances that are built once in the static initializer and shared
 * by every caller. getEncoder checks encoderIds before looking up the TreeMap, so an id must
 * appear in both to be returned.
 */
package cipher;

import codec.CodeException;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public abstract class EncoderRegistry {
    public static final TreeMap encoders;
    public static final List encoderIds;

    static {
        TreeMap mapo = new TreeMap();

        mapo.put(Integer.valueOf(0), new RelaxedEncoder(new EncodingTableVariant(2)));
        mapo.put(Integer.valueOf(1), new AltEncoder(new EncodingTableVariant(3)));
        mapo.put(Integer.valueOf(2), new DefaultEncoder(new EncodingTableVariant(0)));
        mapo.put(Integer.valueOf(3), new CharsetEncoder(new EncodingTableVariant(1), "ISO-8859-5"));
        mapo.put(Integer.valueOf(4), new PlainEncoder(new EncodingTableVariant(4)));
        encoders = mapo;

        // Only ids 0 to 3 are accepted by getEncoder.
        List elist = Arrays.asList(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3));
        encoderIds = elist;
    }

    /**
     * Example: getEncoder(3) returns the CharsetEncoder using ISO-8859-5, while getEncoder(4) or
     * getEncoder(7) throws CodeException because neither id is in encoderIds.
     */
    public static EscapingEncoder getEncoder(int encoderIndex) throws CodeException {
        if (encoderIds.contains(Integer.valueOf(encoderIndex))) {
            return (EscapingEncoder)encoders.get(Integer.valueOf(encoderIndex));
        }

        throw new CodeException(null);
    }
}

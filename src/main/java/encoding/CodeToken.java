package encoding;

import cipher.EncoderRegistry;
import cipher.EscapingEncoder;

import codec.CodeException;

/**
 Class to represent a text token together with its %% codes
 */
public final class CodeToken {
    public String source;
    public String encoded;
    
    public boolean shiftFlag;
    public boolean inverseFlag;
    public boolean alternateFlag;
    
    public char firstCode;
    public char secondCode;
    
    public CodeToken() throws CodeException {
        this("", false, false, false, ' ', ' ', ((Integer) EncoderRegistry.encoderIds.get(0)).intValue());
    }
    
	/**
     * Constructor
     * @param source the source part of the token before encoding
     * @param shiftFlag boolean shift flag
     * @param inverseFlag boolean inverse flag
     * @param alternateFlag boolean alternate flag
     * @param firstCode char first code
     * @param secondCode char second code
     * @param encoderId the encoder encoderId
     * @throws CodeException if source or codes are invalid
	 */
    public CodeToken(String source, boolean shiftFlag, boolean inverseFlag, boolean alternateFlag, char firstCode, char secondCode, int encoderId) throws CodeException {
        this.shiftFlag = shiftFlag;
        this.inverseFlag = inverseFlag;
        this.alternateFlag = alternateFlag;
        
        // Codes are checked before any encoding, so an invalid code fails before the encoder is
        // looked up.
        setFirstCode(firstCode);
        setSecondCode(secondCode);
        
        // The field keeps the argument as given, so a null source stays null here while encoded
        // becomes empty.
        this.source = source;
        
        final EscapingEncoder encoder = EncoderRegistry.getEncoder(encoderId);

        // encode the source char by char; a missing source encodes as empty
        if (source == null) source = "";
        StringBuilder builder = new StringBuilder(source.length());
        // A CodeException from the encoder passes through unchanged; any other exception is
        // wrapped so callers only handle CodeException.
        try {
            for (int i = 0; i < source.length(); i++) {
                builder.append(encoder.encodeChar(source.charAt(i)));
            }
        }
        catch (CodeException ce) {
            throw ce;
        }
        catch (Exception e) {
            throw new CodeException(e);
        }
        encoded = builder.toString();
    }

    /**
     * Sets the tokens' first code
     * @param code char
     * @throws CodeException on invalid char
     */
    public void setFirstCode(char code) throws CodeException {
        // A blank means no first code and is written out as nothing.
        if (code == ' ' || code == 'B' || code == 'R' || code == 'G' || code == 'K') {
            firstCode = code;
            return;
        }
        throw new CodeException(null);
    }
    
    /**
     * Sets the tokens' second code
     * @param code char
     * @throws CodeException on invalid char
     */
    public void setSecondCode(char code) throws CodeException {
        // A blank means no second code and is written out as nothing.
        if (code == ' ' || code == 'L' || code == 'C' || code == 'D') {
            secondCode = code;
            return;
        }
        throw new CodeException(null);
    }
    
    /**
     * Append the flags to a string builder as %%-char flag string
     * @param result StringBuilder
     */
    public void appendFlags(final StringBuilder result) {
        // Output order is fixed as S, I, A, then the first code, while parse accepts them in any
        // order.
        if (shiftFlag) {
            result.append("%%");
            result.append('S');
        }
        if (inverseFlag) {
            result.append("%%");
            result.append('I');
        }
        if (alternateFlag) {
            result.append("%%");
            result.append('A');
        }
        if ( (firstCode == 'B' || firstCode == 'R' || firstCode == 'G' || firstCode == 'K') ) {
            result.append("%%");
            result.append(firstCode);
        }
    }
    
    /**
     * @return the string representation
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        appendFlags(result);
        // Example: shift set, first code R, second code L and encoded "AB" give "%%S%%R%%LAB".
        if (secondCode == 'L' || secondCode == 'C' || secondCode == 'D') {
            result.append("%%");
            result.append(secondCode);
        } 
        result.append(encoded);
        return result.toString();
    }
    
    /**
     * Class method to parse a code string into a CodeToken
     * @param encoderId the encoder encoderId
     * @param codeString the code string to parse
     * @return CodeToken
     * @throws CodeException if the string contains invalid characters or codes
     */
    public static CodeToken parse(int encoderId, String codeString) throws CodeException {
        if (codeString == null) codeString = "";
        
        // check for invalid chars
        for (int i = 0; i< codeString.length(); i++) {          
            // Only uppercase letters, digits, space, '=', '&' and '%' pass; lowercase input is
            // rejected.
            if ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%".indexOf(codeString.charAt(i)) == -1) {
                throw new CodeException(null);
            }
        }
        
        CodeToken result = new CodeToken();        
        int start;
        // Codes are consumed three characters at a time from the front. A "%%" after the text has
        // begun throws, so every code must come before the text. Example: "%%S%%RAB" sets shift
        // and first code R and leaves "AB".
        while ( (start = codeString.indexOf("%%")) != -1 ) {
            // a code must start the string and be followed by its code char
            if (start != 0 || codeString.length() < 3) {
                throw new CodeException(null);
            }
            
            char token = codeString.charAt(2);
            switch (token) {
                case 'S':
                    result.shiftFlag = true;
                    break;
                case 'I':
                    result.inverseFlag = true;
                    break;
                case 'A':
                    result.alternateFlag = true;
                    break;
                case 'L':
                case 'C':
                case 'D':
                    try {
                        result.setSecondCode(token);
                    }
                    catch (CodeException ce) {
                        throw new CodeException(null);
                    }
                    break;
                // N is accepted and has no effect; CodeTokenList writes it before tokens without
                // the shift flag.
                case 'N':
                    break;
                case 'G':
                case 'K':
                case 'R':
                case 'B':
                    try {
                        result.setFirstCode(token);
                    }
                    catch (CodeException ce) {
                        throw new CodeException(null);
                    }
                    break;
                default:
                    throw new CodeException(null);
            }
            codeString = codeString.substring(3);
        }
        // encoded keeps the remaining text exactly as given; only source is decoded.
        result.encoded = codeString;
        
        final EscapingEncoder encoder = EncoderRegistry.getEncoder(encoderId);
        try {
            StringBuilder decoded = new StringBuilder(codeString.length());
            for (int i = 0; i < codeString.length(); i++) {
                String current = String.valueOf(codeString.charAt(i));
                if ("%".equals(current)) {
                    // escape sequence: '%' followed by two chars
                    decoded.append(encoder.decodeEscape(i, codeString));
                    // Skips the two characters after '%', so "%xy" is handed to decodeEscape as
                    // one unit.
                    i += 2;
                } else if (EscapingEncoder.escapeChars.containsValue(current)) {
                    // A character that is a substitution value is mapped back to its key.
                    decoded.append(EscapingEncoder.findKeyForValue(current));
                } else {
                    decoded.append(current);
                }
            }
            result.source = decoded.toString();
        }
        catch (CodeException ce) {
            throw ce;
        }
        catch (Exception e) {
            throw new CodeException(e);
        }
        
        return result;
    }
}

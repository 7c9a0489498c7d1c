package encoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import codec.CodeException;
import util.HexValidator;

/**
 Class to represent a list of CodeToken instances
 */

public final class CodeTokenList {
	public final ArrayList tokens = new ArrayList();
    public final static List prefixChars = Arrays.asList(new Character[] { 'L', 'C', 'D' });

	/**
     * Constructor
     * @param sourceTokens the tokens to encode again with the given second code
     * @param secondCode char second code
     * @param encoderId the encoder encoderId
     * @throws CodeException if source tokens is empty, a token source is rejected or secondCode is invalid
	 */
    public CodeTokenList(final LinkedList sourceTokens, char secondCode, int encoderId) throws CodeException {
        // Rejecting an empty list guarantees toString always finds a first token.
        if ( sourceTokens.isEmpty() ) {
            throw new CodeException(null);
        }
        //@note let the CodeToken constructor take care of the second codes, if we have one!
        final Iterator sourceIter = sourceTokens.iterator();
        while (sourceIter.hasNext()) {
            final CodeToken sourceToken = (CodeToken) sourceIter.next();
            // The first source rejected by HexValidator aborts the whole list.
            if ( HexValidator.isInvalid(sourceToken.source) ) {
                throw new CodeException(null);
            }
            // Flags and first code are copied, but every token gets the same second code and is
            // encoded again with the given encoder.
            this.tokens.add(new CodeToken(sourceToken.source, sourceToken.shiftFlag, sourceToken.inverseFlag, sourceToken.alternateFlag, sourceToken.firstCode, secondCode, encoderId));
        }
    }

    /**
     * @return the string representation of the tokenlist
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        
        // the second code of the first token leads the output
        final char firstCode = ((CodeToken) this.tokens.get(0)).secondCode;
        if (this.prefixChars.contains(new Character(firstCode))) {
            result.append("%%");
            result.append(firstCode);
        }
        
        final Iterator tokenIter = this.tokens.iterator();
        while (tokenIter.hasNext()) {
            final CodeToken token = (CodeToken) tokenIter.next();

            StringBuilder buff = new StringBuilder();
            // Each token without shift starts with "%%N", and appendFlags adds no second code per
            // token. Example: two such tokens "A" and "B" with second code C give "%%C%%NA%%NB".
            if (!token.shiftFlag) {
                buff.append("%%N");
            } 
            token.appendFlags(buff);
            buff.append(token.encoded);
            result.append(buff.toString());
        }
        return result.toString();
    }
}

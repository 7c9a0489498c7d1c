package cryptoerrors;

/** An EAX box whose tag does not match its data (modes.EaxEngine.doFinal when decrypting). */
public class MacMismatchException extends Exception {
    public MacMismatchException(String message) {
        super(message);
    }
}

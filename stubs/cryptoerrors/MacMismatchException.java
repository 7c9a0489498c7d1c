// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package cryptoerrors;

/** An EAX box whose tag does not match its data (modes.EaxEngine.doFinal when decrypting). */
public class MacMismatchException extends Exception {
    public MacMismatchException(String message) {
        super(message);
    }
}

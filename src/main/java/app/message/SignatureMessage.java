/*
 * Wraps a signature string, which is rejected at construction if null, and returns it as the
 * message content.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureMessage implements Message2 {

    public final String signature;

    public SignatureMessage(String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    @Override
    public final String content() {
        return this.signature;
    }

}

/*
 * Declares a biometric prompt authentication callback whose constructor takes the signing
 * properties, the keystore key and the data to sign.
 */
package securestorage;

import androidx.biometric.BiometricPrompt;

import app.biometric.SigningProps;

import javax.crypto.SecretKey;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public BiometricAuthCallback(SigningProps hashingAndSigningProps, SecretKey key, byte[] data) {
    }
}

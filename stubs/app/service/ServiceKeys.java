package app.service;

import app.codec.CryptoCore;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The services a code may be issued by (the 6-bit service id of its header) and their service
 * keys, which protect the codes that no account key can: activation and deactivation. This build
 * is provisioned for services 1 to 8; each key is SHA-256 over a label and the service id (16
 * bytes for encryption, 32 for the MAC).
 */
public final class ServiceKeys {
    private static final int FIRST_SERVICE = 1;
    private static final int LAST_SERVICE = 8;

    private ServiceKeys() {
    }

    public static boolean isSupported(int serviceId) {
        return serviceId >= FIRST_SERVICE && serviceId <= LAST_SERVICE;
    }

    public static byte[] getEncryptionKey(int serviceId) {
        return Arrays.copyOf(derive("KSENC", serviceId), 16);
    }

    public static byte[] getMacKey(int serviceId) {
        return derive("KSMAC", serviceId);
    }

    private static byte[] derive(String label, int serviceId) {
        if (!isSupported(serviceId)) {
            throw new IllegalArgumentException("Unsupported service id " + serviceId);
        }
        return CryptoCore.digest(label.getBytes(StandardCharsets.US_ASCII), new byte[] {(byte) serviceId});
    }
}

package com.dorsadex.jemmic.crontosignswiss.feature.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activation.ActivationState;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.activation2.ActivationCodeStepOneFragment;
import app.activation2.ActivationCodeStepTwoFragment;
import app.activation3.ActivationManager;
import app.bits.PowerMath;
import app.cipher.CipherUtils;
import app.codec.CryptoCore;
import app.storage2.StoredSession;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import io.fotoapparat.hardware.CameraDevice;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import tilemap.CodeImages;

/**
 * Test helper: activates the app through its own screens, from the not-activated home, with both
 * activation codes shown to the camera stand-in as images (codes of the other format version,
 * each a secure-channel record). Needs the app's DI (the manifest's application).
 */
public final class Activations {
    private Activations() {
    }

    /** Activates the app (its activation label: the record's serial number in hex, first byte serial); returns the app's ActivationManager. No image is left before the camera. */
    public static ActivationManager activate(int serial) throws Exception {
        ActivationActivity activity = toSecondScan(serial);
        ActivationManager manager = activity.getPresenter().status.repository.vault.database;
        show(secondCode(manager, serial, 0));
        await(activity, ActivationState.SECOND_SCAN_VIEW);
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        Fragment signature = activity.getSupportFragmentManager().findFragmentByTag("ACTIVATION_CODE_FRAGMENT_TAG");
        assertTrue(signature instanceof ActivationCodeStepTwoFragment);
        signature.requireView().findViewById(R.id.bt_next).performClick();
        assertEquals(ScanActivity.class.getName(), await(activity, ActivationState.SIGNATURE_CONFIRMATION_VIEW).getComponent().getClassName());
        return manager;
    }

    /** From the not-activated home through the first scan (device code shown) and Continue: the screen at the second scan. */
    public static ActivationActivity toSecondScan(int serial) throws Exception {
        ShadowBuild.setTags("release-keys");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeNotActivatedActivity home = Robolectric.buildActivity(HomeNotActivatedActivity.class).setup().get();
        home.findViewById(R.id.bt_activate).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), open.getComponent().getClassName());
        show(record(0, serial, new byte[0], null));
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class, open).setup().get();
        await(activity, ActivationState.FIRST_SCAN_VIEW);
        Fragment code = activity.getSupportFragmentManager().findFragmentByTag("ACTIVATION_CODE_FRAGMENT_TAG");
        assertTrue(code instanceof ActivationCodeStepOneFragment);
        assertEquals(activity.getPresenter().status.repository.vault.database.getPendingActivation().keyAlias, code.requireArguments().getString("ACTIVATION_CODE_ARG"));
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        code.requireView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivationState.SECOND_SCAN_VIEW, activity.getPresenter().state);
        return activity;
    }

    /** A secure-channel record: type, status, mode (1 with a signature), session id, token (its first byte the serial), nonce, data, checksum, signature. */
    public static byte[] record(int status, int serial, byte[] data, byte[] signature) {
        ByteArrayOutputStream raw = frame(status, signature == null ? 0 : 1, new byte[0], new byte[] {(byte) serial}, data);
        if (signature != null) {
            raw.write(signature, 0, signature.length);
        }
        return raw.toByteArray();
    }

    /** A secure-channel message of the activation: status 3, the data (its first 8 bytes in the session id), the serial, 8 signature bytes (signed with the activation's key). */
    public static byte[] signed(String serial, byte[] data) {
        ByteArrayOutputStream raw = frame(3, 1, Arrays.copyOf(data, 8), CryptoCore.decodeHex(serial), Arrays.copyOfRange(data, Math.min(8, data.length), data.length));
        byte[] key = stored(KoinJavaComponent.get(ActivationManager.class), serial).wrappedKey;
        raw.writeBytes(CryptoCore.sign(key, raw.toByteArray()));
        return raw.toByteArray();
    }

    /** Type 0, status, mode, session id bytes and token from byte 11 (the rest of the 35 fixed bytes filled), data, checksum. */
    private static ByteArrayOutputStream frame(int status, int mode, byte[] session, byte[] token, byte[] data) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        raw.writeBytes(new byte[] {0, (byte) status, (byte) mode});
        raw.writeBytes(session);
        while (raw.size() < 11) {
            raw.write(raw.size() * 7);
        }
        raw.writeBytes(token);
        while (raw.size() < 35) {
            raw.write(raw.size() * 7);
        }
        raw.writeBytes(data);
        byte sum = 0;
        for (byte b : raw.toByteArray()) {
            sum ^= b;
        }
        raw.write(sum);
        return raw;
    }

    /** The second activation code: the frame sealed under the pending session key, the cipher state (header MAC, key material) as signature. */
    public static byte[] secondCode(ActivationManager manager, int serial, int macFault) {
        byte[] sessionKey = manager.getPendingActivation().payload;
        byte[] frame = CryptoCore.blob(0, new byte[] {1, 2, 3, 4});
        byte[] state = Arrays.copyOf(CryptoCore.computeMac(false, frame, sessionKey, (byte) 4, null), 8);
        state[0] ^= macFault;
        return record(1, serial, CryptoCore.seal(sessionKey, frame), state);
    }

    /** The activation's stored state (its key and payload), read into a new session that updateActivation can put back. */
    public static StoredSession stored(ActivationManager manager, String serial) {
        StoredSession activation = new StoredSession();
        activation.label = serial;
        manager.loadActivationState(activation);
        return activation;
    }

    /** Puts the record before the camera: its length and bytes, sealed as the decoder opens them, in a code image. */
    public static void show(byte[] record) throws Exception {
        byte[] plain = new byte[record.length < 48 ? 48 : 64];
        plain[0] = (byte) record.length;
        System.arraycopy(record, 0, plain, 1, record.length);
        byte[] sealed = CipherUtils.decrypt((byte) 3, (byte) 4, new byte[16], new byte[16], plain).output;
        System.setProperty(CameraDevice.IMAGE_PROPERTY, CodeImages.write(PowerMath.bytesToBits(sealed), false).getPath());
    }

    /** Runs the main looper (camera frames and Rx work come from other threads) until the screen leaves state or opens another one, which it returns. */
    public static Intent await(ActivationActivity activity, ActivationState state) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null || activity.getPresenter().state != state);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until from opens a screen, which it returns; no code is left before the camera. */
    public static Intent next(Activity from) throws InterruptedException {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper (Rx work and camera frames come from other threads) until done holds, for at most 20 s; returns whether it holds. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}

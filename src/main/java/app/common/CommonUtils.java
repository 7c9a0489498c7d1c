package app.common;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View helpers of the screens' bindings.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The child of rootView with this id, or null (the bindings name the missing id).
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Opens nextClass and finishes the current screen, so back does not return to it (as
     * util.CommonUtils.navigateToActivity / startActivityThenFinish, which stay out).
     */
    public static void navigateToActivity(android.app.Activity activity, Class<?> nextClass) {
        activity.startActivity(new Intent(activity, nextClass));
        activity.finish();
    }

    // The store's literal readers, as they stand in util.CommonUtils (which stays out).
    public static String readEncodedLiteralOne() {
        byte[] decoded = new byte[15];
        int[] encoded = new int[15];
        encoded[0] = 227;
        encoded[1] = 204;
        encoded[2] = 198;
        encoded[3] = 208;
        encoded[4] = 205;
        encoded[5] = 203;
        encoded[6] = 198;
        encoded[7] = 233;
        encoded[8] = 199;
        encoded[9] = 219;
        encoded[10] = 241;
        encoded[11] = 214;
        encoded[12] = 205;
        encoded[13] = 208;
        encoded[14] = 199;
        for (int i = 0; i < 15; i++) {
            // The i terms cancel, so each byte is its table entry XORed with 162 and kept to 8
            // bits.
            decoded[i] = (byte) ((i + ((encoded[i] ^ 162) - i)) & 255);
        }
        return new String(decoded);
    }
    public static String readEncodedLiteralTwo() {
        byte[] decoded = new byte[2];
        int[] encoded = new int[2];
        encoded[0] = 2;
        encoded[1] = 231;
        for (int i = 0; i < 2; i++) {
            // The i terms cancel, so each byte is its entry minus 64, wrapped modulo 256.
            decoded[i] = (byte) ((i + ((encoded[i] - 64) - i)) & 255);
        }
        return new String(decoded);
    }
    public static String readEncodedLiteralThree() {
        byte[] decoded = new byte[2];
        int[] encoded = new int[2];
        encoded[0] = 126;
        encoded[1] = 100;
        for (int i = 0; i < 2; i++) {
            // The i terms cancel, so each byte is its entry minus 188, wrapped modulo 256.
            decoded[i] = (byte) ((i + ((encoded[i] - 188) - i)) & 255);
        }
        return new String(decoded);
    }
}

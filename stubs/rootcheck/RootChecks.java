package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.crypto2.KeyedData;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * The root checks named by the bundled signature asset. The real format is private; this is the
 * app's own plain one: the asset is the upper-case hex of an XML fingerprint followed by the
 * SHA-256 of that XML. The fingerprint (root element "fingerprint") holds "version" and
 * comma-separated lists: "binaries", "properties" (name=value), "writable", "managementApps",
 * "dangerousApps", "cloakingApps", "busybox", "libraries" and "signature".
 */
public final class RootChecks {
    private RootChecks() {
    }

    public static boolean isValidSignature(String hex) throws Exception {
        byte[] data = Util.hexaToBytes(hex);
        if (data.length <= 32) {
            return false;
        }
        byte[] xml = Arrays.copyOf(data, data.length - 32);
        return Arrays.equals(MessageDigest.getInstance("SHA-256").digest(xml), Arrays.copyOfRange(data, data.length - 32, data.length));
    }

    public static KeyedData decodeSignature(String hex) {
        byte[] data = Util.hexaToBytes(hex);
        return new KeyedData(Arrays.copyOf(data, data.length - 32), 0);
    }

    public static String versionKey() {
        return "version";
    }

    public static String readField(String fingerPrint, String key) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(fingerPrint.getBytes()));
        return XPathFactory.newInstance().newXPath().evaluate("/fingerprint/" + key, document).trim();
    }

    private static String[] list(String fingerPrint, String key) throws Exception {
        String value = readField(fingerPrint, key);
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    private static boolean anyFileExists(String fingerPrint, String key) throws Exception {
        for (String path : list(fingerPrint, key)) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyInstalled(Context context, String fingerPrint, String key) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        for (String name : list(fingerPrint, key)) {
            try {
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public static boolean hasRootBinaries(String fingerPrint) throws Exception {
        return anyFileExists(fingerPrint, "binaries");
    }

    public static boolean hasRootProperties(String fingerPrint) throws Exception {
        for (String entry : list(fingerPrint, "properties")) {
            String[] pair = entry.split("=", 2);
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, pair[0]);
            if (pair.length == 2 && pair[1].equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasWritableSystemPaths(String fingerPrint) throws Exception {
        for (String path : list(fingerPrint, "writable")) {
            if (new File(path).canWrite()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRootManagementApps(Context context, String fingerPrint) throws Exception {
        return anyInstalled(context, fingerPrint, "managementApps");
    }

    public static boolean hasDangerousApps(Context context, String fingerPrint) throws Exception {
        return anyInstalled(context, fingerPrint, "dangerousApps");
    }

    public static boolean hasRootCloakingApps(Context context, String fingerPrint) throws Exception {
        return anyInstalled(context, fingerPrint, "cloakingApps");
    }

    public static boolean hasTestKeys(String fingerPrint) {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean hasBusyBox(String fingerPrint) throws Exception {
        return anyFileExists(fingerPrint, "busybox");
    }

    public static boolean hasSuspiciousLibraries(Context context, String fingerPrint) throws Exception {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        for (String name : list(fingerPrint, "libraries")) {
            if (dir != null && new File(dir, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The expected signing-certificate digest (empty: not checked). */
    public static String appSignature() {
        return "";
    }

    public static boolean hasSignatureMismatch(String fingerPrint, String appSignature) throws Exception {
        String expected = readField(fingerPrint, "signature");
        return !expected.isEmpty() && !appSignature.isEmpty() && !expected.equalsIgnoreCase(appSignature);
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }
}

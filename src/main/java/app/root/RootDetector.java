package app.root;

import android.content.Context;

import app.crypto2.KeyedData;

import app.utils.CommonUtils;

import checks.CheckResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

import rootcheck.RootChecks;

import app.util.CurrencyCodes;

import ui.Logger;

/**
 * Reads the bundled signature asset and turns the outcome into a byte. 1 means the checks passed
 * or the code was unknown, 2 means a check fired, and a malformed or rejected signature throws.
 */
public final class RootDetector {

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public byte checkRoot() throws Exception {
        Context context = this.context;
        // The asset is read whole into memory. If it is missing, open throws here; if it is empty,
        // it fails the length test below.
        InputStream assetsStream = context.getAssets().open("signature/signature");
        Charset charset = Charset.defaultCharset();
        StringWriter writer = new StringWriter();
        BufferedReader reader = new BufferedReader(new InputStreamReader(assetsStream, charset), 8192);
        try {
            char[] buffer = new char[8192];
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            String signatureHex = writer.toString();
            reader.close();

            CheckResult result;
            try {
                // Fewer than 256 characters gives -4603.
                if (signatureHex.length() < 256) {
                    result = new CheckResult(-4603);
                } else if (!signatureHex.matches("[0-9A-F]+")) {
                    result = new CheckResult(-4604);
                } else if (!RootChecks.isValidSignature(signatureHex)) {
                    result = new CheckResult(-4605);
                } else {
                    KeyedData keyedData = RootChecks.decodeSignature(signatureHex);
                    int flags = keyedData.flags;
                    // A non-zero flags value is treated the same as an invalid signature.
                    if (flags != 0) {
                        result = new CheckResult(-4605);
                    } else {
                        // Decoded with the platform default charset.
                        String fingerPrint = new String(keyedData.data);
                        String versionKey = RootChecks.versionKey();
                        String versionValue = RootChecks.readField(fingerPrint, versionKey);
                        // A non-numeric field throws NumberFormatException. The generic catch
                        // turns that into a thrown exception, not a code.
                        int version = Integer.parseInt(versionValue);
                        if (version < 18) {
                            result = new CheckResult(-4606);
                        } else if (RootChecks.hasRootBinaries(fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasRootProperties(fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasWritableSystemPaths(fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasRootManagementApps(context, fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasDangerousApps(context, fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasRootCloakingApps(context, fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasTestKeys(fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasBusyBox(fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasSuspiciousLibraries(context, fingerPrint)) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.hasSignatureMismatch(fingerPrint, RootChecks.appSignature())) {
                            result = new CheckResult(-4601);
                        } else if (RootChecks.isEmulator(context)) {
                            result = new CheckResult(-4601);
                        } else {
                            result = new CheckResult(0);
                        }
                    }
                }
            } catch (XPathExpressionException | ParserConfigurationException | SAXException | IOException e) {
                result = new CheckResult(-4605);
            } catch (Exception e) {
                result = new CheckResult(e);
            }

            // Any other exception caught from the checks is rethrown unchanged.
            Exception exception = (Exception) result.error;
            if (exception != null) {
                throw exception;
            } else {
                int resultCode = result.code;
                switch (resultCode) {
                    case -4606:
                    case -4605:
                    case -4604:
                    case -4603:
                    case -4602:
                        // Every rejection code becomes an exception that carries the code.
                        String resultMessage = CurrencyCodes.concatNumber(resultCode, "Root detection error: ");
                        throw new Exception(resultMessage);
                    case -4601:
                        return (byte) 2;
                    case 0:
                        return (byte) 1;
                    // Unknown codes are logged and then treated as a pass.
                    default:
                        Logger.logWarn(new Object[0]);
                        return (byte) 1;
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CommonUtils.closeQuietly(reader, error);
            }
        }
    }
}

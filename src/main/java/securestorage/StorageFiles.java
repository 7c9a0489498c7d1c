/*
 * Helpers for files in the app's no-backup directory, whose names always carry filePrefix in front
 * of the caller's name. Two checks find whether such a file exists, and one of them also requires
 * a minimum size. A reader returns a file's full contents as UTF-8 text and reports any failure as
 * StorageException -4305.
 */
package securestorage;

import android.content.Context;

import app.keystore.storage.StorageException;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public abstract class StorageFiles {
    /**
     * Every lookup in this class compares directory entries against this prefixed name, never the
     * bare name.
     */
    public static final String prefixedName(String fileName) {
        var sb = new StringBuilder().append(filePrefix);
        var sb2 = sb.append(fileName);
        return sb2.toString();
    }

    public static final boolean hasNonEmptyFile(Context context, String fileName) {
        boolean has = false;
        File[] files = context.getNoBackupFilesDir().listFiles();
        boolean hasFiles = true;
        // listFiles returns null when the directory cannot be listed; that case counts as having
        // no files.
        if (files == null || files.length == 0) {
            hasFiles = false;
        }
        if (hasFiles) {
            for (File file : files) {
                // A file counts only if it matches the prefixed name and is at least as long in
                // bytes as keyNameThree has characters; a shorter file is treated as absent.
                if (file.exists() && Intrinsics.areEqual(file.getName(), StorageFiles.prefixedName(fileName)) && file.length() >= StorageKeyNames.keyNameThree.length()) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Checks the name only, so an empty file still counts here, unlike hasNonEmptyFile.
     */
    public static final boolean hasFileNamed(Context context, String fileName) {
        String[] nonStorageFiles = context.getNoBackupFilesDir().list();
        boolean hasFiles = true;
        if (nonStorageFiles == null || nonStorageFiles.length == 0) {
            hasFiles = false;
        }
        boolean has = false;
        if (hasFiles) {
            for (String name : nonStorageFiles) {
                if (Intrinsics.areEqual(name, StorageFiles.prefixedName(fileName))) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    public static final String readFileAsString(File file) {
        ByteArrayOutputStream outputStream;
        String data;
        // The file is read in 1024-byte chunks and buffered whole in memory before decoding, so
        // memory use grows with file size.
        byte[] buffer = new byte[1024];
        try {
            outputStream = new ByteArrayOutputStream();
            var inputStream = new FileInputStream(file);
            try {
                while (true) {
                    int m = inputStream.read(buffer);
                    if (m == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, m);
                }
                byte[] byteArray = outputStream.toByteArray();
                data = new String(byteArray, Charsets.UTF_8);
              } catch (Throwable error) {
                try {
                  throw error;
                } catch (Throwable rethrown) {
                  CloseableKt.closeFinally(inputStream, error);
                  throw rethrown;
                }
              }
            inputStream.close();
            return data;

        } catch (Exception ex) {
            // A missing file and a read error both end here, so callers see the same code -4305
            // for each.
            throw sneakyThrow(new StorageException(-4305, ex));
        }
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    static {
        // The file prefix comes from these four values cast straight to bytes, with no transform.
        // It is set when the class loads, before any method can read it.
        int[] filePrefixArray = new int[]{86, 68, 83, 95};
        byte[] bytes = new byte[filePrefixArray.length];
        for (int i = 0; i < filePrefixArray.length; i++) {
            byte c = (byte) (filePrefixArray[i]);
            bytes[i] = c;
        }
        filePrefix = new String(bytes);
    }

    public static final String filePrefix;

}

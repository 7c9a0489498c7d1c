/*
 * Callback that receives three strings, a flag and two byte arrays.
 */
package securestorage;

public interface StorageWriteCallback {

    void onResult(String first, String second, String third, boolean flag, byte[] firstData, byte[] secondData);
}

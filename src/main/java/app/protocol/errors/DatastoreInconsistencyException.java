/*
 * Checked exception whose message is a fixed consistency-problem prefix followed by the caller's
 * detail text.
 */
package app.protocol.errors;

public final class DatastoreInconsistencyException extends Exception {
    public DatastoreInconsistencyException(String str) {
        super("The datastore account had internal consistency problems: ".concat(str));
    }
}

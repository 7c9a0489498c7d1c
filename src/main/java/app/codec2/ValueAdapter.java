package app.codec2;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * Value adapter that reads and writes values as JSON.
 *
 * @param <T> the type that this adapter can read/write
 */
public abstract class ValueAdapter<T> {

    /**
     * Read a value from {@code reader}.
     *
     * @param reader JSON stream
     * @return read value
     */
    public abstract T read(JsonReader reader);

    /**
     * Write a value to {@code writer}.
     *
     * @param writer JSON stream
     * @param value written value
     */
    public abstract void write(JsonWriter writer, T value);

    /**
     * Wrap this instance if it does not already handle {@code null}s.
     *
     * @return wrapping adapter that handles {@code null}s
     */
    public final NullSafeAdapter<T> nullSafe() {
        // An adapter that is already null-safe is returned as is, so repeated calls never stack
        // wrappers.
        return this instanceof NullSafeAdapter ?
            (NullSafeAdapter<T>)this : new NullSafeAdapter<>(this);
    }
}

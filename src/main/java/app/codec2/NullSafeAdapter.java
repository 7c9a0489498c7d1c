package app.codec2;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * {@link ValueAdapter} decorator for non-{@code null} types that also handles JSON {@code null} values.
 *
 * @param <T> value type
 */
public final class NullSafeAdapter<T> extends ValueAdapter<T> {

    /**
     * The delegate only ever sees non-null values, whether reading or writing.
     */
    public final ValueAdapter<T> delegate;

    public NullSafeAdapter(ValueAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T read(JsonReader in) {
        // token 9 marks a JSON null
        if (in.peek() == 9) {
            // Consumes the null token so the reader is positioned after the value.
            in.skipValue();
            return null;
        }
        return this.delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, T value) {
        // A null is written as JSON null and never reaches the delegate.
        if (value == null) {
            out.nullValue();
            return;
        }
        this.delegate.write(out, value);
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}

/*
 * Serializes values to JSON through an Android JsonWriter wrapped around the given BufferedWriter.
 * Encoders call the field methods (writeInt, writeLong, writeObject), which write a member name
 * followed by a value. writeValue decides how any value is rendered, trying built-in shapes first,
 * then the registered object and value encoders, then enums, then the fallback encoder. Encoders
 * are handed this same writer as their sink, so nested values recurse through one instance and one
 * JsonWriter.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import fielddescriptor.Encoder;
import fielddescriptor.EncodingException;
import fielddescriptor.FieldDescriptor;
import fielddescriptor.FieldValueWriter;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ValueEncoder;
import fielddescriptor.ValueWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldValueWriter, ValueWriter {
    public final boolean active = true;
    /**
     * Encoders keyed by exact runtime class. A class found here is written as a JSON object whose
     * members the encoder supplies.
     */
    public final Map objectEncoders;
    /**
     * Encoders keyed by exact runtime class that write a bare value rather than an object.
     */
    public final Map valueEncoders;
    public final JsonWriter writer;
    public final ObjectEncoder mapEntryEncoder;
    /**
     * When true, a null field is dropped entirely, name included. When false, the name is written
     * with a JSON null.
     */
    public final boolean serializeNulls;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z2) {
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.mapEntryEncoder = mapEntryEncoder;
        this.serializeNulls = z2;
    }

    /**
     * Writes one named member of the current object. On the serializeNulls path the null check
     * comes before writer.name, because once a name is written JsonWriter expects a value to
     * follow. With serializeNulls false, writeField(null, "k") produces "k":null.
     */
    public final JsonValueWriter writeField(Object obj, String str) throws IOException {
        if (this.serializeNulls) {
            if (obj == null) {
                return this;
            }
            checkActive();
            writer.name(str);
            writeValue(obj);
            return this;
        }
        checkActive();
        writer.name(str);
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        return writeValue(obj);
    }

    @Override
    public final FieldValueWriter writeLong(FieldDescriptor fieldDescriptor, long j2) throws IOException {
        // Takes the member name from the descriptor and writes the long as a JSON number; writeInt
        // follows the same pattern.
        String str = fieldDescriptor.name;
        checkActive();
        writer.name(str);
        checkActive();
        writer.value(j2);
        return this;
    }

    @Override
    public final ValueWriter writeString(String str) throws IOException {
        checkActive();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean z2) throws IOException {
        checkActive();
        writer.value(z2);
        return this;
    }

    @Override
    public final FieldValueWriter writeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * The order of checks matters: null, Number, arrays, Collection and Map are tested before any
     * encoder lookup. A registered encoder for a Map or Collection subclass is therefore never
     * consulted.
     */
    public final JsonValueWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else {
            int i = 0;
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkActive();
                    // Flag 2 is Base64.NO_WRAP, so the bytes become a single JSON string with no
                    // line breaks. An empty array gives an empty string.
                    writer.value(Base64.encodeToString(bArr, 2));
                } else {
                    // Primitive arrays are written element by element. Number[] and any other
                    // Object[] recurse through writeValue, so nested arrays, maps and encoded
                    // objects work inside them.
                    jsonWriter.beginArray();
                    if (obj instanceof int[]) {
                        for (int value : (int[]) obj) {
                            jsonWriter.value(value);
                        }
                    } else if (obj instanceof long[]) {
                        for (long l : (long[]) obj) {
                            checkActive();
                            jsonWriter.value(l);
                        }
                    } else if (obj instanceof double[]) {
                        double[] dArr = (double[]) obj;
                        int length = dArr.length;
                        while (i < length) {
                            jsonWriter.value(dArr[i]);
                            i++;
                        }
                    } else if (obj instanceof boolean[]) {
                        boolean[] zArr = (boolean[]) obj;
                        int length2 = zArr.length;
                        while (i < length2) {
                            jsonWriter.value(zArr[i]);
                            i++;
                        }
                    } else if (obj instanceof Number[]) {
                        for (Object number : (Number[]) obj) {
                            writeValue(number);
                        }
                    } else {
                        for (Object item : (Object[]) obj) {
                            writeValue(item);
                        }
                    }
                    jsonWriter.endArray();
                }
            } else if (obj instanceof Collection) {
                Iterator it = ((Collection) obj).iterator();
                jsonWriter.beginArray();
                while (it.hasNext()) {
                    writeValue(it.next());
                }
                jsonWriter.endArray();
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Each entry becomes a member through writeField, so null values follow
                // serializeNulls. A key that is not a String fails the cast and is rethrown as
                // EncodingException, with the key and its class in the message.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        writeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
            } else {
                // Lookup uses obj.getClass() only, so a subclass does not match an encoder
                // registered for its parent.
                Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                } else {
                    Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.encode(obj, this);
                    } else if (obj instanceof Enum) {
                        // Enums without a registered encoder are written as their constant name
                        // string.
                        String name = ((Enum) obj).name();
                        checkActive();
                        writer.value(name);
                    } else {
                        // Anything still unmatched is passed to mapEntryEncoder inside
                        // begin/endObject, and any exception it throws propagates out of
                        // writeValue.
                        jsonWriter.beginObject();
                        this.mapEntryEncoder.encode(obj, this);
                        jsonWriter.endObject();
                    }
                }
            }
        }
        return this;
    }

    /**
     * active is a final field set to true, so in this class the check always passes.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final FieldValueWriter writeInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        writer.name(str);
        checkActive();
        writer.value(i);
        return this;
    }
}

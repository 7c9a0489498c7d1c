/*
 * Encodes a Map.Entry as an object with key and value members, or throws for a value with no
 * encoder. Which of the two it does is fixed by the type given at construction.
 */
package app.json;

import encoding.MapEntryFields;

import fielddescriptor.EncodingException;
import fielddescriptor.FieldValueWriter;
import fielddescriptor.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    /**
     * Only 1 selects the entry encoding; 0 and every other value throw.
     */
    public final int type;

    public MapEntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                // Throws EncodingException naming the value's canonical class name, without
                // writing anything first.
                StringBuilder sb = new StringBuilder("Couldn't find encoder for type ");
                sb.append(obj.getClass().getCanonicalName());
                throw new EncodingException(sb.toString());
            case 1:
                {
                    // Writes a map entry as its key and value fields.
                    Map.Entry entry = (Map.Entry) obj;
                    // The sink must be a FieldValueWriter. Key and value each go through
                    // writeObject, so nulls follow that writer's null handling.
                    FieldValueWriter fieldValueWriter = (FieldValueWriter) obj2;
                    fieldValueWriter.writeObject(MapEntryFields.KEY_DESCRIPTOR, entry.getKey());
                    fieldValueWriter.writeObject(MapEntryFields.VALUE_DESCRIPTOR, entry.getValue());
                    return;
                }
            default:
                StringBuilder sb2 = new StringBuilder("Couldn't find encoder for type ");
                sb2.append(obj.getClass().getCanonicalName());
                throw new EncodingException(sb2.toString());
        }
    }
}

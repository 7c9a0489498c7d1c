/*
 * Writes int, long or object values under a field descriptor; each call returns a writer, so calls
 * can be chained.
 */
package fielddescriptor;

import java.io.IOException;

public interface FieldValueWriter {
    FieldValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldValueWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}

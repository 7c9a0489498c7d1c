/*
 * A serializable pair of StyledString key and value with value-based equality, hashing and a
 * readable text form, so two pairs with equal parts compare and hash alike.
 */
package app.message;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValuePair implements Serializable {
    public final StyledString key;
    public final StyledString value;

    public KeyValuePair(StyledString key, StyledString value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) o;
        if (!Intrinsics.areEqual(this.key, keyValuePair.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, keyValuePair.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the key hash times 31 plus the value hash, so key hash 2 and value hash 5
        // give 67. Both fields are dereferenced, so hashing needs a non-null key and value.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KeyValue(key=" + this.key + ", value=" + this.value + ")";
    }
}

/*
 * A serializable pair of StyledText key and value, compared and hashed by both parts.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StyledKeyValue implements Serializable {
    public final StyledText key;
    public final StyledText value;

    public StyledKeyValue(StyledText key, StyledText value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyledKeyValue)) {
            return false;
        }
        StyledKeyValue uiKeyValueDto = (StyledKeyValue) o;
        if (!Intrinsics.areEqual(this.key, uiKeyValueDto.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, uiKeyValueDto.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the key hash times 31 plus the value hash, so 3 and 4 give 97. Both fields
        // must be non-null for hashing, though equals accepts nulls through Intrinsics.areEqual.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StyledKeyValue(key=" + this.key + ", value=" + this.value + ")";
    }
}

/*
 * Immutable, serializable pair of styled texts, one for a key and one for its value, with
 * value-based equality, hashing and a readable string form. Both parts must be non-null at
 * construction, and every getter returns the stored object directly.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


public final class StyledKeyValue implements Serializable {

    private final StyledText key;
    private final StyledText value;

    public StyledKeyValue(StyledText key, StyledText value) {
        // Intrinsics.checkNotNullParameter throws if either argument is null, so both fields are
        // non-null for any instance built here.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    public final StyledText getKey() {
        return key;
    }

    public final StyledText getValue() {
        return value;
    }

    /**
     * Returns the same object as getKey, just as getValueText returns the same object as getValue.
     */
    public final StyledText getKeyText() {
        return key;
    }

    public final StyledText getValueText() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StyledKeyValue) {
                StyledKeyValue styledKeyValue = (StyledKeyValue) o;
                if (Intrinsics.areEqual(key, styledKeyValue.key) && Intrinsics.areEqual(value, styledKeyValue.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StyledText styledText = key;
        // The hash is the key's hash times 31 plus the value's hash; for example, key hash 2 and
        // value hash 5 give 2*31+5 = 67.
        int hashCode = (styledText != null ? styledText.hashCode() : 0) * 31;
        StyledText styledText2 = value;
        return hashCode + (styledText2 != null ? styledText2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("StyledKeyValue(key=").append(this.key).append(", value=").append(this.value).append(")").toString();
    }
}

/*
 * Text with integer color, typeface and gravity values, compared and hashed over all four fields.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StyledText implements Serializable {
    public final String text;
    public final int colorRes;
    public final int typefaceRes;
    /**
     * gravity is the only mutable field, yet it is part of equals and hashCode. Change it only
     * before the object goes into a hash-based collection.
     */
    public int gravity;

    /**
     * The last argument is stored as gravity. Only text is null-checked.
     */
    public StyledText(String text, int colorRes, int typefaceRes, int src) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.colorRes = colorRes;
        this.typefaceRes = typefaceRes;
        this.gravity = src;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyledText)) {
            return false;
        }
        StyledText styledText = (StyledText) o;
        if (!Intrinsics.areEqual(this.text, styledText.text)) {
            return false;
        }
        if (this.colorRes != styledText.colorRes) {
            return false;
        }
        if (this.typefaceRes != styledText.typefaceRes) {
            return false;
        }
        if (this.gravity != styledText.gravity) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is ((text*31 + colorRes)*31 +
        // typefaceRes)*31 + gravity. A text hash of 1 with 2, 3 and 4 gives 31810.
        return Integer.hashCode(this.gravity) + ((Integer.hashCode(this.typefaceRes) + ((Integer.hashCode(this.colorRes) + (this.text.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("StyledText(text=");
        sb2.append(this.text);
        sb2.append(", colorRes=");
        sb2.append(this.colorRes);
        sb2.append(", typefaceRes=");
        sb2.append(this.typefaceRes);
        sb2.append(", gravity=");
        sb2.append(this.gravity);
        sb2.append(")");
        return sb2.toString();
    }
}

/*
 * Serializable text paired with a font and a color. Instances are compared and hashed by all three
 * fields, so the same text with the same styling counts as equal.
 */
package app.message;

import java.io.Serializable;

import com.dorsadex.crontoframework.sdk.model.message.Color;
import com.dorsadex.crontoframework.sdk.model.message.Font;

import kotlin.jvm.internal.Intrinsics;

public final class StyledString implements Serializable {
    /**
     * text is the only mutable field, yet it takes part in equals and hashCode. Changing it while
     * the object sits in a hash-based collection leaves it stored under its old hash.
     */
    public String text;
    public final Font font;
    public final Color color;

    public StyledString(String text, Font font, Color color) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.font = font;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyledString)) {
            return false;
        }
        StyledString styledString = (StyledString) o;
        if (!Intrinsics.areEqual(this.text, styledString.text)) {
            return false;
        }
        // font and color are compared with != and ==, that is, by identity rather than through
        // equals.
        if (this.font != styledString.font) {
            return false;
        }
        if (this.color != styledString.color) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (text*31 + font)*31 + color. Text, font and color hashes of 1, 2 and 3 give
        // 33*31 + 3 = 1026. font and color must be non-null for this to run.
        return this.color.hashCode() + ((this.font.hashCode() + (this.text.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("StyledStringDAO(text=");
        sb2.append(this.text);
        sb2.append(", font=");
        sb2.append(this.font);
        sb2.append(", color=");
        sb2.append(this.color);
        sb2.append(")");
        return sb2.toString();
    }
}

/*
 * Serializable text with integer color, typeface and gravity values, compared and hashed over all
 * four fields. Only gravity can change after construction, through setGravity, and that also
 * changes the hash, so an instance held in a hash-based collection should keep its gravity.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


public final class StyledText implements Serializable {
    private String text;
    private final int colorRes;
    private final int typefaceRes;
    private int gravity;

    public StyledText() {
        // Mask 15 sets all four default bits, so the result has empty text and zero for color,
        // typeface and gravity.
        this(null, 0, 0, 0, 15);
    }

    public StyledText(String text, int colorRes, int typefaceRes, int gravity) {
        // Null text is rejected here; through the masked constructor, null text gets past this
        // check only when bit 1 is set, because an empty string replaces it.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.colorRes = colorRes;
        this.typefaceRes = typefaceRes;
        this.gravity = gravity;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public StyledText(String text, int colorRes, int typefaceRes, int gravity, int defaults) {
        this((defaults & 1) != 0 ? "" : text, (defaults & 2) != 0 ? 0 : colorRes, (defaults & 4) != 0 ? 0 : typefaceRes,
                (defaults & 8) != 0 ? 0 : gravity);
    }

    public final int getGravity() {
        return gravity;
    }

    public final void setGravity(int i) {
        this.gravity = i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StyledText) {
                StyledText styledText = (StyledText) obj;
                if (Intrinsics.areEqual(this.text, styledText.text) && this.colorRes == styledText.colorRes && this.typefaceRes == styledText.typefaceRes && this.gravity == styledText.gravity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getText() {
        return this.text;
    }

    public int hashCode() {
        String str = this.text;
        // Folds the four fields with multiplier 31; for example, text hash 1, color 2, typeface 3
        // and gravity 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((((((str != null ? str.hashCode() : 0) * 31) + this.colorRes) * 31) + this.typefaceRes) * 31) + this.gravity;
    }

    public String toString() {
        return new StringBuilder("StyledText(text=").append(this.text).append(", colorRes=").append(this.colorRes).append(", typefaceRes=").append(this.typefaceRes).append(", gravity=").append(this.gravity).append(")").toString();
    }
}

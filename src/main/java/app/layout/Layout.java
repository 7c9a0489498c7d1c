package app.layout;

/**
 * The text field of a transaction cryptogram: charCount base-40 characters, three to each group of
 * groupBits bits (40^3 = 64000 values fit 16 bits); text is set once decoded.
 */
public final class Layout {
    public final int charCount;
    public final int groupBits = 16;
    public String text;

    public Layout(int charCount) {
        this.charCount = charCount;
    }
}

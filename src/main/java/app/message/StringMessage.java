package app.message;

/**
 * Final class with a final content, so content always returns text exactly as given.
 */
public final class StringMessage implements Message2 {

    public final String text;

    // The label argument is accepted but not stored.
    public StringMessage(String text, String label) {
        this.text = text;
    }

    @Override
    public final String content() {
        return text;
    }

}

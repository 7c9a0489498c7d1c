/*
 * A TextMessage whose label also serves as its text, and whose content returns that label.
 */
package app.message;

public final class LabelledTextMessage extends TextMessage {

    public final String label;

    public LabelledTextMessage(String label) {
        super(label);
        this.label = label;
    }

    @Override
    public final String content() {
        return label;
    }

}

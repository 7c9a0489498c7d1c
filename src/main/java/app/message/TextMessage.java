/*
 * A non-final message that returns its plain text as content. Subclasses such as
 * LabelledTextMessage override content().
 */
package app.message;

public class TextMessage implements Message2 {

    public final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    @Override
    public String content() {
        return text;
    }

}

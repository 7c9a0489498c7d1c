/*
 * Kinds of message, each paired with an integer code that a() exposes; UNKNOWN is 0.
 */
package messaging.types;

public enum MessageType implements i5.c_2
{
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value)
    {
        this.value = value;
    }

    @Override
    public final int a()
    {
        return value;
    }
}

/*
 * Message lifecycle events, each carrying a fixed integer code that a() returns.
 */
package messaging.types;

public enum MessageEvent implements i5.c_2
{
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    MessageEvent(int value)
    {
        this.value = value;
    }

    @Override
    public final int a()
    {
        return value;
    }
}

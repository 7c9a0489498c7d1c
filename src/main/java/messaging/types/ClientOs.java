/*
 * Client platforms, each mapped to a fixed integer code returned by a().
 */
package messaging.types;

public enum ClientOs implements i5.c_2
{
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    ClientOs(int value)
    {
        this.value = value;
    }

    @Override
    public final int a()
    {
        return value;
    }
}

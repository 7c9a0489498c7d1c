package messaging.types;

public enum ClientOs implements com.google.firebase.encoders.proto.ProtoEnum
{
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    /**
     * Stable code from a(); declaration order of constants does not matter.
     */
    public final int value;

    ClientOs(int value)
    {
        this.value = value;
    }

    @Override
    public final int getNumber()
    {
        return value;
    }
}

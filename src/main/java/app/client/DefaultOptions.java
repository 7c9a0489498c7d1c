/*
 * Offers a shared INSTANCE. equals is true for the same object, false for non-DefaultOptions, else
 * the result of five o_2.g(null, null) calls; hashCode hashes constants only, so every instance
 * shares one hash.
 */
package app.client;

import calendar.o_2;

import java.util.Arrays;

public final class DefaultOptions
{
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof DefaultOptions)) return false;

        return o_2.g(null, null)
                && o_2.g(null, null)
                && o_2.g(null, null)
                && o_2.g(null, null)
                && o_2.g(null, null);
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] { false, false, null, false, false, null, null, null, null });
    }
}

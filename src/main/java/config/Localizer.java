/*
 * Declares a string-to-string localizer and a factory that picks its implementation by mode.
 */
package config;

import android.content.Context;

import androidx.emoji2.text.p_2;

import app.messaging.internal.ActivationException;

import enums.EnumSupport;

import localization.ResourceLocalizer;

import wc.i;

public interface Localizer {

    static Localizer create(Context context) {
        i.f(context, "context");
        // ModeValues maps ordinal n to case n+1, so ordinal 3 gives case 4 and a ResourceLocalizer
        // with false; any unmapped case throws ActivationException.
        switch (ModeValues.values[EnumSupport.ordinal(2)]) {
            case 1:
                return new p_2(context, 5);
            case 2:
                return new p_2(context, 3);
            case 3:
                return new p_2(context, 4);
            case 4:
                return new ResourceLocalizer(context, false);
            case 5:
                return new ResourceLocalizer(context, true);
            default:
                throw new ActivationException(9);
        }
    }

    String localize(String str);
}

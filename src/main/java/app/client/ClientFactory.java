/*
 * Extends l_2 with one abstract method building an e3.a_2 from context, looper, settings, options,
 * listeners and interceptor.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import androidx.emoji2.text.w_2;

import e3.d_2;

import app.util.l_2;

public abstract class ClientFactory extends l_2
{
    public abstract e3.a_2 createClient(Context context, Looper looper, w_2 clientSettings, Object options, e3.c_2 listeners, d_2 interceptor);
}

/*
 * Builds one shared p_2 instance lazily and returns that same instance on every later call.
 */
package app.emoji;

import android.content.Context;

import androidx.emoji2.text.p_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE = new EmojiCompatHolder();
    public p_2 emojiCompat = null;

    /**
     * Locking INSTANCE makes the null check and the creation one step, so concurrent first calls
     * create the object once. The application context is used when present, so the cached object
     * holds it rather than the caller's context.
     */
    public static p_2 getEmojiCompat(Context activity) {
        p_2 emojiCompat;
        EmojiCompatHolder emojiCompatHolder = INSTANCE;
        synchronized (emojiCompatHolder) {
            p_2 current = emojiCompatHolder.emojiCompat;
            if (current == null) {
                if (activity.getApplicationContext() != null) {
                    activity = activity.getApplicationContext();
                }
                Context context = activity;
                emojiCompatHolder.emojiCompat = new p_2(context, 2);
            }
            emojiCompat = emojiCompatHolder.emojiCompat;
        }
        return emojiCompat;
    }
}

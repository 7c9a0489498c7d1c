/*
 * Loads the notification settings once from a properties file in the app's assets and caches them
 * in a static instance. getInstance first requires a MIME type and a PNG icon name that resolves
 * to a drawable. It then reads, in this order, the optional Lollipop icon, the icon background
 * color, the channel name and description, and the open-in-foreground flag. The first step that
 * fails stops loading with a CodedException whose code marks the problem. Because instance is
 * assigned only after every step succeeds, a failed load leaves it null and the next call tries
 * again.
 */
package app.notifyconfig;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import app.error4.CodedException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import android.text.TextUtils;

public final class NotificationConfig {
    public static final String DEFAULT_CHANNEL_NAME = "Default";
    public static final String PNG_EXTENSION = ".png";
    private static final String PROPERTY_NAME_ICON_BACKGROUND_COLOR_LOLLIPOP = "notificationIconBackgroundColorLollipop";
    public static final String PROPERTY_NAME_ICON_NAME = "notificationIconName";
    public static final String PROPERTY_NAME_ICON_NAME_LOLLIPOP = "notificationIconNameLollipop";
    public static final String PROPERTY_NAME_MIME_TYPE = "notificationMIMEType";
    public static final String PROPERTY_NAME_OPEN_IN_FOREGROUND = "notificationOpenInForeground";

    public static NotificationConfig instance;
    /**
     * ARGB value from Color.parseColor; stays 0 when the property is missing or empty.
     */
    public int iconBackgroundColor;
    public boolean openInForeground;
    public String channelName;
    public String channelDescription;
    /**
     * Required and non-empty once a load has succeeded.
     */
    public String mimeType;
    /**
     * Drawable resource id; non-zero after a successful load.
     */
    public int iconRes;
    /**
     * Stays 0 when the Lollipop icon property is missing or empty.
     */
    public int iconResLollipop;

    /**
     * The property may name a string resource: when one matches, its text is used, otherwise the
     * raw value is used. For example, "Alerts" with no such resource stays "Alerts". A missing or
     * empty property gives "Default".
     */
    public final void readChannelName(Properties properties, Context context) {
        String property = properties.getProperty("notificationChannelName");
        if (!TextUtils.isEmpty(property)) {
            int identifier = context.getResources().getIdentifier(property, "string", context.getPackageName());
            if (identifier != 0) {
                property = context.getString(identifier);
            }
            this.channelName = property;
            return;
        }
        this.channelName = DEFAULT_CHANNEL_NAME;
    }

    /**
     * A missing or empty property leaves the field unchanged. Text that Color.parseColor rejects,
     * such as "#12", becomes code -5466.
     */
    public final void readIconBackgroundColor(Properties properties) throws CodedException {
        String property = properties.getProperty(PROPERTY_NAME_ICON_BACKGROUND_COLOR_LOLLIPOP);
        if (!TextUtils.isEmpty(property)) {
            try {
                this.iconBackgroundColor = Color.parseColor(property);
            } catch (IllegalArgumentException e) {
                throw new CodedException(-5466, null);
            }
        }
    }

    /**
     * A missing or empty name and a name with no matching drawable both give -5464; a name without
     * ".png" gives -5463. The four characters cut off are the extension, so "ic_notify.png" looks
     * up the drawable "ic_notify".
     */
    public final void readIconName(Properties properties, Context context) throws CodedException {
        String property = properties.getProperty(PROPERTY_NAME_ICON_NAME);
        if (TextUtils.isEmpty(property)) {
            throw new CodedException(-5464, null);
        } else if (!property.endsWith(PNG_EXTENSION)) {
            throw new CodedException(-5463, null);
        } else {
            this.iconRes = context.getResources().getIdentifier(property.substring(0, property.length() - 4), "drawable", context.getPackageName());
            if (this.iconRes == 0) {
                throw new CodedException(-5464, null);
            }
        }
    }

    /**
     * Optional counterpart of readIconName: a missing property leaves 0, a missing ".png" gives
     * -5463, and an unknown drawable gives -5465.
     */
    public final void readIconNameLollipop(Properties properties, Context context) throws CodedException {
        String property = properties.getProperty(PROPERTY_NAME_ICON_NAME_LOLLIPOP);
        if (!TextUtils.isEmpty(property)) {
            if (!property.endsWith(PNG_EXTENSION)) {
                throw new CodedException(-5463, null);
            } else {
                this.iconResLollipop = context.getResources().getIdentifier(property.substring(0, property.length() - 4), "drawable", context.getPackageName());
                if (this.iconResLollipop == 0) {
                    throw new CodedException(-5465, null);
                }
            }
        }
    }

    /**
     * Boolean.parseBoolean yields true only for "true", ignoring case, so a value such as "yes" or
     * "1" gives false.
     */
    public final void readOpenInForeground(Properties properties) throws CodedException {
        String property = properties.getProperty(PROPERTY_NAME_OPEN_IN_FOREGROUND);
        if (!TextUtils.isEmpty(property)) {
            try {
                this.openInForeground = Boolean.parseBoolean(property);
            } catch (IllegalArgumentException e) {
                throw new CodedException(-5466, null);
            }
        } else {
            this.openInForeground = false;
        }
    }

    public static NotificationConfig getInstance(Context context) {
        try {
            if (instance == null) {
                NotificationConfig notificationConfig = new NotificationConfig();
                try {
                    Properties properties = readProperties(context);
                    notificationConfig.mimeType = properties.getProperty(PROPERTY_NAME_MIME_TYPE);
                    if (TextUtils.isEmpty(notificationConfig.mimeType)) {
                        // The MIME type is checked before anything else is read, so a file without
                        // it fails with -5462 even if the icon is also wrong.
                        throw new CodedException(-5462, null);
                    }
                    notificationConfig.readIconName(properties, context);
                    notificationConfig.readIconNameLollipop(properties, context);
                    notificationConfig.readIconBackgroundColor(properties);
                    notificationConfig.readChannelName(properties, context);
                    notificationConfig.channelDescription = properties.getProperty("notificationChannelDescription");
                    notificationConfig.readOpenInForeground(properties);
                } catch (CodedException e) {
                    throw e;
                } catch (Exception e) {
                    throw new CodedException(-5459, null);
                }
                // Reached only when every read above has succeeded.
                instance = notificationConfig;
            }
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Loads the first asset whose name contains one of the notification properties file names.
    public static Properties readProperties(Context context) throws CodedException {
        // A null context gives -5457 before any asset is touched.
        if (context != null) {
            Properties properties = new Properties();
            InputStream inputStream = null;
            try {
                AssetManager assets = context.getAssets();
                String fileName = null;
                // Only the top level of the assets is listed, so a matching file in a subfolder is
                // not found.
                for (String candidate : assets.list("")) {
                    // The double negation accepts a name that contains either file name. The first
                    // match in list order wins, so if both files are present, only one of them is
                    // loaded.
                    if (candidate != null && !(!candidate.contains("dorsadex-notifications.properties") && !candidate.contains("vasco-notifications.properties"))) {
                        fileName = candidate;
                        break;
                    }
                }
                if (fileName != null) {
                    inputStream = assets.open(fileName);
                    properties.load(inputStream);
                    return properties;
                }
                // No matching asset gives -5459, the same code as a read failure.
                throw new CodedException(-5459, null);
            } catch (NullPointerException | IOException e) {
                throw new CodedException(-5459, null);
            } finally {
                // Errors on close are ignored, because by then the properties are already loaded
                // or another exception is already on its way out.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            throw new CodedException(-5457, null);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

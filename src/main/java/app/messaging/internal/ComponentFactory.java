/*
 * Collects several small callbacks in one class, and most of them branch on the kind given at
 * construction. They forward lifecycle events to a sink, describe the app or device as a version
 * string, create components for a container, and unwrap a registration task's result into a token
 * string. Each switch falls back to its default branch for any kind it does not list. apply and
 * applyWindowInsets ignore kind: one reads transport contexts from SQLite, the other turns window
 * insets into vertical padding.
 */
package app.messaging.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import checks.Intrinsics;
import events.DispatchHandler;
import events.Event;
import events.Sink;
import eventstore.ComponentSource;
import executors.SharedInstance;
import graphics.Insets;
import insets.InsetsCompat;
import insets.InsetsListener;
import priority.PriorityMapping;
import request.HttpRequest;
import scheduling.Transformer;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskException;
import transport.TransportContext;
import app.dispatch.ContextVersionProvider;
import app.dispatch.LibraryVersion;
import app.dispatch.LibraryVersionSet;
import app.dispatch.TaggedHolder;

public final class ComponentFactory implements ComponentCreator, InsetsListener, DispatchHandler, TaskContinuation, ComponentSource, Transformer, ContextVersionProvider {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    public ComponentFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatch(final Sink sink, final Event event, final boolean reverse) {
        // Kinds 11 to 14 map to onStart, onEnd, onCancel and onPause. Every other kind, 0
        // included, calls onResume.
        switch (this.kind) {
            case 11: {
                sink.onStart(event);
                return;
            }
            case 12: {
                sink.onEnd(event);
                return;
            }
            case 13: {
                sink.onCancel(event);
                return;
            }
            case 14: {
                sink.onPause();
                return;
            }
            default: {
                sink.onResume();
                return;
            }
        }
    }

    @Override
    public Object apply(Object inputs) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) inputs;
        // The join with events returns only contexts that have at least one stored event. DISTINCT
        // keeps one row for a context that has several events.
        final Cursor rawQuery = sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        ArrayList list;
        try {
            list = new ArrayList<>();
            while (rawQuery.moveToNext()) {
                androidx.emoji2.text.w_2 builder = TransportContext.builder();
                builder.K(rawQuery.getString(1));
                builder.L = PriorityMapping.valueOf(rawQuery.getInt(2));
                String extras = rawQuery.getString(3);
                // The extras column holds Base64 text decoded with default flags; a null column
                // stays null.
                builder.C = extras == null ? null : Base64.decode(extras, 0);
                list.add(builder.n());
            }
        }
        finally {
            // The cursor is closed even when reading a row or decoding throws.
            rawQuery.close();
        }
        return list;
    }

    @Override
    public String getVersion(final Context context) {
        // Kind 28 reports minSdkVersion and kind 27 targetSdkVersion, and either gives "" when
        // there is no ApplicationInfo. Any other kind reports the device form factor.
        switch (this.kind) {
            case 28: {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                String value;
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.minSdkVersion);
                }
                else {
                    value = "";
                }
                return value;
            }
            case 27: {
                final ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                String value2;
                if (applicationInfo2 != null) {
                    value2 = String.valueOf(applicationInfo2.targetSdkVersion);
                }
                else {
                    value2 = "";
                }
                return value2;
            }
            default: {
                final int sdkInt = Build.VERSION.SDK_INT;
                // The features are checked in a fixed order, so a device that reports both
                // television and watch gives "tv". The embedded check runs only from API 26.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            }
        }
    }

    @Override
    public Object createComponent(final ComponentContainer componentContainer) {
        switch (this.kind) {
            case 1: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 2: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 3: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 4: {
                final LazyValue a = ExecutorsRegistrar.a;
                return SharedInstance.INSTANCE;
            }
            case 6: {
                return TransportRegistrar.c(componentContainer);
            }
            case 7: {
                return TransportRegistrar.b(componentContainer);
            }
            case 8: {
                return TransportRegistrar.a(componentContainer);
            }
            case 16: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            default: {
                // Throws from a checking ComponentContainer unless a set of LibraryVersion was
                // declared.
                final Set set = componentContainer.getSet(Dependency.of(LibraryVersion.class));
                TaggedHolder sharedInstance = TaggedHolder.sharedInstance;
                // The second null check inside the class lock stops two threads that both saw null
                // from each creating their own TaggedHolder.
                if (sharedInstance == null) {
                    synchronized (TaggedHolder.class) {
                        sharedInstance = TaggedHolder.sharedInstance;
                        if (sharedInstance == null) {
                            sharedInstance = new TaggedHolder(0);
                            TaggedHolder.sharedInstance = sharedInstance;
                        }
                    }
                }
                return new LibraryVersionSet(set, sharedInstance);
            }
        }
    }

    @Override
    public Object getResult(final Task task) throws IOException {
        int value;
        switch (this.kind) {
            // Kinds 19 and 20 return a fixed 403 or -1 without looking at the task.
            case 19: {
                value = 403;
                break;
            }
            case 20: {
                value = -1;
                break;
            }
            default: {
                Object result;
                // Reads the task's state under its lock. An incomplete task throws
                // IllegalStateException and a canceled one CancellationException. An IOException
                // is rethrown as it is, and any other exception is wrapped in TaskException.
                synchronized (task.lock) {
                    if (!task.complete) {
                        throw new IllegalStateException("Task is not yet complete");
                    }
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (IOException.class.isInstance(task.exception)) {
                        throw IOException.class.cast(task.exception);
                    }
                    final Exception exception = task.exception;
                    if (exception != null) {
                        throw new TaskException(exception);
                    }
                    result = task.result;
                }
                final Bundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // "registration_id" is preferred and "unregistered" is the fallback. An "RST"
                // error becomes INSTANCE_ID_RESET, and any other error text becomes the exception
                // message. A bundle with none of these keys is logged and reported as
                // SERVICE_NOT_AVAILABLE.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        final String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
        }
        return value;
    }

    @Override
    public InsetsCompat applyWindowInsets(final View view, final InsetsCompat insetsCompat) {
        final Insets insets = insetsCompat.impl.getInsets(519);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        Intrinsics.checkNotNull(view);
        // Only the top and bottom insets are applied. The view keeps its current left and right
        // padding, and the insets are returned unchanged.
        view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), insets.bottom);
        return insetsCompat;
    }

    public ComponentFactory(final HttpRequest request) {
        // The request argument is not kept; the factory only gets kind 22.
        this.kind = 22;
    }
}

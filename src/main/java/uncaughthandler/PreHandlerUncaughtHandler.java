/*
 * Coroutine exception handler that, only on API levels 26 and 27, passes each exception to the
 * handler returned by Thread.getUncaughtExceptionPreHandler, found through reflection. The method
 * lookup runs once, and its result, even null, is cached in _preHandler; on other API levels the
 * exception is ignored. Reflection errors from the call are rethrown as RuntimeException.
 */
package uncaughthandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerUncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // holds this until the lookup ran, then the found method or null
    private volatile Object _preHandler;

    public PreHandlerUncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
        // Using this as the sentinel lets null stand for a lookup that found nothing.
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            dispatchToPreHandler(exception);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public final void dispatchToPreHandler(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object handlerObject;
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object current = this._preHandler;
            Method method = null;
            if (current != this) {
                method = (Method) current;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is kept, since it is invoked with a null
                    // receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable ignored) {
                }
                this._preHandler = method;
            }
            if (method != null) {
                handlerObject = method.invoke(null, new Object[0]);
            } else {
                handlerObject = null;
            }
            // A result that is null or not an UncaughtExceptionHandler drops the exception
            // silently.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handlerObject instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handlerObject : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}

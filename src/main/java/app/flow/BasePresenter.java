/*
 * Base presenter whose two untyped fields change meaning with the constructor. With a FlowView,
 * target is the view and host a DisposableContainer; with a ContextHolder, host supplies the
 * context for an EventReceiver kept in target; with a Context, target wraps menu items that are
 * cached in host.
 */
package app.flow;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import delegate.ContextHolder;
import delegate.EventReceiver;

import callback.DisposableContainer;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter implements Presenter {
    public Object target;
    public Object host;

    public BasePresenter(FlowView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.target = view;
        this.host = new DisposableContainer(0);
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void start() {
    }

    public BasePresenter(Context context) {
        this.target = context;
    }

    /**
     * An existing receiver is unregistered first, so repeated calls keep at most one registration;
     * the default empty filter registers nothing. Needs the ContextHolder constructor.
     */
    public void register() {
        unregister();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() != 0) {
            if (this.target == null) {
                this.target = new EventReceiver(this);
            }
            ContextHolder contextHolder = (ContextHolder) this.host;
            contextHolder.context.registerReceiver((EventReceiver) this.target, createIntentFilter);
        }
    }

    public BasePresenter(ContextHolder contextHolder) {
        this.host = contextHolder;
    }

    public IntentFilter createIntentFilter() { return new IntentFilter(); }

    public int getReceiverId() { return 0; }

    public void onEvent() { }

    public void unregister() {
        EventReceiver eventReceiver = (EventReceiver) this.target;
        if (eventReceiver != null) {
            // A receiver that was never registered makes unregisterReceiver throw
            // IllegalArgumentException; target is nulled either way, so the next register builds a
            // fresh receiver.
            try {
                ((ContextHolder) this.host).context.unregisterReceiver(eventReceiver);
            } catch (IllegalArgumentException unused) {
                // receiver was not registered
            }
            this.target = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        // The cache is created on first use, and each SupportMenuItem is wrapped once and then
        // reused; this needs the Context constructor, where host starts null.
        if (((SimpleArrayMap) this.host) == null) {
            this.host = new SimpleArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.host).get(supportMenuItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS((Context) this.target, supportMenuItem);
            ((SimpleArrayMap) this.host).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }
}

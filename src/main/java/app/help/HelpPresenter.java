/*
 * Presenter for the help screen that, on start, chooses which help entries to show depending on
 * whether any activation exists. It counts serial numbers reported by MatrixOps plus entries in
 * the status repository's vault activations map, the same test HelpClickListener applies for its
 * capture entry. With at least one activation it shows the title, subtitle, value, extra, amount,
 * secondary button and message views and hides the label view. With none it shows the title,
 * value, label, secondary button and message views and hides subtitle, extra and amount. The view
 * must be a HelpActivity whose binding is already set.
 */
package app.help;

import app.binding.ButtonGridBinding;
import app.dualmode.DualModeStatus;
import app.flow.BasePresenter;
import app.guard.AccessGuard;
import matrix.MatrixOps;

import android.view.View;
import android.widget.TextView;

import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPresenter extends BasePresenter {
    /**
     * Source of the stored activations, read by start and by HelpClickListener's capture action.
     */
    public final DualModeStatus repository;

    /**
     * The view is handed to the base class as its target before the null check runs; the
     * repository is not checked here and is dereferenced only when start runs.
     */
    public HelpPresenter(HelpView helpView, DualModeStatus dualModeStatusRepository) {
        super(helpView);
        Intrinsics.checkNotNullParameter(helpView, "view");
        this.repository = dualModeStatusRepository;
    }

    @Override
    public final void start() {
        // The target is cast to HelpActivity further down, so a HelpView that is not a
        // HelpActivity fails with ClassCastException.
        HelpView view = (HelpView) this.target;
        DualModeStatus status = this.repository;
        AccessGuard.check();
        // toList takes a snapshot of the serial numbers so that only their count is used.
        List registered = CollectionsKt.toList(MatrixOps.getSerialNumbers());
        // Activations persisted by the app are read from the entries map reached through the
        // status repository and its vault.
        Collection collection = status.repository.vault.activations.entries.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        List stored = CollectionsKt.toList(collection);
        int size = registered.size();
        // Example: 1 serial number and 0 stored entries give 1 > 0, so the activated layout is
        // shown; only 0 + 0 selects the other layout.
        if (stored.size() + size > 0) {
            HelpActivity helpActivity = (HelpActivity) view;
            // binding is re-read before each view change; if it is null at any step, Kotlin's
            // UninitializedPropertyAccessException is thrown, and the visibility changes already
            // made stay applied.
            ButtonGridBinding buttonGridBinding = helpActivity.binding;
            if (buttonGridBinding != null) {
                ((TextView) buttonGridBinding.titleView).setVisibility(View.VISIBLE);
                ButtonGridBinding buttonGridBinding2 = helpActivity.binding;
                if (buttonGridBinding2 != null) {
                    ((TextView) buttonGridBinding2.subtitleView).setVisibility(View.VISIBLE);
                    ButtonGridBinding buttonGridBinding3 = helpActivity.binding;
                    if (buttonGridBinding3 != null) {
                        buttonGridBinding3.valueView.setVisibility(View.VISIBLE);
                        ButtonGridBinding buttonGridBinding4 = helpActivity.binding;
                        if (buttonGridBinding4 != null) {
                            ((TextView) buttonGridBinding4.extraView).setVisibility(View.VISIBLE);
                            ButtonGridBinding buttonGridBinding5 = helpActivity.binding;
                            if (buttonGridBinding5 != null) {
                                ((TextView) buttonGridBinding5.amountView).setVisibility(View.VISIBLE);
                                ButtonGridBinding buttonGridBinding6 = helpActivity.binding;
                                if (buttonGridBinding6 != null) {
                                    buttonGridBinding6.secondaryButton.setVisibility(View.VISIBLE);
                                    ButtonGridBinding buttonGridBinding7 = helpActivity.binding;
                                    if (buttonGridBinding7 != null) {
                                        ((TextView) buttonGridBinding7.messageView).setVisibility(View.VISIBLE);
                                        ButtonGridBinding buttonGridBinding8 = helpActivity.binding;
                                        if (buttonGridBinding8 != null) {
                                            // In the activated layout, the label view is the only
                                            // view that is hidden.
                                            buttonGridBinding8.labelView.setVisibility(View.GONE);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        // Never reached, because the call above always throws; the
                                        // statement only ends this path for Java's flow analysis.
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No activation at all: switch to the layout for a device that is not yet activated.
        HelpActivity helpActivity2 = (HelpActivity) view;
        ButtonGridBinding buttonGridBinding9 = helpActivity2.binding;
        if (buttonGridBinding9 != null) {
            ((TextView) buttonGridBinding9.titleView).setVisibility(View.VISIBLE);
            ButtonGridBinding buttonGridBinding10 = helpActivity2.binding;
            if (buttonGridBinding10 != null) {
                buttonGridBinding10.valueView.setVisibility(View.VISIBLE);
                ButtonGridBinding buttonGridBinding11 = helpActivity2.binding;
                if (buttonGridBinding11 != null) {
                    // The label view hidden in the activated layout is shown here instead.
                    buttonGridBinding11.labelView.setVisibility(View.VISIBLE);
                    ButtonGridBinding buttonGridBinding12 = helpActivity2.binding;
                    if (buttonGridBinding12 != null) {
                        buttonGridBinding12.secondaryButton.setVisibility(View.VISIBLE);
                        ButtonGridBinding buttonGridBinding13 = helpActivity2.binding;
                        if (buttonGridBinding13 != null) {
                            ((TextView) buttonGridBinding13.messageView).setVisibility(View.VISIBLE);
                            ButtonGridBinding buttonGridBinding14 = helpActivity2.binding;
                            if (buttonGridBinding14 != null) {
                                ((TextView) buttonGridBinding14.subtitleView).setVisibility(View.GONE);
                                ButtonGridBinding buttonGridBinding15 = helpActivity2.binding;
                                if (buttonGridBinding15 != null) {
                                    ((TextView) buttonGridBinding15.extraView).setVisibility(View.GONE);
                                    ButtonGridBinding buttonGridBinding16 = helpActivity2.binding;
                                    if (buttonGridBinding16 != null) {
                                        ((TextView) buttonGridBinding16.amountView).setVisibility(View.GONE);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

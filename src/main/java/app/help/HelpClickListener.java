/*
 * Handles clicks on the help screen, choosing its behaviour from the action index fixed at
 * construction. Indices 0 and 2 to 6 each open the help details panel with a fixed HelpPanelState
 * through the presenter's target view. Index 1 first counts activations, both serial numbers from
 * MatrixOps and entries in the status repository's vault, and then opens the activated or
 * not-activated capture panel. Index 7 opens the data policy address from string resources in a
 * VIEW intent, and any other index behaves like a back press.
 */
package app.help;

import app.dualmode.DualModeStatus;
import app.guard.AccessGuard;
import app.helpdetails.HelpPanelState;
import matrix.MatrixOps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final HelpActivity activity;
    public final int action;

    /**
     * The index chosen here is read only in onClick; any value outside 0 to 7 falls through to the
     * back-press default.
     */
    public HelpClickListener(HelpActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = HelpActivity.DEFAULT_VALUE;
        int i2 = this.action;
        HelpActivity activity2 = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.IMAGE);
                return;
            case 1: {
                HelpPresenter presenter = activity2.getPresenter();
                HelpView target = (HelpView) presenter.target;
                DualModeStatus status = presenter.repository;
                // The guard check runs before the activation stores are read, in the same order as
                // HelpPresenter.start.
                AccessGuard.check();
                List registered = CollectionsKt.toList(MatrixOps.getSerialNumbers());
                Collection collection = status.repository.vault.activations.entries.values();
                Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
                List stored = CollectionsKt.toList(collection);
                // Example: 0 serial numbers and 2 stored entries give 2 > 0, so the activated
                // capture panel opens; only when both sources are empty does the not-activated
                // panel open.
                int size = registered.size();
                ((HelpActivity) target).openHelpDetails(stored.size() + size > 0 ? HelpPanelState.CAPTURE_ACTIVATED : HelpPanelState.CAPTURE_NOT_ACTIVATED);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.ACTIVATE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.CONTACT);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.USE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.VERIFY);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).openHelpDetails(HelpPanelState.DEACTIVATE);
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The presenter's target is the HelpActivity itself, so it serves as the Context
                // both for resolving the string resource and for starting the intent.
                Context context = (HelpActivity) (HelpView) activity2.getPresenter().target;
                String string = context.getString(R.string.help_content_data_policy_url);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Uri uri = Uri.parse(string);
                // No handler check is made before startActivity, so the outcome depends on the
                // device having an app for the VIEW action on this Uri.
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            // Reached for any action index not handled above.
            default:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((HelpActivity) (HelpView) activity2.getPresenter().target).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

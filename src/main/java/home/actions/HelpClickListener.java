/*
 * Click listener whose integer type picks one of three screens to open from the not-activated home
 * activity. Each branch gets the value of the Lazy presenter held by the activity, takes that
 * presenter's target, casts it to HomeNavigator and then to HomeNotActivatedActivity, and starts
 * the new screen from that target. Type 0 opens help details for ACTIVATE, type 1 help details for
 * IMAGE, and any other value opens the activation screen.
 */
package home.actions;

import android.content.Intent;
import android.view.View;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;

import kotlin.Lazy;

public final class HelpClickListener implements android.view.View.OnClickListener
{
    /**
     * Selector read on every click: 0, 1, or any other value.
     */
    public final int type;
    public final HomeNotActivatedActivity activity;

    public HelpClickListener(HomeNotActivatedActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (type)
        {
            case 0:
            {
                int i = HomeNotActivatedActivity.DEFAULT_VALUE;
                HomeNotActivatedActivity host = this.activity;
                // The casts need the presenter's target to be a HomeNotActivatedActivity; any
                // other target throws ClassCastException.
                HomeNavigator navigator = (HomeNavigator) ((HomeStateHandler) ((Lazy) host.presenter).getValue()).target;
                HomeNotActivatedActivity target = (HomeNotActivatedActivity) navigator;
                // Throws NullPointerException if the target is null, before any Intent is built.
                target.getClass();
                HelpItem helpItem = HelpItem.ACTIVATE;
                // The help item travels as an extra under HELP_ITEM_EXTRA; case 1 uses the same
                // key with IMAGE.
                Intent intent = new Intent(target, HelpDetailsActivity.class).putExtra("HELP_ITEM_EXTRA", helpItem);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                target.startActivity(intent);
                return;
            }
            case 1:
            {
                int i = HomeNotActivatedActivity.DEFAULT_VALUE;
                HomeNotActivatedActivity host = this.activity;
                HomeNavigator navigator = (HomeNavigator) ((HomeStateHandler) ((Lazy) host.presenter).getValue()).target;
                HomeNotActivatedActivity target = (HomeNotActivatedActivity) navigator;
                target.getClass();
                HelpItem helpItem = HelpItem.IMAGE;
                Intent intent = new Intent(target, HelpDetailsActivity.class).putExtra("HELP_ITEM_EXTRA", helpItem);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                target.startActivity(intent);
                return;
            }
            // Any type other than 0 or 1, for example 2 or -1, lands here and opens
            // ActivationActivity with no extras.
            default:
            {
                int i = HomeNotActivatedActivity.DEFAULT_VALUE;
                HomeNotActivatedActivity host = this.activity;
                HomeNavigator navigator = (HomeNavigator) ((HomeStateHandler) ((Lazy) host.presenter).getValue()).target;
                HomeNotActivatedActivity target = (HomeNotActivatedActivity) navigator;
                target.getClass();
                target.startActivity(new Intent(target, ActivationActivity.class));
                return;
            }
        }
    }
}

package help;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

/**
 * A help row on a screen (the error screen passes kind 1): a click opens the row's help topic in
 * HelpDetailsActivity under the same extra key that HelpActivity uses.
 */
public final class HelpItemListener implements View.OnClickListener {
    public final Activity activity;
    public final HelpItem item;
    public final int kind;

    public HelpItemListener(Activity activity, HelpItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, HelpDetailsActivity.class).putExtra("HELP_ITEM_EXTRA", item));
    }
}

package listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

/**
 * Click on a JemmicToolbar icon: 0 is the back arrow, 1 settings and 2 help.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final JemmicToolbar toolbar;
    public final int index;

    public ToolbarClickListener(JemmicToolbar toolbar, int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Context context = toolbar.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        switch (index) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, HelpActivity.class));
        }
    }
}

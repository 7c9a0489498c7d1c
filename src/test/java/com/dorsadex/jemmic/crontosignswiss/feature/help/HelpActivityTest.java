package com.dorsadex.jemmic.crontosignswiss.feature.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HelpDetailsActivity open(HelpActivity help, int row, HelpItem expected) {
        help.findViewById(row).performClick();
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(expected, intent.getSerializableExtra("HELP_ITEM_EXTRA"));
        return Robolectric.buildActivity(HelpDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void listOpensEachTopicWithItsTextAndMediaAndThePolicyLink() {
        // the toolbar's help icon on the screen that a fresh install lands on
        HomeNotActivatedActivity home = Robolectric.buildActivity(HomeNotActivatedActivity.class).setup().get();
        home.findViewById(R.id.iv_toolbar_help).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), list.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, list).setup().get();
        assertEquals(help.getString(R.string.help_title_how_to_activate), text(help, R.id.tv_help_activate));

        HelpDetailsActivity image = open(help, R.id.tv_help_image, HelpItem.IMAGE);
        assertEquals(image.getString(R.string.help_title_what_is_a_cronto_sign), text(image, R.id.tv_title));
        assertEquals(image.getString(R.string.help_content_what_is_a_cronto_sign), text(image, R.id.tv_content));
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.fl_video_container).getVisibility());

        HelpDetailsActivity activate = open(help, R.id.tv_help_activate, HelpItem.ACTIVATE);
        assertEquals(activate.getString(R.string.help_content_how_to_activate), text(activate, R.id.tv_content));
        assertEquals(View.VISIBLE, activate.findViewById(R.id.fl_video_container).getVisibility());
        activate.findViewById(R.id.bt_close).performClick();
        assertTrue(activate.isFinishing());

        help.findViewById(R.id.tv_help_privacy).performClick();
        Intent browser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(help.getString(R.string.help_content_data_policy_url), browser.getDataString());
    }
}

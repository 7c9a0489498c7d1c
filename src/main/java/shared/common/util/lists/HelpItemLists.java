package shared.common.util.lists;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import java.util.Collections;
import java.util.List;

/**
 * Help rows that an error screen shows when its error type names none of its own.
 */
public final class HelpItemLists {
    private HelpItemLists() {
    }

    public static List<HelpItem> defaultHelpItems() {
        return Collections.singletonList(HelpItem.CONTACT);
    }
}

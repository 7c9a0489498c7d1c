package app.helpdetails;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

/**
 * The help topics under the name that the help screens use; each constant is the HelpItem itself,
 * so the type of a topic is always HelpItem.
 */
public final class HelpPanelState {
    public static final HelpItem IMAGE = HelpItem.IMAGE;
    public static final HelpItem CAPTURE_NOT_ACTIVATED = HelpItem.CAPTURE_NOT_ACTIVATED;
    public static final HelpItem CAPTURE_ACTIVATED = HelpItem.CAPTURE_ACTIVATED;
    public static final HelpItem ACTIVATE = HelpItem.ACTIVATE;
    public static final HelpItem CONTACT = HelpItem.CONTACT;
    public static final HelpItem USE = HelpItem.USE;
    public static final HelpItem VERIFY = HelpItem.VERIFY;
    public static final HelpItem DEACTIVATE = HelpItem.DEACTIVATE;

    private HelpPanelState() {
    }
}

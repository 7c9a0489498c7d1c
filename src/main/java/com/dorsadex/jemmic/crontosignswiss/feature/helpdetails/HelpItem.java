/*
 * Describes each help topic by its title and content string ids, an optional raw video id, and
 * whether an icon or a settings button is shown. The three shorter constructors fill in defaults
 * and all delegate to the five-argument one, which sets the private fields and their public twins
 * together. Because of this, each getter and its matching public field always agree.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.helpdetails;

import com.cronto.crontosign.swiss.R;

public enum HelpItem {

    /**
     * The boolean overload applies here, so this item shows an icon, has no video and no settings
     * button.
     */
    IMAGE(R.string.help_title_what_is_a_cronto_sign, R.string.help_content_what_is_a_cronto_sign, true),

    /**
     * Same title and text as CAPTURE_ACTIVATED; only the video differs.
     */
    CAPTURE_NOT_ACTIVATED(R.string.help_title_how_to_capture,
            R.string.help_content_how_to_capture, R.raw.video_how_to_capture_not_activated),

    CAPTURE_ACTIVATED(R.string.help_title_how_to_capture,
            R.string.help_content_how_to_capture, R.raw.video_how_to_capture_activated),

    ACTIVATE(R.string.help_title_how_to_activate,
            R.string.help_content_how_to_activate,
            R.raw.video_how_to_activate),

    CONTACT(R.string.help_title_how_to_contact,
            R.string.help_content_how_to_contact),

    USE(R.string.help_title_where_to_use,
            R.string.help_content_where_to_use),

    VERIFY(R.string.help_title_how_to_verify,
            R.string.help_content_how_to_verify),

    /**
     * The only item that shows the settings button; the null is passed explicitly because no
     * shorter constructor sets that flag.
     */
    DEACTIVATE(R.string.help_title_how_to_deactivate,
            R.string.help_content_how_to_deactivate, null, false, true
    );

    private final int titleId;

    private final int contentId;

    /**
     * Boxed so that null can mean the item has no video; unboxing it without a check throws.
     */
    private final Integer videoId;

    private final boolean showIcon;

    private final boolean showSettingsButton;

    // The same values under the names that the help and error screens read
    public final int titleRes;
    public final int textRes;
    public final Integer videoRes;
    public final boolean hasIcon;
    public final boolean hasButton;

    /**
     * Every constant ends up here, directly or through one of the overloads below.
     */
    HelpItem(
            int titleId,
            int contentId, Integer videoId, boolean showIcon, boolean showSettingsButton) {
        this.titleId = titleId;
        this.contentId = contentId;
        this.videoId = videoId;
        this.showIcon = showIcon;
        this.showSettingsButton = showSettingsButton;
        this.titleRes = titleId;
        this.textRes = contentId;
        this.videoRes = videoId;
        this.hasIcon = showIcon;
        this.hasButton = showSettingsButton;
    }

    // Default values

    HelpItem(
            int titleId,
            int contentId) {
        // A bare null cannot be a boolean, so this resolves to the Integer overload and gives no
        // video, no icon and no button.
        this(titleId, contentId, null);
    }

    HelpItem(
            int titleId,
            int contentId,
            boolean showIcon) {
        // Used only where an icon flag is given; video stays null and the button stays off.
        this(titleId, contentId, null, showIcon, false);
    }

    HelpItem(
            int titleId,
            int contentId,
            Integer videoId) {
        // Items with a video get no icon and no settings button.
        this(titleId, contentId, videoId, false, false);
    }

    public final int getContentId() {
        return contentId;
    }

    public final boolean isShowIcon() {
        return showIcon;
    }

    public final boolean isShowSettingsButton() {
        return showSettingsButton;
    }

    public final int getTitleId() {
        return titleId;
    }

    public final Integer getVideoId() {
        return videoId;
    }
}

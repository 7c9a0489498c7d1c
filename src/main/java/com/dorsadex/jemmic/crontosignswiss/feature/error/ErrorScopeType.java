/*
 * Gives each kind of error screen a drawable icon and a string title, both fixed Android resource
 * ids. The constructor stores each id twice, in a private field read through a getter and in a
 * public final field, so both ways of reading return the same value.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.error;

import com.cronto.crontosign.swiss.R;

public enum ErrorScopeType {

    STANDARD(R.drawable.ic_error_warning, R.string.error_standard_title),
    TIMEOUT(R.drawable.ic_error_timeout, R.string.error_timeout_title),
    WRONG_IMAGE(R.drawable.ic_error_wrong_image, R.string.error_wrong_image_title);

    private final int errorIconId;

    private final int errorTitleId;

    // The same values under the names that the error screen reads
    public final int iconRes;
    public final int titleRes;

    ErrorScopeType(
            int errorIconId,
            int errorTitleId) {
        this.errorIconId = errorIconId;
        this.errorTitleId = errorTitleId;
        this.iconRes = errorIconId;
        this.titleRes = errorTitleId;
    }

    public final int getErrorIconId() {
        return this.errorIconId;
    }

    public final int getErrorTitleId() {
        return this.errorTitleId;
    }
}

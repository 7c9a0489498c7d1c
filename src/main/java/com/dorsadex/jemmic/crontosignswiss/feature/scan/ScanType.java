/*
 * Sets the look of the scanner screen for each scan purpose: footer icon, footer text, header
 * title and whether the footer is shown. Each constant overrides all four abstract methods, so
 * adding a constant will not compile until it supplies every value.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.scan;

import com.cronto.crontosign.swiss.R;

public enum ScanType {

    /**
     * First activation scan, the only constant with the letter footer icon and text.
     */
    ACTIVATION_STEP_1 {
        @Override
        public int getIconResId() {
            return R.drawable.ic_scanner_footer_letter;
        }

        @Override
        public int getFooterTextResId() {
            return R.string.scanner_letter_footer;
        }

        @Override
        public int getHeaderTitleResId() {
            return R.string.activation_header_title;
        }

        @Override
        public boolean isFooterVisible() {
            return true;
        }
    },

    /**
     * Shares its header title with step 1, and shares its icon and footer text with CAPTURE.
     */
    ACTIVATION_STEP_2 {
        @Override
        public int getIconResId() {
            return R.drawable.ic_scanner_footer_computer;
        }

        @Override
        public int getFooterTextResId() {
            return R.string.scanner_capture_footer;
        }

        @Override
        public int getHeaderTitleResId() {
            return R.string.activation_header_title;
        }

        @Override
        public boolean isFooterVisible() {
            return true;
        }
    },

    /**
     * The footer is hidden here, so its icon and text are defined but are not meant to be
     * displayed.
     */
    CAPTURE {
        @Override
        public int getIconResId() {
            return R.drawable.ic_scanner_footer_computer;
        }

        @Override
        public int getFooterTextResId() {
            return R.string.scanner_capture_footer;
        }

        @Override
        public int getHeaderTitleResId() {
            return R.string.scanner_capture_header_title;
        }

        @Override
        public boolean isFooterVisible() {
            return false;
        }
    };

    public abstract int getIconResId();

    public abstract int getFooterTextResId();

    public abstract int getHeaderTitleResId();

    public abstract boolean isFooterVisible();
}

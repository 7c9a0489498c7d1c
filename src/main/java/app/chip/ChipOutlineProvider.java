/*
 * Gives the view the outline of the chip's drawable O by passing the Outline object to that
 * drawable's getOutline.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import app.chip.f_2;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Chip chip = this.chip;
        f_2 chipDrawable = chip.O;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // With no drawable, alpha 0 makes the outline fully transparent, so it casts no
            // visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}

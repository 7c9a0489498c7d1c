/*
 * Picks its behaviour by kind: kind 0 treats target as a Chip, and any other kind treats it as an
 * l4.i. For a Chip, e0 does nothing, and f0 sets the text again (from O.x0 when O.v1 is set) and
 * then requests layout and a redraw. For the other kind, e0 and f0 set d to true and, if e.get()
 * returns a drawable, call its A() and invalidateSelf().
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.chip.f_2;

import l4.h;
import l4.i;

/** Font callback shared by the chip (kind 0) and its text helper (any other kind). */
public final class ChipCallback extends nb.d_2 {
    public final int kind;
    public final Object target;

    public ChipCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void e0(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                i iVar = (i) this.target;
                // d is set to true even when e.get() returns null, so the flag does not depend on
                // the drawable being present.
                iVar.d = true;
                h hVar = (h) iVar.e.get();
                if (hVar != null) {
                    f_2 chipDrawable = (f_2) hVar;
                    chipDrawable.A();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void f0(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                chip.setText(chip.O.v1 ? chip.O.x0 : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true nothing happens; only a false z sets d and refreshes the
                // drawable.
                if (!z) {
                    i iVar = (i) this.target;
                    iVar.d = true;
                    h hVar = (h) iVar.e.get();
                    if (hVar != null) {
                        f_2 chipDrawable = (f_2) hVar;
                        chipDrawable.A();
                        chipDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void resetFontState(int i) {
    }
}

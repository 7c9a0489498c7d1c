/*
 * Lists the chip's virtual children for accessibility, fills in the node for each one, and reacts
 * when one of them changes state. Id 0 is always listed. Id 1 is listed only when chip.c() is
 * true, the drawable O exists with D0 set, and R is non-null. In o, id 1 gets a description,
 * bounds from Chip.a, the chip's enabled state and Button's class name. Every other id gets an
 * empty description and the bounds Chip.j0_3.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.chip.Chip;

import app.chip.f_2;

import java.util.ArrayList;

import m0.h;

import r0.b_2;

/** Exposes the chip body (virtual view 0) and its close icon (virtual view 1) to accessibility. */
public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // r0.b_2
    public final void l(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.j0_3;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 chipDrawable = chip.O;
            if (chipDrawable != null && chipDrawable.D0 && chip.R != null) {
                arrayList.add(1);
            }
        }
    }

    @Override // r0.b_2
    public final void o(int i, h node) {
        AccessibilityNodeInfo info = node.a;
        CharSequence empty = "";
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // A description set on the chip is used first. Otherwise the resource string is
            // formatted with the chip text, or with an empty string when the text is null or
            // empty, and then trimmed.
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                info.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                        !TextUtils.isEmpty(text) ? text : empty).trim());
            }
            info.setBoundsInParent(Chip.a(chip));
            node.b(m0.e.e);
            info.setEnabled(chip.isEnabled());
            node.i(Button.class.getName());
            return;
        }
        info.setContentDescription("");
        info.setBoundsInParent(Chip.j0_3);
    }

    @Override // r0.b_2
    public final void p(int i, boolean z) {
        Chip chip = this.chip;
        if (i == 1) {
            // Only id 1 stores its flag in W, but the drawable check below runs for every id. It
            // uses the pressed-and-enabled state set when W is true and f_2.y1 otherwise, and the
            // view is refreshed only when R returns true.
            chip.W = z;
        }
        f_2 chipDrawable = chip.O;
        boolean z11 = chip.W;
        if ((chipDrawable.E0 != null ? chipDrawable.R(z11 ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : f_2.y1) : false) != false) {
            chip.refreshDrawableState();
        }
    }
}

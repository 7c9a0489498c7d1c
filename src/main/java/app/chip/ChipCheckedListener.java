package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Forwards check state changes to the chip's own internal listener, if one is set. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;
        // The chip's listener is read on every change, so one set or cleared later takes effect
        // without registering this object again.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.S;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}

/*
 * Mirrors a check box onto an ImageView: each toggle enables the view when checked and disables it
 * when unchecked, so the view reflects only the latest toggle.
 */
package com.ixlefen.random.match.Activity;

import android.widget.CompoundButton;
import android.widget.ImageView;

public final class AgeCheckEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageView view;

    public AgeCheckEnableListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
    }
}

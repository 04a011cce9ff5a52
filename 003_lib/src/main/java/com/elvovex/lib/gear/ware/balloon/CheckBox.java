/*
 * Delegating view over a CheckBoxBase that exposes the checked state and image. At construction it
 * registers a CheckBoxRelay on the panel. Each apply from the panel then reaches this view's
 * optional SelectListener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.bitmap.Surface;

class CheckBox extends DelegatingView {

    SelectListener listener;

    CheckBox(final CheckBoxBase panel) {
        super(panel);

        // register for model changes
        panel.setListener(
            new CheckBoxRelay(this)
                         );
    }

    /**
     * The cast holds because the constructor accepts only a CheckBoxBase.
     */
    public CheckBoxBase getPanel() {
        return (CheckBoxBase)super.getContext();
    }

    /**
     * Returns this for chaining. Passing null is allowed, and CheckBoxRelay then notifies no one.
     */
    public CheckBox setListener(final SelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void setImage(final Surface image) {
        getPanel().setImage(image);
    }

    public boolean isChecked() {
        return getPanel().isChecked();
    }

    public void setChecked(final boolean checked) {
        getPanel().setChecked(checked);
    }

    @Override
    public ViewHost getContext() {
        return getPanel();
    }

}

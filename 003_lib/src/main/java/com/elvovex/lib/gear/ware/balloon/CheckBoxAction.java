/*
 * Image-button listener that reports each button release to the owning CheckBoxWidget's
 * Applicable, which must be set before the first release.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class CheckBoxAction extends AbstractImageButtonListener {

    final CheckBoxWidget owner;

    CheckBoxAction(final CheckBoxWidget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRelease() {
        owner.listener.apply();
    }
}

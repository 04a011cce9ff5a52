package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Button action that passes the panel's unit snapshot to the listener's player slot.
 */
class ViewDetailsAction extends ButtonAction {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    ViewDetailsAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        this.listener.setPlayer(this.owner.unit);
        // Refresh comes after the listener call so the panel redraws with the updated selection.
        this.owner.refresh();
    }
}

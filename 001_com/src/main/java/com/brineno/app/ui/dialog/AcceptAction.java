package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Button action that sends the panel's unit snapshot to the listener as an alliance.
 */
class AcceptAction extends ButtonAction {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    AcceptAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        this.listener.setAlliance(this.owner.unit);
        // Refresh comes after the listener call so the panel shows the result.
        this.owner.refresh();
    }
}

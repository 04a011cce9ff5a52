/*
 * Button action that passes the owning panel's unit to the listener's setOffer, then refreshes the
 * panel so the new offer state shows.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ProposeAction extends HandleAdapter {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    ProposeAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.listener.setOffer(this.owner.unit);
        this.owner.refresh();
    }
}

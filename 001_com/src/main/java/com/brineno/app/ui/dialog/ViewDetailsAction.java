/*
 * Button action that passes the owning panel's unit to the listener's setPlayer, then refreshes
 * the panel so it shows the result.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ViewDetailsAction extends HandleAdapter {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    ViewDetailsAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.listener.setPlayer(this.owner.unit);
        this.owner.refresh();
    }
}

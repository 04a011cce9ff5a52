/*
 * Confirm path of DemolishPanel. It sends the panel's target settlement and building to the
 * session's ActionHandler through addEstate, then plays a sound effect. It then closes the panel
 * and notifies the listener through perform(), in the same final order as the cancel path.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Demolish click listener. */
class DemolishClickListener extends HandleAdapter {

    DemolishClickListener(DemolishPanel panel, GameSession session, DemolishListener listener) {
        this.panel = panel;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void start() {
        ((ActionHandler)session.getPayload()).addEstate(panel.target, panel.building);
        ((ActionHandler)session.getPayload()).isBusy();
        Music2.getEffect04().play();
        panel.close();
        listener.perform();
    }

    final DemolishPanel panel;

    final GameSession session;

    final DemolishListener listener;
}

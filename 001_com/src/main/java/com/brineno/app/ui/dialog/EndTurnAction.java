package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Action of the "View Nation" button: hands the panel's nation to the listener to be viewed, then
 * refreshes the panel so it shows the new state.
 */
class EndTurnAction extends HandleAdapter {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    EndTurnAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        // The tutorial hint is shown before the listener is told, so it appears even if the
        // listener call fails.
        Tutorials.show(TutorialMissions.reservedAction9);
        listener.endTurn(this.owner.getNation());
        this.owner.refresh();
    }
}

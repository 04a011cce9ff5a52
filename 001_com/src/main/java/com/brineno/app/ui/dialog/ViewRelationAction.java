/*
 * Button action that first shows the cityViewAction tutorial mission, then passes the owning
 * panel's settlement, not its unit, to setProtectorate, and finally refreshes the panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class ViewRelationAction extends HandleAdapter {
    final DiplomacyListener listener;

    final ProvinceCommandPanel owner;

    ViewRelationAction(ProvinceCommandPanel owner, DiplomacyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        Tutorials.show(TutorialMissions.cityViewAction);
        this.listener.setProtectorate(this.owner.settlement);
        this.owner.refresh();
    }
}

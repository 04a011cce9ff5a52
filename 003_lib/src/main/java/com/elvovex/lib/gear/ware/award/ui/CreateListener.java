/*
 * Forwards an award saved in the editor to the owning dialog's current listener, and does nothing
 * while no listener is set.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;

class CreateListener implements AwardEditorCallback {

    final CreateDialog owner;

    CreateListener(CreateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSaved(Award item) {
        if (owner.listener != null) {
            owner.listener.onSelect(item);
        }
    }

}

/*
 * Relays panel actions to the screen's ClanAction listener and drops them while none is set.
 */
package com.elvovex.lib.gear.profile.view;

class ClanScreenListener implements ClanListener {

    final ClanScreen owner;

    ClanScreenListener(ClanScreen owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        if (owner.listener != null) {
            owner.listener.execute();
        }
    }
}

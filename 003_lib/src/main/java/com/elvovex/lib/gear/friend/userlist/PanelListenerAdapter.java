/*
 * Turns action-handler callbacks from the list controller into calls on the PeoplePanel's
 * UserActions listener. The listener is read at the moment of each call, so a later setListener
 * takes effect at once. Each callback is dropped while no listener is set.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

class PanelListenerAdapter implements UserActionHandler {

    final PeoplePanel panel;

    PanelListenerAdapter(PeoplePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRemove(UserId user) {
        if (panel.listener != null) panel.listener.remove(user);
    }

    @Override
    public void onBlock(UserId user) {
        if (panel.listener != null) panel.listener.block(user);
    }

    @Override
    public void onSelect(UserId user) {
        if (panel.listener != null) panel.listener.select(user);
    }

    @Override
    public void onGift(UserId user) {
        if (panel.listener != null) panel.listener.sendGift(user);
    }

}

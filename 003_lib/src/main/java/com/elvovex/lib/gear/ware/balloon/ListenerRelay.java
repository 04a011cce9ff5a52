/*
 * ChangeListener that ListenerHolder installs on its widget. Each change is forwarded to the
 * holder's ActionListener2 when one is set.
 */
package com.elvovex.lib.gear.ware.balloon;

class ListenerRelay implements ChangeListener {

    final ListenerHolder owner;

    ListenerRelay(final ListenerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        if (owner.listener != null) {
            owner.listener.onChange();
        }
    }
}

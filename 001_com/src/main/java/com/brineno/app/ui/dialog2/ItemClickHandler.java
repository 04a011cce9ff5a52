/*
 * Turns a click on ItemSelector2's button into an onSelect call that passes the selector's current
 * item.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ItemClickHandler extends HandleAdapter {

    final ItemListener2 listener;
    final ItemSelector2 owner;

    ItemClickHandler(ItemSelector2 owner, ItemListener2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        // Reads owner.item only when start runs, so it passes whatever setItem last stored, which
        // may be null.
        this.listener.onSelect(this.owner.item);
    }

}

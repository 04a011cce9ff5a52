package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.basic.ButtonAction;

/**
 * Forwards button clicks to the listener with the owner's item.
 */
class ItemClickHandler extends ButtonAction {

    final ItemListener2 listener;
    final ItemSelector2 owner;

    ItemClickHandler(ItemSelector2 owner, ItemListener2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAction() {
        // Reads the item at click time, so it may be null if no item was set.
        this.listener.onSelect(this.owner.item);
    }

}

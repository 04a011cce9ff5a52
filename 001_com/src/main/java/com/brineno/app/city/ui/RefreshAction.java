/*
 * A dropdown handle whose start only tells the owning panel to switch to its civ action.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RefreshAction extends HandleAdapter {
    final PieceActionPanel owner;

    RefreshAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.selectCivAction();
    }
}

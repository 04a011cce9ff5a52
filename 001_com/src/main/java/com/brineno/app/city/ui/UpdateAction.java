/*
 * A dropdown handle whose start only tells the owning panel to switch to its out action.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class UpdateAction extends HandleAdapter {
    final PieceActionPanel owner;

    UpdateAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.selectOutAction();
    }
}

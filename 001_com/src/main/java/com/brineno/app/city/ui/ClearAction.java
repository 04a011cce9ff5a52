/*
 * A dropdown handle that, when started, switches the owning panel to its move action.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ClearAction extends HandleAdapter {
    final PieceActionPanel owner;

    ClearAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.selectMovAction();
    }
}

/*
 * Holds an EndTurnDialog and calls its close() from start(), the HandleAdapter callback.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Closes the dialog on click. */
class BackListener extends HandleAdapter {

    BackListener(EndTurnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void start() {
        dialog.close();
    }

    final EndTurnDialog dialog;
}

package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.control.action.ClickHandler;

/** Closes the dialog on click. */
class BackListener extends ClickHandler {

    /**
     * Click handler that only closes the end-turn dialog.
     */
    BackListener(EndTurnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.close();
    }

    final EndTurnDialog dialog;
}

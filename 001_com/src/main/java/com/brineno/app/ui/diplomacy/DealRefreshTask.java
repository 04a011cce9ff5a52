package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Hands the cell's message to the action handler to remove (the delete button). It does not redraw the cell.
 */
class DealRefreshTask extends HandleAdapter {

    final GameSession view;
    final MessagePanel cell;

    DealRefreshTask(final MessagePanel cell, final GameSession view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void start() {
        // Skipped when the cell is empty or the session has no action handler.
        if (cell.message != null && view.getPayload() != null) {
            ((ActionHandler) view.getPayload()).removeStructure(cell.message);
            ((ActionHandler) view.getPayload()).isBusy();
        }
    }
}

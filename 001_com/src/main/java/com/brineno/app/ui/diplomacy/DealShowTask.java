/*
 * Handles the show action of a MessagePanel. It applies the message through the session's
 * ActionHandler with the flag true, shows the delete button only for older messages and refreshes
 * the cell.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Visibility;

class DealShowTask extends HandleAdapter {

    final GameSession view;
    final MessagePanel cell;

    DealShowTask(final MessagePanel cell, final GameSession view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void start() {
        if (cell.message != null && view.getPayload() != null) {
            ((ActionHandler) view.getPayload()).applyStructure(cell.message, true);
            ((ActionHandler) view.getPayload()).isBusy();
            // The button shows when the message turn is at most the current turn minus 2. At turn
            // 10, a message from turn 8 gets it, but one from turn 9 does not.
            cell.deleteButton.setVisibility(cell.message.getTurn() <= ((World) view.getWorld()).getClock().getTurn() - 2 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            cell.setMessage(cell.message);
        }
    }

}

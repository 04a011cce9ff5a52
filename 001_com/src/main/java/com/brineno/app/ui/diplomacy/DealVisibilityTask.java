/*
 * Runs the same steps as DealShowTask: it applies the message, sets the delete button and
 * refreshes the cell. It then also calls the DealHandler's onDealChanged with the message owner.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Visibility;

class DealVisibilityTask extends HandleAdapter {

    final GameSession view;
    final DealHandler listener;
    final MessagePanel cell;

    DealVisibilityTask(final MessagePanel cell, final GameSession view, final DealHandler listener) {
        this.cell = cell;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void start() {
        if (cell.message != null && view.getPayload() != null) {
            ((ActionHandler) view.getPayload()).applyStructure(cell.message, true);
            ((ActionHandler) view.getPayload()).isBusy();
            // The delete button follows the same two-turn age rule as DealShowTask.
            cell.deleteButton.setVisibility(cell.message.getTurn() <= ((World) view.getWorld()).getClock().getTurn() - 2 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);                
            cell.setMessage(cell.message);
            // The listener is told last, after the message is applied and the cell is refreshed.
            listener.onDealChanged(cell.message.getOwner());
        }
    }
    
}

/*
 * Reports a MessagePanel's deal to a DealHandler when the cell's details action starts. It passes
 * the owner and target, plus the second target's player and province for TopicMessages.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.map.Province;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DealDetailsTask extends HandleAdapter {

    final DealHandler listener;
    final MessagePanel cell;

    DealDetailsTask(final MessagePanel cell, final DealHandler listener) {
        this.cell = cell;
        this.listener = listener;
    }

    @Override
    public void start() {
        if (cell.message != null) {

            // For messages that are not TopicMessages, both partner and province are passed as
            // null.
            Player partner = cell.message instanceof TopicMessage ? ((TopicMessage)cell.message).getTarget2().getPlayer() : null;
            Province province = cell.message instanceof TopicMessage ? ((TopicMessage)cell.message).getTarget2().getTurn() : null;
            listener.onDealUpdated(cell.message.getOwner(), cell.message.getTarget(), partner, province);
        }
    }

   
}

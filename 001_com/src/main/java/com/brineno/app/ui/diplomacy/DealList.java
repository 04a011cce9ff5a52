/*
 * Vertical list of reusable MessagePanel cells that shows the entries of a player's Mailbox, read
 * through getEconomy(). It creates 32 cells up front. setGameState stores the player, fills one
 * cell per entry in order and hides the rest.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class DealList extends WeightedLinearLayout {

    // constants
    private static final int INITIAL_COUNT = 32;

    // components
    private GameSession view;
    private DealListener listener;

    // model
    private Player gameState;

    public DealList(final GameSession view, final DealListener listener) {
        super(Orientation.VERTICAL, INITIAL_COUNT);
        this.view = view;
        this.listener = listener;

        // create a number of cells
        for(int i = 0; i < INITIAL_COUNT; i++) {
            // All cells share the same session and listener, so actions from any row reach one
            // DealListener.
            addChild(new MessagePanel(view, listener));
        }
    }

    private void refreshCells() {
        // Both loops share i. The first stops at the message count and the hiding loop continues
        // from there; with no player, i stays 0 and every cell is hidden.
        int i = 0;
        if (gameState != null) {
            // add more cells
            Mailbox messages = gameState.getEconomy();
            // Cells are only added, never removed. For example, 40 entries add 8 cells, and a
            // later set of 10 entries hides the other 30.
            while (getChildCount() < messages.size()) {
                addChild(new MessagePanel(view, listener));
            }
            for (; i < messages.size(); i++) {
                MessagePanel cell = (MessagePanel)getChild(i);
                cell.setMessage(messages.getEntry(i));
                cell.setVisibility(Visibility.VISIBLE);
            }
        }
        // hide the remaining cells
        for (; i < getChildCount(); i++) {
            MessagePanel cell = (MessagePanel)getChild(i);
            cell.setMessage((Structure)null);
            cell.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    public void setGameState(Player gameState) {
        this.gameState = gameState;
        refreshCells();
    }


}

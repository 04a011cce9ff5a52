/*
 * Reacts to a pick in BallotPanel's vote dropdown. It shows the current negotiation mode's Yay or
 * Nay effects in the vote list and enables the vote button.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Nation;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListItem;

class VoteSelectListener implements SelectionListener {
    final BallotPanel panel;
    final GameSession game;
    
    VoteSelectListener(BallotPanel panel, GameSession game) {
        this.panel = panel;
        this.game = game;
    }
    
    @Override
    public void onSelect() {
        // The -1 set by refresh is ignored here, which keeps the vote button disabled.
        if (panel.voteDropdown.getSelectedIndex() >= 0) {
            // The mode is read from the world each time, so the list matches the negotiation as it
            // is now.
            Nation nation = ((World)game.getWorld()).getTiles().getNegotiation().getMode();
            panel.voteList.setVisibility(Visibility.VISIBLE);
            ((ListBlock)panel.voteList.getImage().getPart(0)).clear();
            // Index 0 lists the Yay effects, and any other index, in practice 1, lists the Nay
            // effects.
            if (panel.voteDropdown.getSelectedIndex() == 0) {
                for (int i=0; i<nation.getYayCount(); i++) {
                    ((ListBlock)panel.voteList.getImage().getPart(0)).addItem(ListItem.create(
                            nation.getYayEffect(i)
                    ));
                }
            } else {
                for (int i=0; i<nation.getNayCount(); i++) {
                    ((ListBlock)panel.voteList.getImage().getPart(0)).addItem(ListItem.create(
                            nation.getNayEffect(i)
                    ));
                }
            }
            panel.voteButton.receiveEvent(Enablement.ENABLED);
        }
    }
}

/*
 * Reacts to a pick in BallotPanel's nation dropdown. It fills the effect label with the nation's
 * description and the bullet list with its effects, both computed for the current player, then
 * enables the issue button.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListItem;

class NationSelectListener2 implements SelectionListener {
    final BallotPanel panel;
    final GameSession game;
    
    NationSelectListener2(BallotPanel panel, GameSession game) {
        this.panel = panel;
        this.game = game;
    }
    
    @Override
    public void onSelect() {
        // The -1 set by refresh is ignored here, which keeps the issue button disabled.
        if (panel.nationDropdown.getSelectedIndex() >= 0) {
            Nation nation = Nation.getAll()[panel.nationDropdown.getSelectedIndex()];
            panel.effectLabel.setText(Messages.translate(nation.getDescription((Player)game.getData())));
            panel.effectList.setVisibility(Visibility.VISIBLE);
            ((ListBlock)panel.effectList.getImage().getPart(0)).clear();
            for (int i=0; i<nation.getEffectCount(); i++) {
                ((ListBlock)panel.effectList.getImage().getPart(0)).addItem(ListItem.create(
                            nation.getEffect(i, (Player)game.getData())
                        ));
            }
            // The button is enabled only here, so IssueAction always gets a valid index.
            panel.issueButton.receiveEvent(Enablement.ENABLED);
        }
    }
}

/*
 * When released, makes the nation at the dropdown's selected index the session's selected nation,
 * then runs the supplied action and closes the list panel. The items list must line up index for
 * index with the dropdown entries and hold Nation2 objects.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

import java.util.List;

class ItemSelectAction extends AbstractImageButtonListener {

    final Dropdown selector;
    final List items;
    final ListPanel listPanel;
    final GameSession gameData;
    final Action onSelect;

    ItemSelectAction(ListPanel listPanel, Dropdown selector, List items, GameSession gameData, Action onSelect) {
        this.listPanel = listPanel;
        this.selector = selector;
        this.items = items;
        this.gameData = gameData;
        this.onSelect = onSelect;
    }

    @Override
    public void onRelease() {
        // A negative index means nothing is selected; no nation is chosen, but onSelect still runs
        // and the panel still closes.
        if (selector.getSelectedIndex() >= 0) {
            Nation2 nation = (Nation2) items.get(selector.getSelectedIndex());
            gameData.selectNation(nation);
        }
        onSelect.execute();
        this.listPanel.close();
    }

}

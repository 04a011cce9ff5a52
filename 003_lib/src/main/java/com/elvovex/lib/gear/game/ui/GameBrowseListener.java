/*
 * An action listener bound to one game settings item. On any action id, it shows the preview page
 * for that item's pack, looked up in the inbox of the current game client's manager.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.ware.bundle.action.PreviewPage;

/**
 * Handles the action for the given game settings.
 */
class GameBrowseListener implements ActionListener {
    final GameInfoPanel owner;

    final GameSettings item;

    GameBrowseListener(GameInfoPanel owner, GameSettings item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAction(String id) {
        PreviewPage.showFromMap(GameClient.getGame().getManager().getInbox(), item.getPack());
    }
}

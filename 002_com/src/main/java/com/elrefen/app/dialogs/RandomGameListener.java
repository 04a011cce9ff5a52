/*
 * Turns a button press in the random game dialog into a choice. For Start it maps both dropdown
 * positions back to a match and an AI level and hands them to the handler.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.rules.Match;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.menu.ContextSelectionListener;
import com.elvovex.lib.gear.game.setup.player.AiLevel;

import java.util.List;

class RandomGameListener implements ContextSelectionListener {

    final RandomGameDialog dialog;
    final List games;
    final ComboBox gameIndex;
    final ComboBox difficultyIndex;
    final SelectionHandler callback;

    RandomGameListener(RandomGameDialog dialog, List games, ComboBox gameIndex, ComboBox difficultyIndex, SelectionHandler callback) {
        this.dialog = dialog;
        this.games = games;
        this.gameIndex = gameIndex;
        this.difficultyIndex = difficultyIndex;
        this.callback = callback;
    }
    
    @Override
    public void onSelect(int index) {
        // Index 0 is Start; any other index, such as Cancel, skips the choice but still closes the
        // dialog.
        if (index == 0) {
            Match game = (Match)(games.get(gameIndex.getSelectedIndex()));
            AiLevel difficulty = (AiLevel.getLevels())[difficultyIndex.getSelectedIndex()];
            callback.choose(game, difficulty);
        }
        dialog.close();
    }
    
    /**
     * Left empty, so only onSelect closes the dialog.
     */
    @Override
    public void onCancel() {
        // do nothing
    }

}

/*
 * Receives the match and AI level picked in the random game dialog.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.rules.Match;
import com.elvovex.lib.gear.game.setup.player.AiLevel;

public interface SelectionHandler {
    
    public void choose(Match game, AiLevel difficulty);

}

/*
 * The listener type that GamePanel.setListener accepts; it is called with a GameInfo.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;

public interface GamePanelListener {

	public void onGameSelected(GameInfo game);

}

/*
 * The host type ListPanel takes; it adds nothing to the game-menu handler it extends.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.GameMenuHandler;

public interface ListPanelHost extends GameMenuHandler {

}

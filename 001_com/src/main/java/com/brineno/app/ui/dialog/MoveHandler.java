/*
 * Callback the dialog uses both when it closes (the inherited perform) and to carry out the chosen
 * move (executeMove).
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;

public interface MoveHandler extends PanelListener {
	void executeMove(Province from, Player player, Province[] population, int moveAmount, boolean commanderVisible);
}

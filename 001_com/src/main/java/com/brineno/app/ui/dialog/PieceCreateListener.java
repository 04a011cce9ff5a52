/*
 * Receives the sell dialog's result: the province, the chosen player and the entered amount.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.map.Province;
import com.brineno.app.diplomacy.Player;

public interface PieceCreateListener extends PanelListener {
  void createPiece(Province province, Player player, int amount);
}

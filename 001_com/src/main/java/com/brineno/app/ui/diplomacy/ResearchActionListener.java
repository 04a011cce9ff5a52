/*
 * Callbacks for selecting, clearing or cancelling research for a given player.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

public interface ResearchActionListener {
  
  void onSelect(Player nation);

  void onClear(Player nation);
  
  void onCancel(Player nation);

}

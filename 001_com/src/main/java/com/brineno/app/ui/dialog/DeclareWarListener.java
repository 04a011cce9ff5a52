package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;

/**
 * Receives the nation war is declared on.
 */
public interface DeclareWarListener extends PanelListener {

  /**
   * Called with the nation chosen when war is confirmed.
   */
  public void setNation(Player nation);

}

/*
 * Link handler for one human player's row; on a click it hands that row's account to the panel's
 * listener.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.ware.data.Row;

class PlayerRowListener implements ActionListener {

  final Row entry;
  final PlayerInfoPanel owner;
  
  PlayerRowListener(PlayerInfoPanel owner, Row entry) {
    super();
    this.owner = owner;
    this.entry = entry;
  }
  
  /**
   * The account comes from the row captured at construction, not from href.
   */
  @Override
  public void onAction(String href) {
    // Reads the panel listener; a click before setListener is ignored.
    if (owner.listener != null) {
      owner.listener.accept(entry.getAccount());
    }
  }
  
}

package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.widget.control.basic.LinkListener;
import com.elvovex.lib.chart.Row;

class PlayerRowListener implements LinkListener {

  /**
   * The row whose account is reported on click.
   */
  final Row entry;
  final PlayerInfoPanel owner;
  
  PlayerRowListener(PlayerInfoPanel owner, Row entry) {
    super();
    this.owner = owner;
    this.entry = entry;
  }
  
  @Override
  public void onClick(String href) {
    // Reads the panel listener without a null check, so a click before setListener fails.
    owner.listener.accept(entry.getAccount());
  }
  
}

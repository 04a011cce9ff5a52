/*
 * When the toggle is released, this tells the owning RoomEditor's listener to refresh, so the
 * owner needs a listener set by then.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/* package */ class ClickHandler extends ToggleAdapter {

  private final RoomEditor owner;
  
  /* package */ ClickHandler(RoomEditor owner) {
    this.owner = owner;
  }
  
  @Override
  public void onRelease() {
    owner.listener.onRefresh();
  }
}

/*
 * Builds the default room list view, RoomListView, for the key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.layout3.Offset;

class RoomListFactory extends RoomListFactoryBase {
  
  final RoomListBaseFactory owner;

  RoomListFactory(RoomListBaseFactory owner) {
    this.owner = owner;
  }
  
  /**
   * The environment argument is not passed on; RoomListView uses Environment.DEFAULT.
   */
  public RoomListBase createRoomList(ViewCache environment) {
    return new RoomListView();
  }
  
  @Override
  public ViewHandle create(ViewCache environment) {
    return createRoomList(environment);
  }
  
}

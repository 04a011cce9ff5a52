package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.mvc.View;

class RoomListFactory extends RoomListFactoryBase {
  
  final RoomListBaseFactory owner;

  RoomListFactory(RoomListBaseFactory owner) {
    this.owner = owner;
  }
  
  /**
   * The environment is ignored, because RoomListView always uses the default environment.
   */
  public RoomListBase createRoomList(Environment environment) {
    return new RoomListView();
  }
  
  @Override
  public View create(Environment environment) {
    return createRoomList(environment);
  }
  
}

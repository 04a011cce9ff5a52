/*
 * Key for the room list view; createFactory returns a new RoomListFactory bound to this key on
 * every call.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class RoomListBaseFactory extends ViewKey  {

  public RoomListFactoryBase create() {
    return new RoomListFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}

package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.room.editor.RoomListBaseProviderBase;

/**
 * Connects RoomListBase.factory to a new RoomListFactory on every request.
 */
final class RoomListBaseFactory extends ViewKey  {

  public RoomListBaseProviderBase create() {
    return new RoomListFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}

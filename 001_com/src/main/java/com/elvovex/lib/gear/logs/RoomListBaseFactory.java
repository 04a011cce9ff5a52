package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.ViewFactory;
import com.elvovex.lib.core.gui.mvc.ViewType;

/**
 * Connects RoomListBase.factory to a new RoomListFactory on every request.
 */
final class RoomListBaseFactory extends ViewType  {

  public RoomListFactoryBase createFactory() {
    return new RoomListFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createFactory();
  }

}

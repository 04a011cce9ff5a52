package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.room.editor.RoomListBase;

/**
 * Connects RoomListBase.factory to a new RoomListFactory on every request.
 */
final class RoomListBaseFactory extends ViewKey  {

  public RoomListFactoryBase createFactory() {
    return new RoomListFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createFactory();
  }

}

package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.ViewFactory;
import com.elvovex.lib.core.gui.mvc.ViewType;

public abstract class RoomListFactoryBase implements ViewFactory {

  @Override
  public final ViewType getType() {
    // Always reports the shared RoomListBase type, and subclasses cannot override this.
    return RoomListBase.factory;
  }

}

/*
 * Base for room list factories; the final getKey always reports RoomListBase.factory.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RoomListFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return RoomListBase.factory;
  }

}

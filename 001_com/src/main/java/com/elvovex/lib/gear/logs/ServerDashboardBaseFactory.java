package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ServerDashboardBaseFactory extends ViewKey  {

  /**
   * A new factory is returned on every call.
   */
  public ServerDashboardFactoryBase createFactory() {
    return new ServerDashboardFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    return createFactory();
  }

}

/*
 * Key for the server dashboard view; createFactory returns a new ServerDashboardFactory bound to
 * this key on every call.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ServerDashboardBaseFactory extends ViewKey  {

  public ServerDashboardFactoryBase create() {
    return new ServerDashboardFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}

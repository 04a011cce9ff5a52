package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.mvc.View;

class ServerDashboardFactory extends ServerDashboardFactoryBase {
  
  final ServerDashboardBaseFactory owner;

  ServerDashboardFactory(ServerDashboardBaseFactory owner) {
    this.owner = owner;
  }
  
  /**
   * Always returns a ServerDashboard.
   */
  public ServerDashboardBase createDashboard(Environment environment) {
    return new ServerDashboard(environment);
  }
  
  @Override
  public View create(Environment environment) {
    return createDashboard(environment);
  }
  
}

/*
 * Builds the default dashboard, a ServerDashboard, for the given environment. create forwards to
 * createDashboard, which passes the environment on.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.layout3.Offset;

class ServerDashboardFactory extends ServerDashboardFactoryBase {
  
  final ServerDashboardBaseFactory owner;

  ServerDashboardFactory(ServerDashboardBaseFactory owner) {
    this.owner = owner;
  }
  
  public ServerDashboardBase createDashboard(ViewCache environment) {
    return new ServerDashboard(environment);
  }
  
  @Override
  public ViewHandle create(ViewCache environment) {
    return createDashboard(environment);
  }
  
}

/*
 * Sizes the dashboard window from the current screen.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.Size;

class ServerDashboardSizer implements Size {
  
  final ServerDashboard owner;
  
  ServerDashboardSizer(ServerDashboard owner) {
    this.owner = owner;
  }

  @Override
  public int getWidth() {
    int w = UiFactory.getCurrent().getWidth();
    if (w > 800) {
      // no wider than 800 pixels
      w = 800;
    }
    // 20 pixels are taken off after capping, so a 1024-wide screen gives 780 and a 500-wide one
    // gives 480.
    return w - 20;
  }
  
  @Override
  public int getHeight() {
    int h = UiFactory.getCurrent().getHeight();
    if (h > 600) {
      // grow by half of the height above 600
      return 410 + (h - 600) / 2;
    } else {
      return 410;
    }
  }

}

/*
 * Dialog that hosts a server dashboard painter and starts loading it as soon as it is built. The
 * static showDashboard methods create it, using the configured link room when none is given, and
 * draw it on the current UI.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.config.app.links.ServerLinks;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The dialog that shows the server dashboard.
 * 
 */
public class ServerDashboardDialog extends ViewProvider {
  
  public ServerDashboardDialog(NetworkManagers serverInfo, String linkRoom) {
    // The dashboard comes from the default resolver, so the dialog uses whatever view
    // ServerDashboardBase.factory yields.
    this((ServerDashboardBase)DelegatingView.DEFAULT.resolve(ServerDashboardBase.factory), serverInfo, linkRoom);
  }

  public ServerDashboardDialog(ServerDashboardBase dashboard, NetworkManagers serverInfo, String linkRoom) {
    super(dashboard);
    // Loading starts in the constructor, so every dialog has requested its rooms before it is
    // drawn.
    getDashboard().loadServer(serverInfo, linkRoom);
  }
  
  /** Shows the dashboard. */
  public static void showDashboard(NetworkManagers serverInfo) {
    // show server dashboard
    ServerDashboardDialog.showDashboard(serverInfo, ServerLinks.get().getLinkRoom());
  }

  /** Shows the dashboard. */
  public static void showDashboard(NetworkManagers serverInfo, String linkRoom) {
    // show server dashboard
    ServerDashboardDialog dashboard = new ServerDashboardDialog(serverInfo, linkRoom);
    UiFactory.getCurrent().draw(dashboard);
  }

  public ServerDashboardBase getDashboard() {
    return (ServerDashboardBase)super.getPainter();
  }

  @Override
  public Painter getPainter() {
    return getDashboard();
  }

}

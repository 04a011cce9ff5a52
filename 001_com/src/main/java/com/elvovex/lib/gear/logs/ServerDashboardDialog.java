package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.config.app.links.ServerLinks;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.mvc.DialogController;
import com.elvovex.lib.core.gui.mvc.DialogView;
import com.elvovex.lib.core.gui.mvc.PanelController;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The dialog that shows the server dashboard.
 * 
 */
public class ServerDashboardDialog extends DialogController {
  
  public ServerDashboardDialog(NetworkManagers serverInfo, String linkRoom) {
    // Creates the dashboard view from the global environment's factory.
    this((ServerDashboardBase)PanelController.ENVIRONMENT.create(ServerDashboardBase.factory), serverInfo, linkRoom);
  }

  public ServerDashboardDialog(ServerDashboardBase dashboard, NetworkManagers serverInfo, String linkRoom) {
    super(dashboard);
    // Loading starts in the constructor, before the dialog is shown.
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
    UiFactory.getCurrent().show(dashboard);
  }

  public ServerDashboardBase getDashboard() {
    // Casts the view, so the dashboard passed in must be a ServerDashboardBase.
    return (ServerDashboardBase)super.getDialogView();
  }

  @Override
  public DialogView getPainter() {
    return getDashboard();
  }

}

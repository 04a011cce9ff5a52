package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.config.app.links.ServerLinks;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.core.gui.widget.basic.label.LinkLabel;
import com.elvovex.lib.core.gui.widget.basic.label.Separator;
import com.elvovex.lib.core.gui.widget.basic.label.TextLabel;
import com.elvovex.lib.core.gui.widget.basic.view.ControllerView;
import com.elvovex.lib.core.gui.widget.container.DialogFrame;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.widget.dialog.Window;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.room.editor.RoomListBase;

/** The ServerDashboard is a panel that will show a complete dashboard
 *  for the server.
 * 
 */
public class ServerDashboard extends ServerDashboardBase {
  
  private final Window window;
  private final RoomListPanel roomsPanel;

  public ServerDashboard() {
    this(Environment.ENVIRONMENT);
  }
  
  public ServerDashboard(ViewCache environment) {
    super(environment);
    
    // create list
    WeightedLinearLayout panel = UiFactory.createColumn(8);
    // The first argument is a scroll flag value and is passed on unchanged. ".-.." gives the
    // span's four cells their layout, and the link cell is 165 wide.
    panel.add(UiFactory.newSpacer(402653184,
      UiFactory.newSplit( 
          // the information for the server status    
          UiFactory.newSpannedRow(".-..",
              UiFactory.createCell(
                  new TextLabel(getSkin().getTextStyle(),
                      "Example Servers")),
              UiFactory.createCell(),
              UiFactory.createCell(
                  new TextLabel(getSkin().getTextStyle(),
                      "Offsite: ")),
              UiFactory.createCell( 
                  UiFactory.newCellMiddleLeft(
                      new LinkLabel(getSkin().getLinkStyle(),
                          "Uptime Status",
                          ServerLinks.get().getUptimeUrl())),
                  165)
              ),
          8)));
    panel.add(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
    
    // The room list gets the rest of the column below the header and separator.
    roomsPanel = new RoomListPanel((RoomListBase)create(RoomListBase.factory));
    panel.addBottom(new ControllerView(getSkin().getViewStyle(), roomsPanel));

    // wrap up dialog
    window = new Window(getSkin().getWindowStyle(), Messages.translate("ServerDashboard[i18n]: Server Dashboard"));
    // The sizer sets the dialog size from the screen size.
    window.setContent(new DialogFrame(getSkin().getFrameStyle(),
      panel, new ServerDashboardSizer(this)));
  }

  @Override
  public void render(Widget visitor, int width, int height) {
    visitor.show(window);
  }
  
  @Override
  public void loadServer(NetworkManagers serverInfo, String linkRoom) {
    // load the rooms...
    roomsPanel.loadRooms(serverInfo, linkRoom);
  }

}

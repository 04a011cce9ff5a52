package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.config.app.links.ServerLinks;
import com.elvovex.lib.core.geom.layout.Orientation;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.mvc.Defaults;
import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.widget.Display;
import com.elvovex.lib.core.gui.widget.basic.label.LinkLabel;
import com.elvovex.lib.core.gui.widget.basic.label.Separator;
import com.elvovex.lib.core.gui.widget.basic.label.TextLabel;
import com.elvovex.lib.core.gui.widget.basic.view.ControllerView;
import com.elvovex.lib.core.gui.widget.container.DialogFrame;
import com.elvovex.lib.core.gui.widget.container.Panel;
import com.elvovex.lib.core.gui.widget.dialog.Window;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.gear.network.manager.NetworkContext;

/** The ServerDashboard is a panel that will show a complete dashboard
 *  for the server.
 * 
 */
public class ServerDashboard extends ServerDashboardBase {
  
  private final Window window;
  private final RoomListPanel roomsPanel;

  public ServerDashboard() {
    this(Defaults.ENVIRONMENT);
  }
  
  public ServerDashboard(Environment environment) {
    super(environment);
    
    // create list
    Panel panel = Components.createColumn(8);
    // The first argument is a scroll flag value and is passed on unchanged. ".-.." gives the
    // span's four cells their layout, and the link cell is 165 wide.
    panel.add(Components.createScroll(402653184,
      Components.createFlow( 
          // the information for the server status    
          Components.createHorizontalSpan(".-..",
              Components.createCell(
                  new TextLabel(getSkin().getTextStyle(),
                      "Example Servers")),
              Components.createCell(),
              Components.createCell(
                  new TextLabel(getSkin().getTextStyle(),
                      "Offsite: ")),
              Components.createCell( 
                  Components.createMiddleLeft(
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
    window = new Window(getSkin().getWindowStyle(), Localizer.translate("ServerDashboard[i18n]: Server Dashboard"));
    // The sizer sets the dialog size from the screen size.
    window.setContent(new DialogFrame(getSkin().getFrameStyle(),
      panel, new ServerDashboardSizer(this)));
  }

  @Override
  public void render(Display visitor, int width, int height) {
    visitor.show(window);
  }
  
  @Override
  public void loadServer(NetworkContext serverInfo, String linkRoom) {
    // load the rooms...
    roomsPanel.loadRooms(serverInfo, linkRoom);
  }

}

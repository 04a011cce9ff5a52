/*
 * Builds the server dashboard window. A vertical strip holds a header row (a title, a label and a
 * button for the uptime status link), then a separator, then the room list in a scroll view. The
 * strip sits in an option menu whose size ServerDashboardSizer computes from the current screen.
 * The window shows no rooms until loadServer is called, which hands the server context and link
 * room to the room list.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.config.app.links.ServerLinks;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.SizedContainer;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The ServerDashboard is a panel that will show a complete dashboard
 *  for the server.
 * 
 */
public class ServerDashboard extends ServerDashboardBase {
  
  /**
   * Top-level menu drawn by paint; it holds the whole dashboard as its label.
   */
  private final OptionMenu window;
  /**
   * Room list resolved through RoomListBase.factory, so loadServer reaches whichever view that key
   * yields.
   */
  private final RoomListPanel roomsPanel;

  public ServerDashboard() {
    this(Environment.DEFAULT);
  }
  
  public ServerDashboard(ViewCache environment) {
    super(environment);
    
    // create list
    WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
    // The header sits on a faint dark background (ARGB 0x18000000). ".-.." gives the span's four
    // cells their layout, and the link cell is 165 wide.
    panel.addChild(UiFactory.newSpacerSized(0x18000000,
      UiFactory.newSplitWith( 
          // the information for the server status    
          UiFactory.newSpannedRow(".-..",
              UiFactory.newCell(
                  new TextValue(getContext().getTicker(),
                      "Example Servers")),
              UiFactory.newLayoutCell(),
              UiFactory.newCell(
                  new TextValue(getContext().getTicker(),
                      "Offsite: ")),
              UiFactory.newRelativeWidth( 
                  UiFactory.newCellMiddleLeft(
                      new ActionButton(getContext().getPreferences(),
                          "Uptime Status",
                          ServerLinks.get().getUptimeUrl())),
                  165)
              ),
          8)));
    panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    
    roomsPanel = new RoomListPanel((RoomListBase)resolve(RoomListBase.factory));
    // Added weighted, unlike the header and separator, so the scroll view takes the height left
    // over.
    panel.addWeighted(new ScrollView(getContext().getGestureDetector(), roomsPanel));

    // wrap up dialog
    window = new OptionMenu(getContext().getFontMetrics());
    window.setTitle(Messages.translate("ServerDashboard[i18n]: Server Dashboard"));
    // ServerDashboardSizer is asked for the size, so the window follows the current screen instead
    // of using a fixed size.
    window.setLabel(new SizedContainer(getContext().getResources(),
      panel, new ServerDashboardSizer(this)));
  }

  @Override
  public void paint(Widget visitor, int width, int height) {
    // Draws only the menu; width and height are not used, because the size comes from the sizer.
    visitor.draw(window);
  }
  
  @Override
  public void loadServer(NetworkManagers serverInfo, String linkRoom) {
    // load the rooms...
    roomsPanel.loadRooms(serverInfo, linkRoom);
  }

}

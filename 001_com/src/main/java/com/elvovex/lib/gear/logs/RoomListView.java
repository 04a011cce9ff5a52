package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Repeater;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.network.manager.ManagerGroup;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gear.remote.api.request.ServerRequest;

/** This editor provides the default appearance of the list of rooms.
 * 
 */
public class RoomListView extends RoomListBase {

  /**
   * Outer column: the room rows on top, with the status area pinned below them.
   */
  private final WeightedLinearLayout header = UiFactory.newVerticalStripSized(4);

  final WeightedLinearLayout roomList = UiFactory.newVerticalStripSized(32);
  final WeightedLinearLayout status;

  public RoomListView() {
    super(Environment.DEFAULT);
    // The room list is added before the status area, and the status area is docked at the bottom.
    header.addChild(roomList);
    status = UiFactory.newVerticalStripSized(32);
    header.addChild(status); // bottom-most
  }

  @Override
  public Component getView() {
    return header;
  }

  @Override
  public void loadRooms(NetworkManagers context, String linkRoom) {
    // clear up list (fresh start)
    roomList.removeAllChildren();
    // Both areas are emptied, so reloading never duplicates rows or leaves a stale loading label.
    status.removeAllChildren();

    // configure
    ManagerGroup[] rooms = ManagerGroup.createGroups(context);

    // show loading
    if (linkRoom != null && BootController.getPlaf().isOnline()) {
      // room list loading right away
      status.addChild(new TextValue(getContext().getTicker(), Messages.translate("loading[i18n]: loading") + "..."));

      // make room request
      ServerRequest linkRequest = ServerRequest.create("link", new HostPortList(new String[] {linkRoom})); 

      // make status request:
      // 1. determine if api server is the same-> only then we use link database connectivity
      // 2. list status results
      linkRequest.send(new RoomLinkCallback(this, rooms, context, linkRequest));
    } else {
      // no link request: show status right away
      addRoomRows(context, rooms, null);
    }
  }



  /**
   * Any given link room comes first as its own row, then one row per group, each followed by a
   * separator. The status poll is then started.
   */
  final void addRoomRows(NetworkManagers context, ManagerGroup[] rooms, ServerInfo linkRoom) {
    // list calling API server
    if (linkRoom != null) {
      // header
      roomList.addChild(UiFactory.newSplitWith(new ControlPanel((ControlView)resolve(ControlView.FACTORY), linkRoom), 8));
      roomList.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    }

    // now show content
    for (int i = 0; i < rooms.length; i++) {
      ManagerGroup room = rooms[i];

      // add row
      roomList.addChild(UiFactory.newSplitWith(new ControlPanel((ControlView)resolve(ControlView.FACTORY), room), 8));
      roomList.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    }

    // request the room status
    Repeater.repeat(
      new RoomInfoCallback(this, context),
      new RoomListLoadHandler(this, rooms),
      15 * 1000,
      10
    );
  }

}

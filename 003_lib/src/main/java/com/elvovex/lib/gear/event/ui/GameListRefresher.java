/*
 * Callback that applies the result of a schedule list load to its ScheduleListPanel. On success it
 * removes the header and shows the add row only when the host is permitted. It then filters the
 * award and room lists in their holders, copies the three lists into the owner's arrays and
 * controller, attaches the schedule view if it is missing, and passes each plan to the controller
 * in list order. On failure it leaves the lists alone, refreshes the schedule panel and shows the
 * error.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.app.main.AppBase;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.ui.styles.Visibility;

class GameListRefresher extends ThreadSafeVoidCallback {

  final Session game;
  final SettableHolder hiddenGames;
  final SettableHolder removedGames;
  final SettableHolder gameList;
  final SettableHolder rows;
  final ScheduleListPanel owner;
  
  GameListRefresher(ScheduleListPanel owner, Session game, SettableHolder hiddenGames, SettableHolder removedGames, SettableHolder gameList, SettableHolder rows) {
    this.owner = owner;
    this.game = game;
    this.hiddenGames = hiddenGames;
    this.removedGames = removedGames;
    this.gameList = gameList;
    this.rows = rows;
  }
  
  @Override
  public void onSucceed() {
    owner.container.removeChild(owner.header);
    owner.addRow.setVisibility(Permissions.isAllowed(game.getManager().getHost()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

    // drop awards whose key is listed in the app's revisions...
    for (int j=0; j < ((KeyedList)hiddenGames.value).size(); ) {
      // j advances only when nothing is removed, because removeAt shifts the next award into slot
      // j. With [A, B, C] where A and B match, j stays 0 through two removals, then C is kept and
      // j becomes 1.
      boolean local = false;
      for (int i=0; i < AppBase.REVISIONS.length; i++) {
        if (AppBase.REVISIONS[i].equals(((Award)((KeyedList)hiddenGames.value).get(j)).getKey())) {
          local = true;
          break;
        }
      }
      if (local) {
        ((KeyedList)hiddenGames.value).removeAt(j);
      } else {
        j++;
      }
    }

    // keep secure rooms only...
    for (int j=(int)((KeyedList)removedGames.value).size()-1; j >= 0; j--) {
      // Walking from the end means each removeAt shifts only items already checked. With three
      // rooms, j takes the values 2, 1 and 0.
      if (! ((RoomInfo)((KeyedList)removedGames.value).get(j)).isSecure()) {
        ((KeyedList)removedGames.value).removeAt(j);
      }
    }
    
    // show games...
    owner.schedules = (Record[])((KeyedList)gameList.value).toArray(new Record[(int)((KeyedList)gameList.value).size()]);
    // The arrays are built from the lists after filtering, so the controller gets neither the
    // dropped awards nor any non-secure room.
    owner.entries = (RoomInfo[])((KeyedList)removedGames.value).toArray(new RoomInfo[(int)((KeyedList)removedGames.value).size()]);
    owner.items = (Award[])((KeyedList)hiddenGames.value).toArray(new Award[(int)((KeyedList)hiddenGames.value).size()]);
    owner.controller.setSchedules(owner.schedules); // propagates schedules...
    owner.controller.setEntries(owner.entries); // propagates entries...
    owner.controller.setItems(owner.items); // propagates awards...
    // This check stops repeated refreshes from adding the schedule view a second time.
    if (! owner.container.hasChild(owner.scheduleView)) { // add the schedule view if missing...
      owner.container.addWeighted(owner.scheduleView);
    }
    
    // show rows...
    for (int i=0; i < ((KeyedList)rows.value).size(); i++) {
      owner.controller.setEvent((Plan)((KeyedList)rows.value).get(i)); // propagates plans...
    }
  }

  @Override
  public void onFail(Exception e) {
    // Only the schedule panel is refreshed; the owner's arrays and the controller keep whatever
    // they held before.
    owner.schedulePanel.refresh();
    
    // show error...
    Alerts.showError(e);
  }
  
}

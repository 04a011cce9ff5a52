/*
 * Completion callback for loading rooms, records and quick games into the quick games panel. On
 * success it replaces the header with the list widget, shows the buttons only if the session's
 * host is allowed, drops rooms that are not secure, passes the records and remaining rooms to the
 * list view, then adds each game. On failure it resets the list and shows the error.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.ui.styles.Visibility;

class RefreshTask extends ThreadSafeVoidCallback {

	final QuickGamesPanel owner;
    final Session session;
    final SettableHolder rooms;
    final SettableHolder records;
    final SettableHolder games;
    
    RefreshTask(QuickGamesPanel owner, Session session, SettableHolder rooms, SettableHolder records, SettableHolder games) {
		this.owner = owner;
        this.session = session;
        this.rooms = rooms;
        this.records = records;
        this.games = games;
    }

    @Override
    public void onSucceed() {
    	// reset UI
    	owner.root.removeChild(owner.header);
    	owner.buttons.setVisibility(Permissions.isAllowed(session.getManager().getHost()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// make sure the rooms are ok
        for (int i = (int) ((KeyedList<RoomInfo>)rooms.value).size() - 1; i >= 0; i--) {
            if (((KeyedList<RoomInfo>)rooms.value).get(i).isSecure() == false) {
                ((KeyedList<RoomInfo>)rooms.value).removeAt(i);
            }
        }
        
        // Built after the filter, so modes holds only secure rooms; both arrays reach the list
        // view before any game is added.
        owner.wares = ((KeyedList<Record>)records.value).toArray(new Record[(int) ((KeyedList<Record>)records.value).size()]);
        owner.modes = ((KeyedList<RoomInfo>)rooms.value).toArray(new RoomInfo[(int) ((KeyedList<RoomInfo>)rooms.value).size()]);
        owner.listView.setAgents(owner.wares);
        owner.listView.setMembers(owner.modes);

        // The check keeps repeated refreshes from adding the list widget twice.
        if (!owner.root.hasChild(owner.listWidget)) {
    		owner.root.addChild(owner.listWidget);
        }

    	// add the games
        for (int i = 0; i < ((KeyedList<QuickGame>) games.value).size(); i++) {
            owner.listView.setGame(((KeyedList<QuickGame>) games.value).get(i));
        }
    }
    
    @Override
    public void onFail(Exception e) {
        owner.list.reset();

        Alerts.showError(e);
    }
    
}

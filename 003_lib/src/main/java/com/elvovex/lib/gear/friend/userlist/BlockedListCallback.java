/*
 * Second step of the blocked-users flow. It receives the list loaded by BlockedUsersAction and
 * extracts each entry's user id. It then asks the games service of the panel's session to fetch
 * all of them, with BlockedUsersCallback receiving the result. On failure it refreshes the loading
 * text and shows the error.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.FriendEntry;

class BlockedListCallback extends ThreadSafeCallback {

    final BlockedUsersAction parent;
    final TextBlock progress;

    BlockedListCallback(BlockedUsersAction parent, TextBlock progress) {
        this.parent = parent;
        this.progress = progress;
    }

    public void onUsersLoaded(KeyedList list) {
        // An empty list gives a zero-length array, which is still passed to fetchAll.
        UserId[] userList = new UserId[(int)list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Every element must be a FriendEntry; any other type throws ClassCastException here.
            userList[i] = ((FriendEntry)list.get(i)).getUser();
        }
        parent.panel.account.getManager().getGames().fetchAll(new BlockedUsersCallback(this), userList);
    }

    @Override
    public void onFail(Exception e) {
        progress.refresh();
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object o) {
        // The untyped result is cast to KeyedList before the ids are extracted.
        this.onUsersLoaded((KeyedList)o);
    }
}

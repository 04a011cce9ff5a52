/*
 * Called by the profile and unblock flows so the owner can reload the social panel.
 */
package com.elvovex.lib.gear.friend.userlist;

public interface RefreshListener {

    void onRefresh();

}

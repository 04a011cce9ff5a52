/*
 * Fetches the vote data the screen needs once the pending and loaded map lists are ready. It
 * collects the distinct install groups of the pending packs and asks the host to refresh their
 * members without waiting for the result. It then sends one vote request into s0 and, when the
 * counter reports a login, a second count request into s2. Both requests go through one
 * RootLoader, whose done callback is a MapRefreshTask that hands all four lists to the screen.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class MapLoadTask extends ThreadSafeVoidCallback {
  
	/**
	 * Shared with MapRefreshTask, which reads the screen and both holders through this task.
	 */
	final BundleListPanel screen;
	final SettableHolder pendingMaps;
	final SettableHolder loadedMaps;
	
	MapLoadTask(BundleListPanel screen, SettableHolder pendingMaps, SettableHolder loadedMaps) {
		super();
		this.screen = screen;
		this.pendingMaps = pendingMaps;
		this.loadedMaps = loadedMaps;
	}

	@Override
	public void onSucceed() {
		RootLoader loader2 = RootLoader.create();

		// extract all the groups
		KeyList groups = new KeyList(((KeyedList) pendingMaps.value).size());
	    // The linear contains check keeps first-seen order, so groups A, B, A give [A, B].
	    for (int i=0; i<((KeyedList) pendingMaps.value).size(); i++) {
	    	// get pack installation group
	    	UserId group = ((InstalledPack)((KeyedList) pendingMaps.value).get(i)).getGroup();
	    	// add unique only...
		    boolean already = groups.contains(group);
		    if (!already) groups.add(group);
	    }

	    // refresh the groups first
		screen.session.getManager().getHost().getMembers(Callback.NONE, groups);

	    // s0: results of the first request
	    SettableHolder s0 = new SettableHolder();
		// s2: results of the optional local request
	    SettableHolder s2 = new SettableHolder();
		
	    // figure what to do
	    if (screen.loadType == null) {
		    // load all maps
	    	screen.session.getManager().getInbox().getCounter().loadAllVotes(loader2.createTracker(s0));
	    	if (screen.session.getManager().getInbox().getCounter().isLoggedIn()) screen.session.getManager().getInbox().getCounter().countAllVotes(loader2.createTracker(s2));
	    	
	    } else {
	    	// determine load request...
	    	KeyList mapList = new KeyList(((KeyedList) pendingMaps.value).size());
			for (int i=0; i<((KeyedList) pendingMaps.value).size(); i++) {
	    		mapList.add(((InstalledPack)((KeyedList) pendingMaps.value).get(i)).getPack());
		    }
			// now submit the request
	    	screen.session.getManager().getInbox().getCounter().loadVotes(loader2.createTracker(s0), mapList);
	    	// Here the count request is sent only in FORMAL mode, while the all-maps branch sends
	    	// it for any logged-in session.
	    	if (screen.session.getManager().getInbox().getCounter().isLoggedIn() && (screen.loadType == MapMode.FORMAL)) screen.session.getManager().getInbox().getCounter().countVotes(loader2.createTracker(s2), mapList);
	    }

	    // finally execute both load batches
	    loader2.attachDoneCallback(new MapRefreshTask(this, s0, s2));
	}
	
	@Override
	public void onFail(Exception e) {
		screen.showLoadError(e);
	}
}

package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.core.lang.Holder;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.play.game.match.MatchService;

/**
 * Like PruneAndRunTask, but drops non-viewable competitions unless the mode is VIEWABLE_ALL, and
 * fetches turns only for standalone competitions.
 */
final class ViewableFilterTask extends VoidCallback {

	final Holder list;
	final ViewMode viewMode;
	final MatchService runner;
	final Callback callback;
	
	ViewableFilterTask(Holder list, ViewMode viewMode, MatchService runner, Callback callback) {
		this.list = list;
		this.viewMode = viewMode;
		this.runner = runner;
		this.callback = callback;
	}

	@Override
	public void onDone() {
		// prune list
		for (long i = ((EntryTable)list.value).size() - 1; i >= 0; i--) {
			// Walking backwards keeps removeAt from shifting entries that have not been checked
			// yet.
			Contestant entry = (Contestant)((EntryTable)list.value).get(i);
			if ((entry.isDeleted())) {
				((EntryTable)list.value).removeAt(i);
			} else if ((!entry.getCompetition().isViewable()) && (!entry.getStep().isCancelled())) {
				// not viewable... we don't care
				if (viewMode != ViewMode.VIEWABLE_ALL) ((EntryTable)list.value).removeAt(i);
			}
		}
		
		// collect the keys to load the turns for
		KeyList viewableKeys = new KeyList(((EntryTable)list.value).size());
		// Keys are gathered after pruning so no removed contestant is fetched; non-standalone
		// contestants stay listed but get no turns.
		for (long i = 0; i < ((EntryTable)list.value).size(); i++) {
			Contestant contestant = (Contestant)((EntryTable)list.value).get(i);
			if (contestant.getCompetition().getType().isStandalone()) viewableKeys.add(contestant.getKey());
		}
		runner.fetch(new ViewableFilterCallback(this), 0, Long.MAX_VALUE, viewableKeys);
	}

	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}
}

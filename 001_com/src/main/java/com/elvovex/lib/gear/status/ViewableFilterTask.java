/*
 * Prunes a profile list in place according to the view mode, then fetches turns for profiles in
 * standalone competitions only. Completion is handed to ViewableFilterCallback, which builds the
 * snapshot from this task's pruned list and the fetched turns.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

final class ViewableFilterTask extends VoidCallback {

	final SettableHolder list;
	final ViewMode viewMode;
	final GameSession runner;
	final Callback callback;
	
	ViewableFilterTask(SettableHolder list, ViewMode viewMode, GameSession runner, Callback callback) {
		this.list = list;
		this.viewMode = viewMode;
		this.runner = runner;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		// prune list
		for (long i = ((KeyedList)list.value).size() - 1; i >= 0; i--) {
			// Iterates backwards so removals do not skip entries; deleted profiles are always
			// removed, and a non-viewable competition is removed unless its step is cancelled or
			// viewMode is VIEWABLE_ALL.
			Profile entry = (Profile)((KeyedList)list.value).get(i);
			if ((entry.isDeleted())) {
				((KeyedList)list.value).removeAt(i);
			} else if ((!entry.getCompetition().isViewable()) && (!entry.getStep().isCancelled())) {
				// not viewable... we don't care
				if (viewMode != ViewMode.VIEWABLE_ALL) ((KeyedList)list.value).removeAt(i);
			}
		}
		
		// collect the keys to load the turns for
		KeyList viewableKeys = new KeyList(((KeyedList)list.value).size());
		// Profiles outside standalone competitions stay in the list but get no turns fetched; the
		// key list is presized to the full list size as an upper bound.
		for (long i = 0; i < ((KeyedList)list.value).size(); i++) {
			Profile contestant = (Profile)((KeyedList)list.value).get(i);
			if (contestant.getCompetition().getType().isStandalone()) viewableKeys.add(contestant.getKey());
		}
		// Uses the same bounds 0 and Long.MAX_VALUE as PruneAndRunTask and passes this task so the
		// callback can reach list, runner and callback.
		runner.fetch(new ViewableFilterCallback(this), 0, Long.MAX_VALUE, viewableKeys);
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}
}

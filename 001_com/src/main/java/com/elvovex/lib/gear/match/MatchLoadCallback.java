/*
 * Receives the entry table from a range request and turns it into a view through the session,
 * reporting the view or any error to the wrapped callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.gear.game.PlayEntry;

class MatchLoadCallback extends MainThreadCallback {

	final Callback callback;
	final MatchSession session;

	MatchLoadCallback(MatchSession session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public void onMatchLoaded(EntryTable table) {
		// A load counts only with exactly one non-null entry; an empty table, two or more entries,
		// or a null first entry all report the error below.
		if (table.size() == 1 && table.get(0) != null) {
			this.callback.onResult((Object)this.session.createView((PlayEntry)table.get(0)));
		} else {
			this.callback.onError(new CheckedException("ErrorLoadingPlayersListETC[i18n]: Error loading match."));
		}
	}

	@Override
	public void doError(Exception error) {
		this.callback.onError(error);
	}

	@Override
	public void doResult(Object result) {
		onMatchLoaded((EntryTable)result);
	}

}

package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.core.lang.Holder;
import com.elvovex.lib.gear.play.game.match.MatchService;

/**
 * Final step when both holders were filled earlier: builds a snapshot from source contestants and
 * target turns without further filtering.
 */
final class ResultTask extends VoidCallback {

	final Callback callback;
	final MatchService runner;
	final Holder source;
	final Holder target;
	
	ResultTask(Callback callback, MatchService runner, Holder source, Holder target) {
		this.callback = callback;
		this.runner = runner;
		this.source = source;
		this.target = target;
	}

	@Override
	public void onDone() {
		// create the result
		StatusSnapshot results = StatusSnapshot.create(runner, (EntryTable)source.value, null, (EntryTable)target.value, null);
		// The snapshot has no entry list and no details, so status mapping sees turns only.
		callback.onResult(results);
	}

	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}
}

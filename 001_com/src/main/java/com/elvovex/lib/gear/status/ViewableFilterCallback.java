/*
 * Completes a ViewableFilterTask: the fetched turns and the task's pruned profile list go to the
 * task callback as a StatusSnapshot, and fetch errors go to its fail.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.ids.EntryTable;

class ViewableFilterCallback extends Callback {

	final ViewableFilterTask task;
	
	ViewableFilterCallback(ViewableFilterTask task) {
		this.task = task;
	}

	public void onResult(EntryTable response) {
		task.callback.succeed(StatusSnapshot.create(task.runner, (EntryTable)task.list.value, null, response, null));
	}

	@Override
	public void onError(Exception ex) {
		task.callback.fail(ex);
	}

	@Override
	public void onResult(Object result) {
		// Casts the generic result to EntryTable before delegating, so any other result type
		// throws ClassCastException.
		onResult((EntryTable)result);
	}
}

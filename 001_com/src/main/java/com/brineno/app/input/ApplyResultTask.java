/*
 * Scheduled step that installs a rebuilt world and its per-order checkpoint list on the owning
 * WorldState, then runs the callback given to the rebuild.
 */
package com.brineno.app.input;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;

class ApplyResultTask extends ScheduledWork {

	final RebuildTask task;
	final Pair result;

	ApplyResultTask(RebuildTask task, long delay, Pair result) {
		super(delay);
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
	    task.owner.world = (World) result.getFirst();
	    // Clearing the cache makes WorldState.getView look the player up again in the new world
	    // instead of returning one from the discarded world.
	    task.owner.cachedView = null;
	    task.owner.checkpoints = (ObjectList) result.getSecond();

	    // Callback:
	    task.callback.complete();
	}

}

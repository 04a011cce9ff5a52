/*
 * Scheduled undo work that replays the order queue into a fresh world via WorldState.rebuild, then
 * posts an ApplyResultTask with a delay of 500 to install it.
 */
package com.brineno.app.input;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.a.d.values.Pair;

class RebuildTask extends ScheduledWork {

	final WorldState owner;
	final Task callback;

    RebuildTask(WorldState owner, Task callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
    	final Pair result = owner.rebuild();
        BootController.systemInfo.post(new ApplyResultTask(this, 500, result));
    }

}

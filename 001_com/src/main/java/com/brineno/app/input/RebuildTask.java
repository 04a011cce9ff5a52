package com.brineno.app.input;

import com.elvovex.lib.boot.app.AppContext;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.a.d.values.Pair;

class RebuildTask extends DelayedAction {

	final WorldState owner;
	final SimpleCallback callback;

    RebuildTask(WorldState owner, SimpleCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
    	final Pair result = owner.rebuild();
        // The result goes to a new task with a 500 delay instead of being applied here.
        AppContext.post(new ApplyResultTask(this, 500, result));
    }

}

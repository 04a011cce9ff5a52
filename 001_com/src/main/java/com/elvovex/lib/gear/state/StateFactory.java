/*
 * Supplies LoadState with a completion hook, which receives a FadeCallback, and with fresh states
 * for error recovery.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.AbstractState;

public interface StateFactory {

	void onDone(final Callback callback);

	/** Creates a new state. */
	AbstractState createState();

}

package com.brineno.app.component;

import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Base class of the runtime components of a snapshot: holds the owner snapshot, which can be
 * attached once (the runtime counterpart of DataComponent).
 */
public abstract class Component {

	protected Snapshot owner;

	public final void attach(final Snapshot owner) {
		// A second assignment throws, even with the same owner.
		if (this.owner == null) {
			this.owner = owner;
		}
		else {
			throw new RuntimeBootException("Already assigned.");
		}
	}

}

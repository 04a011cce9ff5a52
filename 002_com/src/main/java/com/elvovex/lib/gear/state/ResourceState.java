package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;
/**
 * A state that is created with a given source.
 *
 */
public abstract class ResourceState extends AbstractState {

	/**
	 * Kept as given, with no null check.
	 */
	protected ResourceState(Source source) {
		this.source = source;
	}
	
	private Source source;
	
	protected Source getSource() {
		return source;
	}
	
}

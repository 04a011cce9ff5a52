/*
 * Abstract state type whose only addition is a fixed toString label.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;

public abstract class StateSaga extends AbstractState {
	
	@Override
	public String toString() {
		return "StateSaga";
	}

}

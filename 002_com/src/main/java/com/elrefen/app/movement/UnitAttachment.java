/*
 * Base for attachments bound to one owning Scenario; setOwner throws a RuntimeException once an
 * owner is already set.
 */
package com.elrefen.app.movement;

import com.elrefen.app.graphics.aspect.Scenario;

public abstract class UnitAttachment { 

	private Scenario owner;
	
	public final void setOwner(Scenario unit) {
		if (this.owner != null) {
			throw new RuntimeException("Already assigned.");
		}
		
		this.owner = unit;
	}
	
	protected Scenario getOwner() {
		return owner;
	}
	
}

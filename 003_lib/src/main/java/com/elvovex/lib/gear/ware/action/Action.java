/*
 * Base for edits on a Work. Each subclass captures its inputs when it is built and writes them
 * into a Work in apply, and toString returns the translated label.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.draw.Work;

public abstract class Action {
	
	private final String label;
	
	protected Action(String text, Object... args) {
		this.label = Messages.translateFormat(text, args);
	}
	
	abstract void apply(Work work, ActionBuilder builder);
	
	public static void refresh() {
		BootController.systemInfo.schedule(new RefreshAction());		
	}
	
	@Override
	public String toString() {
		return label;
	}
	
}

/*
 * Holds a private MarginConfig exposed only by a getter; the class has no constructor or setter
 * that assigns it.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.layout.tab.MarginConfig;

public class ModelHolder {
	
	private MarginConfig model;
	
	public MarginConfig getModel() {
		return model;
	}
	
}

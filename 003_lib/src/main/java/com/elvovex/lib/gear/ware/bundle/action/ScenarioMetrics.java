/*
 * Contract for reporting a pack sheet's minimum width and height.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackSheet;

public interface ScenarioMetrics {

	public int getMinWidth(PackSheet sheet);
	
	public int getMinHeight(PackSheet sheet);
	
}

/*
 * Callback pair that ActionCallback uses to report the inspect dialog outcome.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface WareListener {
	
	public void onSelect(PackHandle ware);
	
	public void onCancel(PackHandle ware);
	
}

/*
 * Receives a selected or cancelled pack handle; its methods mirror WareListener's.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface WareSelectionListener {
	
	public void onSelect(PackHandle ware);
	
	public void onCancel(PackHandle ware);
	
}

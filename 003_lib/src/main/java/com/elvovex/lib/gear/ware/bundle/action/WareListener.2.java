package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Called by the detail panel's actions to view, play or remove a pack.
 */
public interface WareListener {

	public void view(PackHandle ware);
	
	public void play(PackHandle ware, ByteValue scenario);
	
	public void remove(PackHandle ware);
	
}

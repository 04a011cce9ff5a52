/*
 * Receiver of the detail panel's requests to view, play or remove a pack.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.a.d.values.ByteValue;

public interface WareObserver {

	public void view(PackHandle ware);
	
	public void play(PackHandle ware, ByteValue scenario);
	
	public void remove(PackHandle ware);
	
}

/*
 * Callback on a PackHandle: update pairs it with a ByteValue, and clear takes the handle alone.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface Updater {

	public void update(PackHandle name, ByteValue value);

	public void clear(PackHandle name);	
	
}

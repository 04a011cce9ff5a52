/*
 * Single-method callback that CloseNotifier invokes when the owning window's panel requests a
 * refresh.
 */
package com.elvovex.lib.gear.ware.translation;

public interface CloseListener {

	public void onClose();

}

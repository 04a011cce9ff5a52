/*
 * AlertCallback that runs invoke() once, on whichever of onResult or onDismiss arrives first;
 * later calls are ignored.
 */
package com.elvovex.lib.dialog;

public abstract class SingleCallback implements AlertCallback {
	
	private boolean fired = false;
	
	@Override
	public final void onResult(int option) {
		if (!fired) {
			fired = true;
			invoke();
		}
	}
	
	@Override
	public final void onDismiss() {
		if (!fired) {
			fired = true;
			invoke();
		}
	}
	
	public abstract void invoke();
	
}

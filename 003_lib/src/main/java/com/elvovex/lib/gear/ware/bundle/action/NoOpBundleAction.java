/*
 * Callback base whose onCancel is final and empty, leaving only onAccept to implement.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public abstract class NoOpBundleAction implements BundleActionCallback {

	@Override
	public final void onCancel() {
	}

}

/*
 * Error-dialog callback that reports a cancel to the items-load task's spend listener when
 * invoked.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class ItemsLoadCancelTask extends SingleCallback {
	
	final ItemsLoadTask parent;

	ItemsLoadCancelTask(ItemsLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void invoke() {
		parent.callback.onCancel();
	}
}

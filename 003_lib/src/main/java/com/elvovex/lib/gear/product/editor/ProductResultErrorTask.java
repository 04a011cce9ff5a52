/*
 * Error-dialog callback that reports a cancel to the originating query's spend listener when
 * invoked.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class ProductResultErrorTask extends SingleCallback {

	final ProductResultTask parent;

	ProductResultErrorTask(ProductResultTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void invoke() {
		parent.parent.callback.onCancel();
	}
	
}

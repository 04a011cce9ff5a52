/*
 * Error-dialog callback that reports a cancel to the product query's spend listener when invoked.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class ProductQueryErrorTask extends SingleCallback {

	final ProductQueryTask parent;
	
	ProductQueryErrorTask(ProductQueryTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void invoke() {
		parent.callback.onCancel();
	}
	
}

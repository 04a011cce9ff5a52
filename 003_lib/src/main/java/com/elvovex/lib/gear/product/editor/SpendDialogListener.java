/*
 * Callback contract for the accept or cancel outcome of loading a product purchase.
 */
package com.elvovex.lib.gear.product.editor;

public interface SpendDialogListener {

	public void onAccept();

	public void onCancel();
	
}

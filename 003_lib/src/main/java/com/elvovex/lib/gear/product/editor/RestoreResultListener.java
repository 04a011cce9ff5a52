/*
 * Callback through which callers of the restore dialog learn of accept or cancel.
 */
package com.elvovex.lib.gear.product.editor;

public interface RestoreResultListener {
    
	public void onAccept();
	
	public void onCancel();

}

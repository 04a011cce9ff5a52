/*
 * Callback contract the restore controller uses to report accept or cancel.
 */
package com.elvovex.lib.gear.product.editor;

public interface RestoreListener {

	public void onAccept();

	public void onCancel();
}

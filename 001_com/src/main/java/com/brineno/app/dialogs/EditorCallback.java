package com.brineno.app.dialogs;

import com.elvovex.lib.gear.mapeditor.CloseListener;

/**
 * Notification of editor activity or closing of dialog box.
 */
public interface EditorCallback extends CloseListener {
	
	public void onConfirm();

	public void onApply();

	public void onCancel();

	public void onDismiss();

}

/*
 * Hook that runs after a dialog has applied a change.
 */
package com.elrefen.app.dialog;

public interface ChangeCallback {

	public void onChange();
	
}

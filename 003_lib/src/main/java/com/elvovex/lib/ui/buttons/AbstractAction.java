/*
 * IndexListener base whose onDismiss is final and does nothing.
 */
package com.elvovex.lib.ui.buttons;

public abstract class AbstractAction implements IndexListener {
	
	@Override
	public final void onDismiss() {
	}

}

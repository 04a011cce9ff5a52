/*
 * Abstract ToggleItem subclass the dialogs extend; it only forwards their label upward.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.ui.menu.ToggleItem;

public abstract class BaseDialog extends ToggleItem {

	protected BaseDialog(CharSequence label) {
		super(label);
	}
	
}

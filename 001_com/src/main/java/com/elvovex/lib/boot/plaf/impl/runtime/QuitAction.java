/*
 * Button action that exits the application through BootController.systemInfo when pressed.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.layout.widget.control.basic.ButtonAction;
import com.elvovex.lib.boot.control.BootController;

// actions
final class QuitAction extends ButtonAction {
	@Override
	public void perform() {
		BootController.systemInfo.exit();
	}
}

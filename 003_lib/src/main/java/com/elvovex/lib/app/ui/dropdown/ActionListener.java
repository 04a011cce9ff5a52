/*
 * Callback invoked with a button's action command when it fires.
 */
package com.elvovex.lib.app.ui.dropdown;

public interface ActionListener {

	void onAction(String actionCommand);

}

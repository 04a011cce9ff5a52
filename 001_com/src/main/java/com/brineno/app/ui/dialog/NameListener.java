/*
 * Callback for the naming dialog that receives the entered name as a String.
 */
package com.brineno.app.ui.dialog;

public interface NameListener extends PanelListener {

	void onNameChosen(String name);

}

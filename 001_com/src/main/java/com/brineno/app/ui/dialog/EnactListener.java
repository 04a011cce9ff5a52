/*
 * Callback for the enact dialog that receives the confirmed Unit option.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.data.Unit;

public interface EnactListener extends PanelListener {

	public void onEnacted(Unit option);

}

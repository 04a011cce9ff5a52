/*
 * Callback that MapSelectionLayer calls with the chosen province when a drag ends over one.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.data.Estate;

public interface ProvinceSelectionListener {
	void onProvinceSelected(Estate province);
}

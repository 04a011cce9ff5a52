package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.BuildingType;

/**
 * Told when an invention is picked in the research dialog's invention grid.
 */
interface ItemSelectListener {
	void onItemSelected(BuildingType invention);
}

/*
 * Callback through which SettlementMap reports the tile pressed and released on.
 */
package com.elrefen.app.ui.settlement;

import com.elrefen.app.model.BuildingType;

public interface TileSelectListener {

	public void tileSelected(BuildingType tile);
}

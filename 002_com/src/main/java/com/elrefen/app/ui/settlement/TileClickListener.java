/*
 * Callback through which MiniMap reports the tile pressed and released on.
 */
package com.elrefen.app.ui.settlement;

import com.elrefen.app.model.BuildingType;

public interface TileClickListener {

	public void tileClicked(BuildingType tile);
}

/*
 * Tile surface whose width and height come from getWidth5 and getHeight5. Its strides turn one
 * given side into the other through Proportions, using that same width and height.
 */
package com.elvovex.lib.boot.tile;

import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Proportions;

public abstract class ScaledTile extends AbstractTiledSurface implements ScaleSettings {

	protected ScaledTile() {
	}
	
	@Override
	public final int getWidth() {
		return getWidth5();
	}
	
	@Override
	public final int getRowStride(int width) {
		return Proportions.proportionalValue(width, getWidth5(), getHeight5());
	}

	@Override
	public final int getHeight() {
		return getHeight5();
	}
	
	@Override
	public final int getColumnStride(int height) {
		return Proportions.inverseProportionalValue(height, getWidth5(), getHeight5());
	}

}

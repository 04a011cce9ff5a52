package com.brineno.app.screen;

import com.brineno.app.map.Province;
import com.brineno.app.map.edit.MapViewportCallback;

/**
 * Receives map viewport input and clamps tile coordinates into the map's width and height. Clicks
 * go to the items panel or the settings panel depending on the toolbar position, and drags always
 * go to the items panel. Function keys and viewport or zoom changes are ignored.
 */
class MapInputHandler implements MapViewportCallback {

	final MapEditorScreen owner;
	
	MapInputHandler(MapEditorScreen owner) {
		this.owner = owner;
	}
	
	private int clampX(int x) {
		if (x < 0) {
			return 0;
		} else if (x >= owner.mapModel.getSettings().getConfig().getWidth()) {
			return (owner.mapModel.getSettings().getConfig().getWidth()-1);
		} else {
			return x;
		}
	}
	
	private int clampY(int y) {
		if (y < 0) {
			return 0;
		} else if (y >= owner.mapModel.getSettings().getConfig().getHeight()) {
			return (owner.mapModel.getSettings().getConfig().getHeight()-1);
		} else {
			return y;
		}
	}
	
	@Override
	public void onTileClicked(int xi, int yi, Province domain, boolean indicate) {
		int x = this.clampX(xi);
		int y = this.clampY(yi);
		
		if (owner.toolbar.isAtTop()) {
			// pass the action to the items panel
			owner.itemsPanel.onPointerAction(x, y, domain, indicate);
		} else if (owner.toolbar.isNotAtTop()) {
			// relay the action to the settings panel
			owner.settingsPanel.onMapClick(x, y, domain, indicate);
		}
	}
	
	@Override
	public void onCursorMoved(int x, int y) {
		x = this.clampX(x);
		y = this.clampY(y);
		
		owner.itemsPanel.onPointerDrag(x, y);
	}
	
	// don't care
	@Override
	public void onFunctionKey(int rotation) {}
	
	// don't care
	@Override
	public void onViewportChanged(float scrollX, float scrollY, float scale, float zoom) {}
	
	// don't care
	@Override
	public void onZoomChanged(float scrollX, float scrollY, float scale) {}
	
}

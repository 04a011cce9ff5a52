package com.brineno.app.map.edit;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.scroll.PaddedBox;
import com.brineno.app.ui.dialog2.Checkbox;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;

/**
 * The map of the diplomacy screens: a box holding the map selection layer (500 high) that moves
 * between the hosts (Checkbox frames) of the tabs that show it.
 */
public class MapPanel extends PaddedBox {
	
	private GameSession session;
	private MapSelectionLayer layer;
	
	public MapPanel(GameSession session) {
		this.session = session;
		
		// The layer is created without a map and is filled by the setters below.
		layer = new MapSelectionLayer(session, null);
		setChild(UiFactory.newRelativeHeight(layer, 500));
	}
	
	
	public void attachTo(Checkbox host) {
		// detach from current host
		if (getParent() instanceof PaddedBox) {
			((PaddedBox)getParent()).setChild(null);
		}
		// attach to host
		host.setChild(this);
	}
	
	public AbstractRefCounted getImage() {
		return layer.getView();
	}
	
	
	public void setSelectedNation(Player nation) {
		layer.setSelectedNation(nation);
		// Every setter repaints the whole map, so setting several values costs several renders.
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	public void setTargetNation(Player nation) {
		layer.setBorderLayer(nation);
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	public void setRelatedNation(Player nation) {
		layer.setCornerLayer(nation);
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	
	public void setSelectedTile(Province tile) {
		layer.setFocusTile(tile);
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	
	
	public void setFilter(Record specials) {
		layer.setCursor(specials);
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	
	
	public void setHoveredTile(Province tile) {
		layer.setFocusTileAndTime(tile);
		layer.setMap((World)session.getWorld()); // rerender map image
	}
	
	public void setDisplayMode(DisplayMode mode) {
		layer.setOverlay(mode);
		// The current player is refreshed from the session only when the mode changes.
		layer.setShadowLayer((Player)session.getData());
		layer.setMap((World)session.getWorld()); // rerender map image
		
	}
	

}

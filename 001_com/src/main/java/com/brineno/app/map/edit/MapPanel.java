package com.brineno.app.map.edit;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.gui.widget.panel.AbstractPanel;
import com.elvovex.lib.base.gui.widget.window.host.Host;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;

public class MapPanel extends AbstractPanel {
	
	private GameSession session;
	private MapSelectionLayer layer;
	
	public MapPanel(GameSession session) {
		this.session = session;
		
		setPreferredHeight(500);
		// The layer is created without a map and is filled by the setters below.
		layer = new MapSelectionLayer(session, null);
		setContent(UiFactory.newRelativeSized(layer, 500));
	}
	
	
	@Override
	public void attachTo(Host host) {
		// detach from current host
		if (getHost() != null) {
			((Host)getHost()).setPanel(null);
		}
		// attach to host
		host.setPanel(this);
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

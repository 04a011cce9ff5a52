/*
 * Turn screen hosting a map selection layer drawn in the nation overlay. onAttached builds the
 * layer, routes tile picks through MapSelectionRelay to the listener, and lays out the buttons
 * from the configured map image's height and width. Each animation frame then pushes the current
 * world and player into the layer. Before onAttached runs the map is null, so getPanelHeight
 * returns null and setMapBounds does nothing.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapSelectionLayer;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;
import com.elvovex.lib.data.value.Ratio;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.game.menu.TurnScreen;

public final class NationMapPanel extends TurnScreen {

	NationMapListener listener;
	private MapSelectionLayer map;
	
	public NationMapPanel(NationMapListener listener) {
		super(listener,
				((Settings)BrineNoApp.getSettings().getCallback()).isQuiet(),
				TutorialMissions.completedStep100, 1.0f);
		this.listener = listener;
	}
	
	/**
	 * Casts the superclass style to GameSession; calling super.getStyle() avoids recursing through
	 * the getStyle override below.
	 */
	protected GameSession getPanelWidth() {
		return (GameSession)super.getStyle();
	}
	
	@Override
	protected void onAttached() {
		super.onAttached();
		
		// create map
		this.map = new MapSelectionLayer(this.getPanelWidth(), new MapSelectionRelay(this));
		this.map.setOverlay(DisplayMode.NATION);
		MapImage mapImage = this.getPanelWidth().getSettings().getConfig();
		this.layoutButtons(new Checkbox(this.map, false), Ratio.of(mapImage.getHeight(), mapImage.getWidth()));  // map ratio from resources
	}
	
	@Override
	protected void onAnimate(double elapsed) {
		super.onAnimate(elapsed);
		
		// update map with latest values
		if (this.map != null) {
			// Set every frame rather than once, so world or player changes appear without any
			// notification.
			this.map.setMap((World)this.getPanelWidth().getWorld());
			this.map.setShadowLayer((Player)this.getPanelWidth().getData());
		}
	}
	
	public AbstractRefCounted getPanelHeight() {
		return (this.map != null) ? this.map.getView() : null;
	}
	
	/**
	 * Stores the flag as the quiet setting that the constructor reads.
	 */
	@Override
	public void setPlayerTurn(boolean turn) {
		((Settings)BrineNoApp.getSettings().getCallback()).setQuiet(turn);
	}
	
	public void setMapBounds(float left, float top, float right, float bottom) {
		if (this.map != null)
			this.map.setFraction(left, top, right, bottom);
	}
	
	@Override
	protected LegacyGameSession getStyle() {
		return this.getPanelWidth();
	}
}

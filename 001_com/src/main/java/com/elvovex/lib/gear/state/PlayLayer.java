package com.elvovex.lib.gear.state;

import com.elvovex.lib.base.app.ui.layout.Layer;
import com.elvovex.lib.boot.core.graphics.draw.DrawDeck;
import com.elvovex.lib.boot.core.system.media.input.InputEvent;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gear.app.nav.comm.CommScope;
import com.elvovex.lib.gear.engine.session.Hourglass;
import com.elvovex.lib.gear.engine.session.game.Game;

/**
 * Play screen layer; swallows TAB and pushes the hourglass status to the navigator.
 */
class PlayLayer extends Layer {

	final StatePlay state;
	
	private int frameCount = 0;
	
	PlayLayer(StatePlay state, int weight) {
		super(weight);
		this.state = state;
	}
	
	@Override
	public boolean onKey(InputEvent event, ComponentKey key, boolean status) {
		if (super.onKey(event, key, status)) {
			return true;
		}
		// TAB is consumed here whether or not anything acts on it, so it never reaches handlers
		// outside this layer.
		if (key == ComponentKey.TAB) {
			// swallow the key event
			return true;
		} 
		return false;
	}
	
	@Override
	public void update(DrawDeck d) {
		super.update(d);
		
		// check hourglass every 30 updates
		frameCount++;
		if (frameCount >= 30) {
			frameCount = 0;

			Game game = state.getGame();
			if (game != null) {
				Hourglass handle = game.getHourglass();
				if (handle != null) {
					Serializer.getInstance().getNavigator().setStatus(CommScope.GAME, handle.getStatus());
				}
			}
		}
	}

}

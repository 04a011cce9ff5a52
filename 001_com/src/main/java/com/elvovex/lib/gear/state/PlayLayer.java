/*
 * Root stack of a StatePlay scene. It swallows Tab and, on every thirtieth update, shows a legacy
 * session's remaining time as the game status.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gear.app.nav.comm.CommScope;
import com.elvovex.lib.locale.clock.TimeFormat;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.director.single.PlayerSession;

class PlayLayer extends StackGroup {

	final StatePlay state;
	
	private int frameCount = 0;
	
	PlayLayer(StatePlay state, int weight) {
		super(MapSlot.instance, weight);
		this.state = state;
	}
	
	@Override
	public boolean keyPressed(KeyState event, Key key, boolean status) {
		if (super.keyPressed(event, key, status)) {
			return true;
		}
		// Returning true keeps Tab from reaching any outer handler, even though nothing here acts
		// on it.
		if (key == Key.TAB) {
			// swallow the key event
			return true;
		} 
		return false;
	}
	
	@Override
	public void update(Clock d) {
		super.update(d);
		
		// check hourglass every 30 updates
		frameCount++;
		// The counter resets at 30, so the status is refreshed on updates 30, 60, 90 and so on.
		if (frameCount >= 30) {
			frameCount = 0;

			// the hourglass: time left until the game's next update (none while it never updates)
			PlayerSession game = state.getGame();
			// Only a LegacyGameSession is queried for a timeout; for other sessions the status is
			// left unchanged.
			if (game instanceof LegacyGameSession) {
				long timeout = ((LegacyGameSession) game).getTimeout();
				if (timeout != Long.MAX_VALUE) {
					Serializer.getInstance().getNavigator().setStatus(CommScope.GAME, TimeFormat.formatHourMinSecTagged(timeout));
				}
			}
		}
	}

}

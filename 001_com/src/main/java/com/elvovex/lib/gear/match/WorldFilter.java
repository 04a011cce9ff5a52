/*
 * Decides whether a user may see a given game in a view. From the view's deep background status
 * layer it takes the board for the filter's map key, then finds the contestant for the game. It
 * accepts only when that contestant's players include the user. A missing layer, board or
 * contestant each leads to rejection.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.core.data.util.Lists;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.access.world.view.ViewFilter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.network.manager.Layer;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.play.server.MapInfo;
import com.elvovex.lib.gear.ware.draw.LoadListener;
import com.elvovex.lib.gear.play.server.status.StatusBoard;
import com.elvovex.lib.gear.play.server.status.StatusLayer;

final class WorldFilter implements ViewFilter {
	final LoadListener view;
	final MapInfo locator;

	WorldFilter(LoadListener view, MapInfo locator) {
		this.view = view;
		this.locator = locator;
	}

	/**
	 * The board is chosen by this filter's map, and the contestant by the game passed in.
	 */
	public boolean acceptsWorld(Game address, UserId config) {
		StatusLayer status = this.view.getLayer(Layer.BG_DEEP);
		if (status != null) {
			StatusBoard board = status.getBoard(this.locator.getKey());
			if (board != null) {
				Profile contester = board.findContestant(address);
				if (contester != null) {
					return Lists.contains(contester.getPlayers(), config);
				} else {
					// no such contester
					return false;
				}
			} else {
				// no such board
				return false;
			}
		} else {
			// no such layer
			return false;
		}
	}

	@Override
  	public boolean accepts(Key key, UserId config) {
		// The key must be a Game, or the cast throws ClassCastException.
		return this.acceptsWorld((Game) key, config);
  	}
}

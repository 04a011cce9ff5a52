/*
 * Decides whether a user may see a given play in a view. It takes the view's deep background
 * status layer, then the board for the filter's map, then the contestant for the play. It accepts
 * only when that contestant's player list contains the user. A missing layer, board or contestant
 * each leads to rejection.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.core.data.util.Lists;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.access.world.view.ViewFilter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.network.manager.Layer;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.play.server.MapInfo;
import com.elvovex.lib.gear.ware.draw.LoadListener;
import com.elvovex.lib.gear.play.server.status.StatusBoard;
import com.elvovex.lib.gear.play.server.status.StatusLayer;

final class ItemFilter implements ViewFilter {
	final LoadListener view;
	final MapInfo locator;

	ItemFilter(LoadListener view, MapInfo locator) {
		this.view = view;
		this.locator = locator;
	}

	/**
	 * The parameter named locator shadows the field: this.locator is the filter's map, while
	 * locator is the play being checked.
	 */
	public boolean acceptsGame(Play locator, UserId config) {
		StatusLayer status = this.view.getLayer(Layer.BG_DEEP);
		if (status != null) {
			StatusBoard board = status.getBoard(this.locator.getValue());
			if (board != null) {
				Profile contester = board.findContestant(locator);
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
		// The key must be a Play, or the cast throws ClassCastException.
		return this.acceptsGame((Play) key, config);
  	}

}

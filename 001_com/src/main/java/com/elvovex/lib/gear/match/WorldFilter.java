package com.elvovex.lib.gear.match;

import com.elvovex.lib.core.data.util.Lists;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.gear.access.world.view.ViewFilter;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.network.manager.Layer;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.play.server.MapInfo;
import com.elvovex.lib.gear.play.server.record.RecordStore;
import com.elvovex.lib.gear.play.server.status.StatusBoard;
import com.elvovex.lib.gear.play.server.status.StatusLayer;

/**
 * Same membership check as ItemFilter, but the contestant is looked up by game address; any
 * missing layer, board or contestant rejects.
 */
final class WorldFilter implements ViewFilter {
	final RecordStore view;
	final MapInfo locator;

	WorldFilter(RecordStore view, MapInfo locator) {
		this.view = view;
		this.locator = locator;
	}

	public boolean acceptsWorld(GameAddress address, GearConfig config) {
		StatusLayer status = this.view.getLayer(Layer.BG_DEEP);
		if (status != null) {
			StatusBoard board = status.getBoard(this.locator.getKey());
			if (board != null) {
				Contestant contester = board.findContestant(address);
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
  	public boolean accepts(Key key, GearConfig config) {
		// The key must be a GameAddress, or the cast throws ClassCastException.
		return this.acceptsWorld((GameAddress) key, config);
  	}
}

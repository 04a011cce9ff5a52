/*
 * Orders GameEntryView elements in a grid using a map from game id to a Placement that holds a
 * GameCategory first and an Ordering second. Elements that are not GameEntryView sort ahead of the
 * other element. Different categories sort by enum ordinal, lower first; within one category,
 * entries with an ordering come before those without.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.sort.order.Ordering;
import com.elvovex.lib.base.ui.screen.element.Element;
import com.elvovex.lib.base.ui.screen.element.layout.grid.ElementComparator;
import com.elvovex.lib.base.ui.screen.element.layout.grid.SortOrder;
import com.elvovex.lib.base.util.data.Placement;
import com.elvovex.lib.gear.game.lobby.Game;
import com.elvovex.lib.gear.game.lobby.model.GameCategory;

import java.util.Map;

class RoomComparator implements ElementComparator {
	
	final GameRoom owner;
	final Map rooms;

	RoomComparator(GameRoom owner, Map rooms) {
		this.owner = owner;
		this.rooms = rooms;
	}
	
	@Override
	public SortOrder compare(Element a, Element b) {
		// check for unknowns
		if (!(a instanceof GameEntryView)) {
			return SortOrder.A_BEFORE_B;
		} else if (!(b instanceof GameEntryView)) {
			return SortOrder.B_BEFORE_A;
		}
		
		// get elements
		Game aGame = ((GameEntryView) a).getSettings();
		Game bGame = ((GameEntryView) b).getSettings();
		
		// look up room category
		GameCategory aCategory = (GameCategory) ((Placement) rooms.get(aGame.getId())).getFirst();
		GameCategory bCategory = (GameCategory) ((Placement) rooms.get(bGame.getId())).getFirst();
		if (aCategory == bCategory) {
			// sort per ordering
			Ordering aOrdering = (Ordering) ((Placement) rooms.get(aGame.getId())).getSecond();
			Ordering bOrdering = (Ordering) ((Placement) rooms.get(bGame.getId())).getSecond();
			// If both orderings are null the entries are EQUAL; if only a's is null, a goes after
			// b.
			if (aOrdering == null) {
				// check secondary sorting option
				if (bOrdering == null) {
					return SortOrder.EQUAL;
				} else {
					return SortOrder.B_BEFORE_A;
				}
			} else {
				// check secondary sorting option
				if (bOrdering == null) {
					return SortOrder.A_BEFORE_B;
				} else {
					// check ordering
					if (aOrdering.isBefore(bOrdering)) {
						return SortOrder.B_BEFORE_A;
					} else {
						return SortOrder.A_BEFORE_B;
					}
				}
			}
		} else if (aCategory.ordinal() < bCategory.ordinal()) {
			// different categories sort per category order
			return SortOrder.A_BEFORE_B;
		} else {
			return SortOrder.B_BEFORE_A;
		}
	}
	
}

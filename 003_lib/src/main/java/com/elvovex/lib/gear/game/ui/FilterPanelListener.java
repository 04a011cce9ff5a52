package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.WrapRule;

/**
 * Wrap rule of the filter rows: the same width rule as the game info screen (MinSizeWrap at 600).
 */
class FilterPanelListener implements WrapRule {

	final GameListPage owner;
	private final WrapRule rule = new MinSizeWrap(600);

	FilterPanelListener(GameListPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		return rule.shouldWrap(layout);
	}

}

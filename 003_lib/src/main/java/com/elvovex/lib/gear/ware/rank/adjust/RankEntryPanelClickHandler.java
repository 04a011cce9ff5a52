package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.widget.control.basic.ClickListener;

/**
 * Forwards button clicks as entry selections; the panel's listener must be set before the first
 * click.
 */
class RankEntryPanelClickHandler implements ClickListener {

	final RankEntryPanel owner;

	RankEntryPanelClickHandler(RankEntryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String command) {
		owner.listener.onEntrySelected(owner.rank, owner.key);
	}

}

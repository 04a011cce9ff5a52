/*
 * Panel listener installed by RankAdjustItem. It forwards each change to the item's current
 * callback and skips it when none is set.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

class RankAdjustItemHandler implements ChangeListener {

	final RankAdjustItem adjustItem;

	RankAdjustItemHandler(RankAdjustItem item) {
		adjustItem = item;
	}

	@Override
	public void onChange() {
		if (adjustItem.callback != null) {
			adjustItem.callback.onChange();
		}
	}

}

/*
 * Bridges RankDetailView events to RankDetailPanel's callback: an add becomes onAdded and a remove
 * becomes onRemoved. Both are dropped while no callback is set.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

class RankDetailPanelListener implements RankListener {

	final RankDetailPanel panel;
	
	RankDetailPanelListener(RankDetailPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onAdd(UserId id) {
		if (this.panel.listener != null) {
			this.panel.listener.onAdded(id);
		}
	}	
	
	@Override
	public void onRemove(UserId id) {
		if (this.panel.listener != null) {
			this.panel.listener.onRemoved(id);
		}
	}	

}

/*
 * Bridges DealList events to the dialog callbacks and the shared map panel. Selection and
 * deal-change events pass straight to the DiplomacyCallbacks. A deal update instead loads the
 * sender, the receiver, the related nation and the tile into the map panel, clears the filter and
 * the hover, switches to dispatch display, and redraws the overview.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.save.Record;
import com.elvovex.lib.dialog.UiFactory;

class DispatchAdapter implements DealListener {
	final DiplomacyCallbacks listener;
	final MapPanel diplomacyHost;
	final DiplomacyView2 owner;
	DispatchAdapter(DiplomacyView2 owner, DiplomacyCallbacks listener, MapPanel diplomacyHost) {
		this.owner = owner;
		this.listener = listener;
		this.diplomacyHost = diplomacyHost;
	}
	@Override
	public void onSelect(Player fromNation) {
		// A received deal selects its sender through onSelect.
		listener.onSelect(fromNation);
	}
	@Override
	public void onDealChanged(Player withNation) {
		// A changed deal is reported to the callbacks as one received from withNation.
		listener.onDealReceived(withNation);
	}
	@Override
	public void onDealUpdated(Player fromNation, Player toNation, Player withNation, Province location) {
		diplomacyHost.setSelectedNation(fromNation);
		diplomacyHost.setTargetNation(toNation);
		diplomacyHost.setRelatedNation(withNation);
		diplomacyHost.setSelectedTile(location);
		diplomacyHost.setFilter((Record)null);
		diplomacyHost.setHoveredTile((Province)null);
		diplomacyHost.setDisplayMode(DisplayMode.DISPATCH);
		
		// The legend checkbox is rebound to the map panel after the mode switch, and then the
		// current UI is asked to redraw the overview.
		owner.overviewPanel.refreshLegend();
		UiFactory.getCurrent().draw(owner.overviewPanel);
	}
}

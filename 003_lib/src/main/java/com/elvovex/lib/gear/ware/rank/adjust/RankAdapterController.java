/*
 * Shows a live rank listing for a game adapter. The one-argument constructor resolves the listing
 * from DelegatingView.DEFAULT by LiveRankListingBase.TYPE, and every construction hands the
 * adapter to the listing. register builds such a controller and draws it on UiFactory's current
 * surface.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class RankAdapterController extends ViewProvider {

	public RankAdapterController(RankGameAdapter adapter) {
		this((LiveRankListingBase)DelegatingView.DEFAULT.resolve(LiveRankListingBase.TYPE), adapter);
	}

	public RankAdapterController(LiveRankListingBase panel, RankGameAdapter adapter) {
		super(panel);
		panel.setAdapter(adapter);
	}
	
	public static void register(RankGameAdapter adapter) {
		RankAdapterController registered = new RankAdapterController(adapter);
		UiFactory.getCurrent().draw(registered);
	}

	public LiveRankListingBase getPanel() {
		return (LiveRankListingBase)super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getPanel();
	}
	
}

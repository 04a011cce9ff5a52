/*
 * Paints one titled button whose label is a padded layout cell, and setAdapter puts an EloRankings
 * view built for the given adapter into that cell, so the rankings shown inside the button come
 * from the last adapter set.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.buttons.Button;

public class LiveRankListing extends LiveRankListingBase {

	private final Button listing;
	
	private final AlignedPanel layout = UiFactory.newLayoutCell();

	public LiveRankListing() {
		this(Environment.DEFAULT);
	}
	
	public LiveRankListing(ViewCache resolver) {
		super(resolver);
		listing = new Button(getContext().getLayoutMetrics());
		listing.setTitle(Messages.translate("LIVEListing[i18n]: LIVE Listing"));
		listing.setLabel(UiFactory.newWithPadding(layout, 450, 600));
	}

	@Override
	public void paint(Widget container, int width, int height) {
		// Only the button is drawn, and the width and height passed in are not used.
		container.draw(listing);
	}

	@Override
	public void setAdapter(RankGameAdapter adapter) {
		layout.setChild(EloRankings.create(adapter));
	}
		
}

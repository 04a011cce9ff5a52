/*
 * Rank detail view that wraps a rating history panel in a menu window. The constructor builds the
 * layout once, and setRank only forwards data to the panel holder. Painting draws the whole window
 * through the current UI factory and does not use the given widget or size.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.layout.tab.PaddingConfig;
import com.elvovex.lib.layout.tab.PaddingLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedCell;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

public class RankWindow extends BaseRankView {
	
	private final Menu window;
	private final RatingPanelHolder view;

	public RankWindow() {
		this(Environment.DEFAULT);
	}
	
	public RankWindow(ViewCache cache) {
		super(cache);
		// The history panel is resolved through its TYPE key on this view's cache.
		this.view = new RatingPanelHolder((RatingHistoryPanelBase) resolve(RatingHistoryPanelBase.TYPE));
		FramedCell contents = new FramedCell(new PaddingLayout(new PaddingConfig(Insets.none(),
				Point2.defaultPoint(), NoPaint.NONE)));
		// The content grid is 500 by 380 and holds the panel in a split.
		contents.setChild(UiFactory.newGrid(UiFactory.newSplitWith(this.view, 1), 500, 380));
		this.window = new Menu(getContext().getPadding(), contents);
	}

	@Override
	public void paint(Widget display, int width, int height) {
		UiFactory.getCurrent().draw(this.window);
	}

	@Override
	public void setRank(RankTableRecord dates, RankStanding settings, String title) {
		view.setRankData(dates, settings, title);
	}
}

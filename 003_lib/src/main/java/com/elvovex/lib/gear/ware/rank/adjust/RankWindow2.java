/*
 * Window that lists one RankAdjustItem row per rating below an instruction text and a weighted
 * spacer. setRanks rebuilds the rows and gives each a WindowChangeCallback, which forwards row
 * changes to this window's callback. RankWindowLauncher sets that callback to a LauncherCallback.
 * paint draws the titled window built in the constructor.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

public class RankWindow2 extends RankWindowBase {

	private final Button window;
	private final WeightedLinearLayout itemPanel;
	
	/**
	 * Must be set before any row reports a change, because WindowChangeCallback invokes it
	 * directly.
	 */
	ChangeListener callback;

    public RankWindow2() {
        this(Environment.DEFAULT);
    }

    public RankWindow2(ViewCache cache) {
		super(cache);

		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
		layout.addChild(UiFactory.newSplitWith(new TextValue(getContext().getTicker(), Messages.translate("RatingSelectNewETC[i18n]: Select the new rating to apply to the user.")), 8));
	
		// The weighted canvas takes the free space between the instruction text and the rows.
		layout.addWeighted(UiFactory.newCanvas());
		
		itemPanel = UiFactory.newVerticalStripSized(8);
		layout.addChild(itemPanel);
		
		// create the window
		this.window = new Button(getContext().getLayoutMetrics());
		window.setTitle(Messages.translate("AdjustRating[i18n]: Adjust Rating"));
        window.setLabel(UiFactory.newGrid(layout, 450, 330));
	}

	@Override
	public void setCallback(ChangeListener callback) {
		this.callback = callback;
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(window);
	}

	@Override
	public void setRanks(Session session, RankData[] ranks) {
		// Clearing first makes each call replace the rows instead of appending to them: calling
		// with three ranks and then with two leaves two rows.
		itemPanel.removeAllChildren();
		for (int i = 0; i < ranks.length; i++) {
			// Each row's panel is resolved through this window's own view cache.
			RankAdjustItem item = new RankAdjustItem((RankPanel2)resolve(RankPanel2.DEFAULT_FACTORY));
			item.setRank(session, ranks[i]);
			item.setCallback(new WindowChangeCallback(this));
			itemPanel.addChild(UiFactory.newSplitLeft(item, 8));
		}
	}

}

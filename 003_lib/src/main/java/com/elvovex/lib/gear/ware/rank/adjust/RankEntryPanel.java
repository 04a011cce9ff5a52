/*
 * Concrete entry row: a horizontal strip holding the translated level title, the version label, a
 * rank details view and a clickable info button. The strip is built once in the constructor.
 * update stores the user and level that the click handler later hands to the listener, and
 * refreshes the three displays.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public class RankEntryPanel extends RankEntryContent {

	private final WeightedLinearLayout container;
	private final TextValue titleLabel;
	private final RankPanel details;
	private final TextValue dateLabel;
	private final ActionButton penaltyLabel;
	private final Component infoPanel;
	
	/**
	 * User and level from the last update. RankEntryPanelClickHandler reads them on each click, so
	 * they must be set before a click arrives.
	 */
	UserId rank;
	Level key;
	RankEntrySelectListener listener;

	public RankEntryPanel() {
		super(Environment.DEFAULT);
		
		// Four children are added below, in order: title, version, details and info button. Only
		// the title is added weighted.
		this.container = UiFactory.newHorizontalStripSized(4);
		
		this.titleLabel = new TextValue(getContext().getTicker());
		this.container.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(this.titleLabel)));
		
		this.dateLabel = new TextValue(getContext().getTicker());
		this.container.addChild(UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(this.dateLabel)));
		
		// The details view is resolved through the RankDisplayBase key, which RankPageProvider
		// serves with a RankRowView, and it is shown without highlight.
		this.details = new RankPanel((RankDisplayBase) resolve(RankDisplayBase.TYPE));
		this.details.setHighlighted(false);
		this.container.addChild(UiFactory.newRelativeWidth(UiFactory.newCellMiddleRight(this.details), 60));

		this.penaltyLabel = new ActionButton(getContext().getPreferences(), "\u00b7 inf \u00b7");
		this.penaltyLabel.setHandler(new RankEntryPanelClickHandler(this));
		this.infoPanel = UiFactory.newSplitLeft(this.penaltyLabel, 8);
		this.container.addChild(UiFactory.newCellMiddleLeft(this.infoPanel));
		
	}
	
	@Override
	public Component getView() {
		return this.container;
	}

	@Override
	public void setListener(RankEntrySelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void update(UserId user, Level level, String levelTitle, RankStanding score, Long version) {
		this.rank = user;
		this.key = level;
		this.titleLabel.setText(StringUtil.format(Messages.translate(levelTitle)));
		this.details.setSettings(score);
		// A version of 7 shows as "7.", and a null version sets null text.
		this.dateLabel.setText((version != null) ? (version + ".") : null);
	}

}

/*
 * Concrete ratings list in a vertical strip. clear swaps the contents for a loading label.
 * showRatings rebuilds the strip from the parallel arrays it gets: one RankEntryComponent per
 * level, with gaps between rows, then a deadlines section when any penalty date is present. A
 * click on a row goes through RankListSelectListener to open that level's rank view, and a null
 * session shows an error message instead.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

public class RankListPanel extends RankListContent {
	
	private final WeightedLinearLayout container;
	private final TextBox loadingLabel;

	public RankListPanel() {
		super(Environment.DEFAULT);

		this.container = UiFactory.newVerticalStripSized(2);
		
		// One label is made here and re-added on each clear, so the same component is reused.
		this.loadingLabel = new TextBox(getContext().getSerializer(), Messages.translate("loading[i18n]: loading") + "...");
	}
	
	@Override
	public Component getView() {
		return this.container;
	}

	@Override
	public void clear() {
		this.container.removeAllChildren();
		this.container.addWeighted(this.loadingLabel);
	}
	
	@Override
	public void showRatings(Session manager, RankData[] levels, Long[] versions, CalendarTime[] penalties) {
		// Rebuilds from scratch on every call, which also removes the loading label.
		this.container.removeAllChildren();
		
		// On this path, levels must be non-null, versions must be null or at least as long as
		// levels, and penalties no longer than levels, since its indices are also used on levels.
		if (manager != null) {
			for (int i = 0; i < levels.length; i++) {
				// load level setting
				RankData rank = levels[i];
				
				Long version = (versions != null) ? versions[i] : null;
				// The level title comes from the account's rank table and is translated later by
				// the entry panel.
				String levelTitle = manager.getListener().getAccount().getRank().getLabel(rank.getConfig());
				RankEntryComponent entry = new RankEntryComponent((RankEntryContent) resolve(RankEntryContent.FACTORY), rank.getPlayer(), rank.getConfig(), levelTitle, rank.getSettings(), version);
				entry.setListener(new RankListSelectListener(this, manager));
				
				// add to main
				if (i >= 1) {
					this.container.addChild(UiFactory.newCanvasHeight(2));
				}
				this.container.addChild(entry);
			}
			
			// have penalties?
			boolean havePenalties = false;
			// The scan stops at the first non-null date; a null or all-null penalties array skips
			// the whole section.
			if (penalties != null) {
				for (int p = 0; p < penalties.length; p++) {
					if (penalties[p] != null) {
						havePenalties = true;
						break;
					}
				}
			}
			if (havePenalties) {
				// Used for both the heading cell and every deadline cell.
				int rankWidth = 125;
				String deadlineTitle = Messages.translate("Deadlines[i18n]: Deadlines");
				this.container.addChild(UiFactory.newCanvasHeight(8));
				this.container.addChild(UiFactory.newSpannedRow("-.", new Component[] {
					UiFactory.newCanvas(), 
					UiFactory.newScaledBorder(
						UiFactory.newCellMiddleCenter(
							UiFactory.newFrameMedium(
								UiFactory.newLabel(
									new EditableTextValue(getContext().getVibrator(), deadlineTitle)
								)
							)
						), rankWidth
					)
				}));
				this.container.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
				
				// One hint text is shared by every deadline button.
				String hintText = Messages.translate("DeadlineToCompeteInRankedEventETC[i18n]: Deadline to compete in a ranked event before a rating penalty is assessed.");
				for (int p = 0; p < penalties.length; p++) {
					CalendarTime penalty = penalties[p];
					// Only levels with a date get a row here, so there may be fewer deadline rows
					// than entries above.
					if (penalty != null) {
						CharSequence rankTitle = StringUtil.format(Messages.translate(manager.getListener().getAccount().getRank().getLabel(levels[p].getConfig())));
						// Dates are formatted as month, day, hour and minute; the winkTimed
						// arguments are passed as given.
						CharSequence rankDeadline = StringUtil.format(StringUtil.winkTimed(penalty.format("{MMM} {D}, {hh}:{mm}"), -22227, 800L));
						ItemStyleDef deadlineStyle = ViewFactory.getInstance().createItemStyleDef().withGravity(-54784);

						// Each row pairs the translated level title on the left with a button
						// holding the formatted date and the hint text.
						this.container.addChild(UiFactory.newClipped(
								UiFactory.newSpannedRow("-.", new Component[] {
										UiFactory.newCellMiddleLeft(
												UiFactory.newLabel(new TextValue(getContext().getTicker(), rankTitle))
										), 
										new GroupButton(getContext().getDecryptor(),
												UiFactory.newRelativeWidth(
													UiFactory.newSpacerSized(-12058624, 
														UiFactory.newCellMiddleCenter(
															new TextValue(deadlineStyle, rankDeadline)
														)
													), rankWidth
												),
											hintText
										)
								}), 25));
					}				
				}
			}
		} else {
			// Reached with a null session, which RatingFetchTask passes on any load or parse
			// failure.
			this.container.addChild(new TextValue(getContext().getTicker(), Messages.translate("ErrorLoadingRatingETC[i18n]: Error loading ratings.")));
		}
	}
	

}

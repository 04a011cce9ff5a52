/*
 * Shows either a loading text or the received awards, swapping the two inside root. showAwards
 * sorts the entries by award value, then lays them out two per horizontal row inside a new
 * vertical strip, each wrapped in an AwardCell. If either list is null it shows an error text
 * instead. An empty entry list gives a framed message that no awards were received.
 */
package com.elvovex.lib.gear.ware.award.ui;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;

public class AwardsScreen extends AwardsScreenBase {

	private WeightedLinearLayout root = newHorizontalStripSized(4);
	private TextBox loadingView = new TextBox(getContext().getSerializer(), Messages.translate("loading[i18n]: loading") + "...");
	private WeightedLinearLayout listView = newVerticalStripSized(2);
	
	public AwardsScreen() {
		super(Environment.DEFAULT);
	}

	@Override
	public Component getView() {
		return root;
	}

	@Override
	public void setLoading(boolean loading) {
		// Clears root before adding, so only one of the two views is ever shown.
		root.removeAllChildren();
		if (loading) {
			root.addWeighted(loadingView);
		} else {
			root.addWeighted(listView);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void showAwards(KeyedList awards, KeyedList tributes) {
		if (awards != null && tributes != null) {
			// build 2 columns of awards
			WeightedLinearLayout all = newVerticalStripSized((int)tributes.size() + 2);
			listView.addChild(all);
			
			if (tributes.size() > 0) {
				WeightedLinearLayout row = null;
				
				// sort by rank
				tributes.sort(new AwardRankComparator(this, awards));			
				
				for (long i=0; i<tributes.size(); i++) {
					// find award
					AwardEntry tribute = (AwardEntry) tributes.get(i);
					// May be null when the entry's key was missing from the loaded awards.
					Award award = (Award) awards.find(tribute.getAward());
					long when = tribute.getTimestamp();
					CalendarTime info = tribute.getDescription();
		
					// Margins are 5 on the left and top and 0 on the right and bottom.
					AwardCell cell = new AwardCell(this, newCellTopRight(new AwardEditorModel(award, when, info)), 5, 5, 0, 0);
					
					// add to column
					if (row == null) {
						// add left
						row = newHorizontalStrip();
						row.addWeighted(cell);
						all.addChild(row);
					} else {
						// add right
						row.addWeighted(cell);
						// Back to null so the next entry starts a new row.
						row = null;
					}
				}
				
				// fill the open right cell if needed
				if (row != null) {
					// With an odd count the last row holds one cell, so a blank canvas takes its
					// right slot.
					row.addWeighted(newCanvas());
				}
			} else {
				all.addChild(newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("AwardsNoneReceivedETC[i18n]: No awards received."))));
			}
		} else {
			// error loading
			listView.addChild(new TextValue(getContext().getTicker(), Messages.translate("AwardsErrorLoadingETC[i18n]: Error loading awards.")));
		}
	}

}

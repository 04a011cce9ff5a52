/*
 * Builds the forums panel as a column of two rows, Discussions with a Forums link button and Chat
 * & VoIP with a Discord link button, with a horizontal slider between them. The whole component
 * tree is built once in the constructor and kept in content, so getView returns the same component
 * on every call. Each row puts its label and its link between two 8-wide spacers.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.text.Messages;

public class ForumsPanel extends ForumsPanelBase {

	private WeightedLinearLayout content;
	
	public ForumsPanel() {
		// This form builds the panel on Environment.DEFAULT, and ForumsPanelCreator builds its
		// panels through it.
		this(Environment.DEFAULT);
	}
	
	public ForumsPanel(ViewCache environment) {
		super(environment);
		
		// Both URLs come from the app description (DescriptionHolder), so changing the targets needs no change here.
		ActionButton forumsLink = new ActionButton(getContext().getPreferences(), Messages.translate("Forums[i18n]: Forums"), DescriptionHolder.get().getTalk());
		ActionButton discordLink = new ActionButton(getContext().getPreferences(), Messages.translate("Discord[i18n]: Discord"), DescriptionHolder.get().getChat());
		// In each layout call here, the pattern string has one character per child it is given:
		// three for the column and four for each row.
		content = UiFactory.newSpannedColumn("...",
				UiFactory.newSpannedRow(".-..", 
						UiFactory.newCanvasWidth(8),
						UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Discussions[i18n]: Discussions") + ":"))),
						UiFactory.newCellMiddleCenter(UiFactory.newSplitFour(forumsLink, 0, 0, 4, 4)),
						UiFactory.newCanvasWidth(8)),
				new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
				UiFactory.newSpannedRow(".-..", 
						UiFactory.newCanvasWidth(8),				
						UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("ChatAndVoIP[i18n]: Chat & VoIP") + ":"))),
						UiFactory.newCellMiddleCenter(UiFactory.newSplitFour(discordLink, 0, 0, 4, 4)),
						UiFactory.newCanvasWidth(8)));
	}
	
	@Override
	public Component getView() {
		return content;
	}
	
}

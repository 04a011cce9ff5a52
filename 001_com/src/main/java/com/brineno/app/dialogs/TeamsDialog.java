/*
 * Lists the active schema set's teams in a scrollable button group, each with its league icon,
 * with Add and Remove buttons beneath. refreshTeams rebuilds the list and sets both button states.
 * It runs on construction, after RemoveTeamAction, and through AddTeamRefreshCallback after a team
 * is added. TeamSelectionListener enables Remove only while a row is selected.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * The teams dialog.
 */
public class TeamsDialog extends AbstractLabelledComponent {

	public TeamsDialog(MapEditor game) {
		super(Messages.translate("Teams[i18n]: Teams"));
		
		this.game = game;

		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		setContent(UiFactory.newGrid(content, 480, 400));
		
		// teams
		teamList = new ButtonGroup();
		teamList.setChangeListener(new TeamSelectionListener(this));
		ScrollView teamsScroll = new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, teamList);
		content.addWeighted(teamsScroll);
				
		// add/remove
		addButton = new Handle(Messages.translate("Add[i18n]: Add") + "...");
		addButton.setListener(new AddTeamAction(this, game));
		removeButton = new Handle(Messages.translate("Remove[i18n]: Remove"));
		removeButton.setListener(new RemoveTeamAction(this, game));
		Component[] addRemove = {addButton, removeButton};
		content.addChild(UiFactory.newSpannedRow("--", addRemove));

		// refresh
		refreshTeams();
	}

	/**
	 * Rows are added in getProvince2 index order, which RemoveTeamAction relies on to map the
	 * selected row back to a team.
	 */
	final void refreshTeams() {
		
		teamList.clearItems();

		for (int i = 0; i < game.getActiveSchemaSet().getProvince2Total(); i++) {
			final Province2 team = game.getActiveSchemaSet().getProvince2(i);
			final Schedule schedule = game.getSettings().leagueLookFor(team);
			teamList.addItemWithHandlers(team.toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(schedule.getStart()), 32, 32), null);
		}
		
		// Add is disabled once the team count reaches the league count. For example, with 4
		// leagues and 4 teams the comparison 4 >= 4 disables it.
		addButton.receiveEvent(game.getActiveSchemaSet().getProvince2Total() >= game.getActiveSchemaSet().getLeagueCount() ? Enablement.DISABLED : Enablement.ENABLED);
		// Remove starts disabled after each rebuild, until TeamSelectionListener sees a selection.
		removeButton.receiveEvent(Enablement.DISABLED);
	}

	private MapEditor game;
	ButtonGroup teamList;
	private Handle addButton;
	Handle removeButton;

}

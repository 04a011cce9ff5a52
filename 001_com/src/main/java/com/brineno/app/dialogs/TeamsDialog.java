package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.Widget;
import com.elvovex.lib.layout.widget.control.basic.Button;
import com.elvovex.lib.layout.widget.control.basic.IconList;
import com.elvovex.lib.layout.widget.control.scroll.ScrollPane;
import com.elvovex.lib.layout.widget.panel.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.draw.geom.Dimension2;

/**
 * The teams dialog.
 */
public class TeamsDialog extends AbstractLabelledComponent {

	/**
	 * Lists the teams with their schedule start icon and offers add and remove actions.
	 */
	public TeamsDialog(MapEditor game) {
		super(Messages.translate("Teams[i18n]: Teams"));
		
		this.game = game;

		// create content
		Panel content = Components.createVertical(16);
		setContent(Components.createSized(content, 480, 400));
		
		// teams
		teamList = new IconList(50);
		teamList.setSelectionListener(new TeamSelectionListener(this));
		ScrollPane teamsScroll = new ScrollPane(Dimension2.VERTICAL, Boolean.FALSE, teamList);
		content.addFill(teamsScroll);
				
		// add/remove
		addButton = new Button(Messages.translate("Add[i18n]: Add") + "...");
		addButton.setAction(new AddTeamAction(this, game));
		removeButton = new Button(Messages.translate("Remove[i18n]: Remove"));
		removeButton.setAction(new RemoveTeamAction(this, game));
		Widget[] addRemove = {addButton, removeButton};
		content.add(Components.createHorizontalSpan("--", addRemove));

		// refresh
		refreshTeams();
	}

	/**
	 * Rebuilds the list from the schema set; list indices match team indices there, which
	 * RemoveTeamAction relies on.
	 */
	final void refreshTeams() {
		
		teamList.removeAll();

		for (int i = 0; i < game.getActiveSchemaSet().getTeamCount(); i++) {
			final Province2 team = game.getActiveSchemaSet().getTeam(i);
			final Schedule schedule = game.getTables().getSchedule(team);
			teamList.addEntry(team.toString(), ElementFactory.createScaled(ElementFactory.createMiddleCenter(schedule.getStart()), 32, 32));
		}
		
		// Add is disabled once there are as many teams as types, since no unassigned type would be
		// left to offer.
		addButton.setState(game.getActiveSchemaSet().getTeamCount() >= game.getActiveSchemaSet().getTypeCount() ? Enablement.DISABLED : Enablement.ENABLED);
		// Rebuilding clears the selection, so Remove goes back to disabled until a team is chosen
		// again.
		removeButton.setState(Enablement.DISABLED);
	}

	private MapEditor game;
	IconList teamList;
	private Button addButton;
	Button removeButton;

}

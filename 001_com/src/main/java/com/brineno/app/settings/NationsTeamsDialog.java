/*
 * Builds a scrolling dialog with one row per player of the game: an enable toggle, the player's
 * nation icon, the name and a team dropdown. Above the rows is a header with a button that opens
 * TeamSetupDialog. The toggle and dropdown arrays are indexed by player slot and shared with
 * TeamsButtonListener and NationsDoneListener, which both call applyTeams to copy widget state
 * into the TeamAssignment. fillTeamOptions rebuilds every dropdown from the assignment's current
 * teams, once during construction and again through TeamSetupCallbackAdapter after the team set is
 * edited.
 */
package com.brineno.app.settings;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.objective.Ruler;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

public final class NationsTeamsDialog extends Button {

    public NationsTeamsDialog(DoneCallback doneCallback, final Realm nations, final TeamAssignment teams) {
        super(ToolkitHolder.getInstance().getLayoutMetrics(), Messages.translate("NationsAndTeams[i18n]: Nations & Teams"));

        WeightedLinearLayout vertical = UiFactory.newVerticalStripSized(4);
        ScrollView content = new ScrollView(vertical);
        setLabel(UiFactory.newBoxed(content, 20, 500));

        // Both arrays hold one entry per player, and entry i belongs to getPlayerAt(i).
        final Dropdown[] teamBoxes = new Dropdown[teams.getGame().count()];
        final Toggle[] teamMarks = new Toggle[teams.getGame().count()];

        // TeamPanel paints a translucent background behind this header row.
        WeightedLinearLayout borderVertical = new TeamPanel(this, 4);
        vertical.addChild(borderVertical);
        vertical.addChild(new Slider3(Orientation.HORIZONTAL));

        // add team setup button
        borderVertical.addWeighted(UiFactory.newCanvas());
        borderVertical.addChild(
                UiFactory.newCellMiddleLeft(
                        UiFactory.newFrameMedium(
                                new TextValue(Messages.translate("TeamSetup[i18n]: Team Setup") + ": ")
                        )
                )
        );
        Handle teamsButton = new Handle(Messages.translate("Teams[i18n]: Teams") + "...");
        teamsButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        teamsButton.setListener(
                new TeamsButtonListener(this, teams, teamBoxes, teamMarks, nations)
        );
        borderVertical.addChild(UiFactory.newRelativeWidth(teamsButton, 200));

        // add nations
        WeightedLinearLayout listVertical = UiFactory.newVerticalStripSized(2 * teams.getGame().count());
        vertical.addChild(listVertical);
        for (int i = 0; i < teams.getGame().count(); i++) {
            Player player = teams.getGame().getPlayerAt(i);
            // The null check in the icon below covers a player with no nation; the icon is then
            // built from null.
            CombatState nation = nations.nationLookFor(player);

            // create mark
            teamMarks[i] = new Toggle();
            // Starts from the stored enabled flag for slot i.
            teamMarks[i].setChecked(teams.isEnabled(i));

            // create team box
            teamBoxes[i] = new Dropdown(teams.getGame().getLeagueCount() + 1);

            // disable?
            if (player.isActive() && !(teams.getGame().getObjective() instanceof Ruler && ((Ruler) teams.getGame().getObjective()).isDefender(player))) {
                teamMarks[i].receiveEvent(Enablement.ENABLED);
                teamBoxes[i].receiveEvent(Enablement.ENABLED);
            } else {
                teamMarks[i].receiveEvent(Enablement.DISABLED);
                teamBoxes[i].receiveEvent(Enablement.DISABLED);
            }

            // The pattern string has one character per child (six here), so adding or removing a
            // child needs a matching change to the pattern.
            WeightedLinearLayout horizontal = UiFactory.newSpannedRow("....-.",
                    teamMarks[i],
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(
                            UiFactory.newIconLabel(
                                    GuiFactory.createScaled(
                                            GuiFactory.createAlignedCenterMiddle(nation != null ? nation.getPrimary() : null),
                                            20, 20
                                    )
                            )
                    ),
                    UiFactory.newCanvasWidth(8),
                    UiFactory.newCellMiddleLeft(
                            new TextValue(player.toString())
                    ),
                    UiFactory.newRelativeWidth(teamBoxes[i], 200)
            );
            listVertical.addChild(horizontal);

            listVertical.addChild(new Slider3(Orientation.HORIZONTAL));
        }

        // Runs after the loop because it needs every dropdown created. It also preselects each
        // player's current team.
        fillTeamOptions(nations, teams, teamBoxes);

        // add listener
        setListener(new NationsDoneListener(this, teams, teamBoxes, teamMarks, doneCallback));
    }

    /**
     * For each player slot, copies the toggle into setEnabled and decodes the dropdown index.
     * Index 0 is the leading n/a entry and means no team; index k maps to teams.getTeam(k - 1), so
     * index 2 assigns team 1.
     */
    void applyTeams(TeamAssignment teams, Dropdown[] teamBoxes, Toggle[] teamMarks) {
        // apply team
        for (int i = 0; i < teams.getGame().count(); i++) {
            teams.setEnabled(i, teamMarks[i].isChecked());
            if (teamBoxes[i].getSelectedIndex() == 0) {
                // no team
                teams.setNation(i, null);
            } else {
                // find team
                teams.setNation(i, teams.getTeam(teamBoxes[i].getSelectedIndex() - 1));
            }
        }
    }

    /**
     * Clears and refills each dropdown as n/a followed by the assignment's teams in getTeam order,
     * which is the order applyTeams decodes. It defaults to n/a and then selects the entry whose
     * team equals the player's current nation; a player whose team is no longer listed falls back
     * to n/a.
     */
    void fillTeamOptions(Realm nations, TeamAssignment teams, Dropdown[] teamBoxes) {
        for (int i = 0; i < teamBoxes.length; i++) {
            Dropdown teamBox = teamBoxes[i];

            // fill options
            teamBox.clear();

            // "none"
            teamBox.add(Messages.translate("na[i18n]: n/a"), GuiFactory.createScaled(GuiFactory.createEmpty(), 16, 16));
            teamBox.setSelectedIndex(0);

            // other teams
            for (int k = 0; k < teams.teamCount(); k++) {
                ProvinceType team = teams.getTeam(k);

                // color symbol
                Schedule schedule = nations.leagueLook(team);
                teamBox.add(
                        team.toString(),
                        GuiFactory.createScaled(schedule.getStart(), 16, 16)
                );

                // pick the current one
                if (teams.getNation(i) != null && teams.getNation(i).equals(team)) {
                    // The entry just added sits at position k + 1, so if player i's nation is team
                    // 1, index 2 is selected.
                    teamBox.setSelectedIndex(teamBox.getCount() - 1);
                }
            }
        }
    }

}

/*
 * Builds a scrolling dialog with one row per league of the game, showing a toggle, the league's
 * icon and its name. A toggle starts checked when that league is already one of the assignment's
 * teams. The toggle array is indexed like getLeagueAt and handed to TeamSetupDoneListener, which
 * adds or removes teams from the toggle states when the dialog's button is pressed and then calls
 * the AcceptCallback.
 */
package com.brineno.app.settings;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

public final class TeamSetupDialog extends Button {

    public TeamSetupDialog(AcceptCallback callback, final Realm nations, final TeamAssignment teams) {
        super(ToolkitHolder.getInstance().getLayoutMetrics(), Messages.translate("TeamSetup[i18n]: Team Setup"));

        WeightedLinearLayout vertical = UiFactory.newVerticalStripSized(4);
        ScrollView content = new ScrollView(vertical);
        setLabel(UiFactory.newGrid(content, 400, 340));

        // add possible teams
        final Toggle[] teamMarks = new Toggle[teams.getGame().getLeagueCount()];
        for (int i = 0; i < teams.getGame().getLeagueCount(); i++) {
            ProvinceType province = teams.getGame().getLeagueAt(i);
            // When leagueLook returns null, the row shows an empty icon instead of the schedule's
            // image.
            Schedule schedule = nations.leagueLook(province);

            // create mark
            teamMarks[i] = new Toggle();
            teamMarks[i].setChecked(teams.containsTeam(province));

            // Five pattern characters for the five children of the row.
            WeightedLinearLayout horizontal = UiFactory.newSpannedRow("....-",
                    teamMarks[i],
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(
                    		UiFactory.newGrid(
                                  new DrawablePanel(schedule != null ? schedule.getStart() : GuiFactory.createEmpty()),
                                16, 16
                            )
                    ),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(
                            new TextValue(province.toString())
                    )
            );
            vertical.addChild(horizontal);

            vertical.addChild(new Slider3(Orientation.HORIZONTAL));
        }

        // add listener
        setListener(new TeamSetupDoneListener(this, teams, teamMarks, callback));
    }

}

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
import com.elvovex.lib.base.layout.widget.control.input.Separator;
import com.elvovex.lib.base.layout.widget.control.scroll.ScrollPane;
import com.elvovex.lib.base.layout.widget.dialog.ConfirmDialog;
import com.elvovex.lib.base.layout.widget.panel.ImageView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

/**
 * Lists every team the game offers, each with a checkbox showing whether it is currently in the
 * assignment.
 */
public final class TeamSetupDialog extends ConfirmDialog {

    public TeamSetupDialog(AcceptCallback callback, final Realm nations, final TeamAssignment teams) {
        super(Messages.translate("TeamSetup[i18n]: Team Setup"));

        WeightedLinearLayout vertical = UiFactory.newVerticalStripSized(4);
        ScrollPane content = new ScrollPane(vertical);
        setContent(UiFactory.createSized(content, 400, 340));

        // add possible teams
        final Toggle[] teamMarks = new Toggle[teams.getGame().getTeamCount()];
        for (int i = 0; i < teams.getGame().getTeamCount(); i++) {
            ProvinceType province = teams.getGame().getTeam(i);
            Schedule schedule = nations.scheduleFor(province);

            // create mark
            teamMarks[i] = new Toggle();
            teamMarks[i].setSelected(teams.containsTeam(province));

            WeightedLinearLayout horizontal = UiFactory.newSpannedRow("....-",
                    teamMarks[i],
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(
                    		UiFactory.createSized(
                                  new ImageView(schedule != null ? schedule.getStart() : GuiFactory.createEmpty()),
                                16, 16
                            )
                    ),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(
                            new TextValue(province.toString())
                    )
            );
            vertical.addChild(horizontal);

            vertical.addChild(new Separator(Orientation.HORIZONTAL));
        }

        // add listener
        setListener(new TeamSetupDoneListener(this, teams, teamMarks, callback));
    }

}

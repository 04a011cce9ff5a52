package com.brineno.app.settings;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.base.draw.shape.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.input.CheckBox;
import com.elvovex.lib.base.layout.widget.control.input.Label;
import com.elvovex.lib.base.layout.widget.control.input.Separator;
import com.elvovex.lib.base.layout.widget.control.scroll.ScrollPane;
import com.elvovex.lib.base.layout.widget.dialog.ConfirmDialog;
import com.elvovex.lib.base.layout.widget.panel.ImageView;
import com.elvovex.lib.base.layout.widget.panel.Panel;
import com.elvovex.lib.text.Messages;

/**
 * Lists every team the game offers, each with a checkbox showing whether it is currently in the
 * assignment.
 */
public final class TeamSetupDialog extends ConfirmDialog {

    public TeamSetupDialog(AcceptCallback callback, final Realm nations, final TeamAssignment teams) {
        super(Messages.translate("TeamSetup[i18n]: Team Setup"));

        Panel vertical = Components.createVertical(4);
        ScrollPane content = new ScrollPane(vertical);
        setContent(Components.createSized(content, 400, 340));

        // add possible teams
        final CheckBox[] teamMarks = new CheckBox[teams.getGame().getTeamCount()];
        for (int i = 0; i < teams.getGame().getTeamCount(); i++) {
            ProvinceType province = teams.getGame().getTeam(i);
            Schedule schedule = nations.scheduleFor(province);

            // create mark
            teamMarks[i] = new CheckBox();
            teamMarks[i].setSelected(teams.containsTeam(province));

            Panel horizontal = Components.createHorizontalSpan("....-",
                    teamMarks[i],
                    Components.createGrid(5),
                    Components.createMiddleLeft(
                    		Components.createSized(
                                  new ImageView(schedule != null ? schedule.getStart() : ElementFactory.getCenter()),
                                16, 16
                            )
                    ),
                    Components.createGrid(5),
                    Components.createMiddleLeft(
                            new Label(province.toString())
                    )
            );
            vertical.add(horizontal);

            vertical.add(new Separator(Dimension2.HORIZONTAL));
        }

        // add listener
        setListener(new TeamSetupDoneListener(this, teams, teamMarks, callback));
    }

}

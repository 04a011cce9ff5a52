/*
 * Dialog listing every team of the game with a checkbox, checked when the assignment already
 * contains that team. The checkbox array is indexed like the game's teams and handed to
 * TeamSetupApply. On activation that class applies the checkboxes and then calls the finished
 * callback.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.model.IconProvider;
import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.rules.TeamAssignment;
import com.elvovex.lib.base.graphics.geometry.direction.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;
import com.elvovex.lib.a.b.a.a.a.layout.SizedLayout;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.menu.ToggleItem;

public final class TeamSetupDialog extends ToggleItem {

    public TeamSetupDialog(FinishedCallback finishedCallback, IconProvider iconProvider, final TeamAssignment teams) {
        super(Messages.getMessage("TeamSetup[i18n]: Team Setup"));

        BoxLayout content = Ui.box(4);
        ScrollBar scrollBar = new ScrollBar(content);
        setContent(Ui.sized(scrollBar, 400, 340));

        // Sized to the game's team count rather than the assignment's, so teams missing from the
        // assignment can be switched on.
        final CheckBox2[] teamOn = new CheckBox2[teams.getGame().getTeamCount()];

        // teams
        for (int i = 0; i < teams.getGame().getTeamCount(); i++) {
            Team team = teams.getGame().getTeam(i);

            teamOn[i] = new CheckBox2();
            teamOn[i].setChecked(teams.hasTeam(team));

            // Each row shows the checkbox, a gap, the 16 by 16 team icon, a gap and the team name;
            // a separator follows each row.
            content.add(Ui.grid("....-",
                    teamOn[i],
                    Ui.gap(5),
                    Ui.centered(Ui.sized(new SizedLayout(iconProvider.getTeamIcon(team).getDrawable()), 16, 16)),
                    Ui.gap(5),
                    Ui.centered(new TextFieldBase(team.toString()))));

            // separator
            DirectionalPanel separator = new DirectionalPanel(Orientation.HORIZONTAL);
            content.add(separator);

        }
        
        // add apply action
        TeamSetupApply activated = new TeamSetupApply(this, teams, teamOn, finishedCallback);
        // The apply action is set last, after every checkbox exists.
        setActivatable(activated);

    }

}

/*
 * Builds a scrollable dialog with one row per nation, each row holding an enable checkbox and a
 * team dropdown, plus a header button that opens team setup. The checkbox and dropdown arrays are
 * indexed by nation index and are shared with TeamsButtonAction and ApplyAction, which call back
 * into saveTeams and fillTeamChoices here. fillTeamChoices reads the assignment into the dropdowns
 * and saveTeams writes them back. The team button saves first, opens TeamSetupDialog and reloads
 * the dropdowns when that finishes.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.model.IconProvider;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.rules.TeamAssignment;
import com.elrefen.app.core.model.rules.TeamMatch;
import com.elrefen.app.core.ui.Canvas;
import com.elvovex.lib.base.graphics.geometry.direction.Orientation;
import com.elvovex.lib.base.graphics.render.TextPainter;
import com.elvovex.lib.base.graphics.render.decorator.BorderDrawable;
import com.elvovex.lib.render.decorator.EmptyDrawable;
import com.elvovex.lib.render.decorator.GroupDrawable;
import com.elvovex.lib.render.decorator.SizedDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;
import com.elvovex.lib.a.b.a.a.a.layout.SizedLayout;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.base.ui.component.state.ButtonMode;

/**
 * Dialog to set up the nations and their teams.
 *
 */
public final class NationsAndTeamsDialog extends ToggleItem {
    
    public NationsAndTeamsDialog(CloseCallback closeCallback, IconProvider iconProvider, final TeamAssignment teams) {
        super(Messages.getMessage("NationsAndTeams[i18n]: Nations & Teams"));
       
        // nations & teams content
        BoxLayout content = Ui.box(4);
        ScrollBar scrollBar = new ScrollBar(content);
        // The content scrolls inside a fixed 600 by 380 area.
        setContent(Ui.sized(scrollBar, 600, 380));
        
        // nations and teams dropdowns
        final ComboBox[] teamIndex =  new ComboBox[teams.getGame().getNationCount()];
        // This array and the dropdown array above are both sized to the game's nation count, and
        // every later loop indexes them by nation index.
        final CheckBox2[] nationOn = new CheckBox2[teams.getGame().getNationCount()];
        
        // team setup
        BackgroundPanel headerBar = new BackgroundPanel(this, 4);
        content.add(headerBar);

        // The same horizontal panel serves as the row separator below; here it divides the header
        // bar from the nation list.
        content.add(new DirectionalPanel(Orientation.HORIZONTAL));
        
        headerBar.addHeader(Ui.fill());
                
        TextFieldBase header = new TextFieldBase(Messages.getMessage("TeamSetup[i18n]: Team Setup") + ": ");
        headerBar.add(Ui.centered(Ui.padded(header)));
        
        // teams
        IconButton teamsButton = new IconButton(Messages.getMessage("Teams[i18n]: Teams") + "...");
        teamsButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
        // The action keeps the same arrays, so saving and reloading from the team dialog act on
        // these very controls.
        TeamsButtonAction action = new TeamsButtonAction(this, teams, teamIndex, nationOn, iconProvider);
        teamsButton.setListener(action);
        headerBar.add(Ui.fixedWidth(teamsButton, 200));

        // add entries for each nation!
        BoxLayout centerPanel = Ui.box(2 * teams.getGame().getNationCount());
        content.add(centerPanel);
        
        for (int i = 0; i < teams.getGame().getNationCount(); i++) {
            Nation nation = teams.getGame().getNation(i);

            nationOn[i] = new CheckBox2();
            nationOn[i].setChecked(teams.isEnabled(i));

            // Capacity is the game's team count plus one, leaving room for the leading n/a entry;
            // fillTeamChoices adds the items later.
            teamIndex[i] = new ComboBox(teams.getGame().getTeamCount() + 1);

            // A row is locked when the nation is not playable, or when the match is a TeamMatch
            // that restricts this nation; saveTeams still writes locked rows back.
            if (!nation.isPlayable() || ((teams.getGame().getMatch() instanceof TeamMatch) && ((TeamMatch)(teams.getGame().getMatch())).isRestricted(nation))) {
                nationOn[i].setMode(ButtonMode.DISABLED);
                teamIndex[i].setMode(ButtonMode.DISABLED);
            } else {
                nationOn[i].setMode(ButtonMode.ENABLED);
                teamIndex[i].setMode(ButtonMode.ENABLED);
            }

            centerPanel.add(Ui.grid("....-.", nationOn[i], Ui.gap(5), Ui.centered(Ui.sized(new SizedLayout(new GroupDrawable(Canvas.background(), new BorderDrawable(new SizedDrawable(16, 16, iconProvider.getNationIcon(nation).getDrawable()), 1))), 18, 18)), Ui.gap(5), Ui.centered(new TextFieldBase(nation.toString())), Ui.fixedWidth(teamIndex[i], 200)));
            
            // separator
            DirectionalPanel separator = new DirectionalPanel(Orientation.HORIZONTAL);
            centerPanel.add(separator);
            
        }
        
        // Runs after the loop because it needs every dropdown to exist.
        fillTeamChoices(iconProvider, teams, teamIndex);

        // add apply action
        ApplyAction activated = new ApplyAction(this, teams, teamIndex, nationOn, closeCallback);
        setActivatable(activated);
        
    }
    
    /**
     * Copies each nation's checkbox into its enabled flag and maps the dropdown back to a team.
     * Index 0 (n/a) clears the assignment and index k picks the assignment's team k - 1, so item 3
     * assigns teams.getTeam(2). Both arrays need at least the game's nation count entries.
     */
    void saveTeams(TeamAssignment teams, ComboBox[] teamIndex, CheckBox2[] nationOn) {
        for (int i = 0; i < teams.getGame().getNationCount(); i++) {
            teams.setEnabled(i, nationOn[i].isChecked());
            if (teamIndex[i].getSelectedIndex() == 0) {
                teams.setAssignedTeam(i, null);
            } else {
                teams.setAssignedTeam(i, teams.getTeam(teamIndex[i].getSelectedIndex() - 1));
            }
        }
    }

    /**
     * Rebuilds every dropdown from scratch, so it can run again after team setup changes the
     * assignment's team list. Item 0 is n/a and selected by default, and team t becomes item t +
     * 1.
     */
    void fillTeamChoices(IconProvider iconProvider, TeamAssignment teams, ComboBox[] teamIndex) {
        for (int i = 0; i< teamIndex.length; i++) {
            ComboBox index = teamIndex[i];
            index.clearItems();
            index.addItem(Messages.getMessage("na[i18n]: n/a"), TextPainter.icon(EmptyDrawable.EMPTY, 16, 16));
            index.setSelectedIndex(0);
            for (int t = 0; t < teams.getTeamCount(); t++) {
                Team team = teams.getTeam(t);
                index.addItem(team.toString(), TextPainter.icon(iconProvider.getTeamIcon(team).getDrawable(), 16, 16));
                // Selects the item just added when it equals the nation's assigned team; if the
                // assigned team is not in the list, n/a stays selected.
                if ((teams.getAssignedTeam(i) != null) && (teams.getAssignedTeam(i).equals(team))) {
                    index.setSelectedIndex(index.getItemCount() - 1);
                }
            }
        }
    }

}

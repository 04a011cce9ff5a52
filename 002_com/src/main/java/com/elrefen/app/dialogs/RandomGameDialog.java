/*
 * Context menu with Start and Cancel that lets the player pick an objective and an AI difficulty
 * for a random game. The dropdown positions line up with the games list and with
 * AiLevel.getLevels(). RandomGameListener relies on that alignment to turn the chosen indexes back
 * into a Match and an AiLevel when Start is pressed.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.AppLocator;
import com.elrefen.app.core.client.config.GameConfig;
import com.elrefen.app.rules.Match;
import com.elrefen.app.rules.SupremacyGoal;
import com.elrefen.app.core.model.rules.TeamGoal;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.menu.ContextMenu;
import com.elvovex.lib.gear.game.setup.player.AiLevel;

import java.util.ArrayList;
import java.util.List;

public final class RandomGameDialog extends ContextMenu {

    public RandomGameDialog(final SelectionHandler callback) {
        // Start is option 0 and Cancel option 1; the listener acts only on option 0.
        super(Messages.getMessage("RandomGame[i18n]: Random Game"), new CharSequence[]{ Messages.getMessage("Start[i18n]: Start"), Messages.getMessage("Cancel[i18n]: Cancel") });

        BoxLayout content = Ui.box(6);
        setContent(Ui.sized(content, 380, 200));

        // Item i of the objective dropdown is games entry i, so the order here sets both the menu
        // order and which match gets chosen.
        final List games = new ArrayList(4);
        games.add(SupremacyGoal.create());
        games.add(TeamGoal.create());
        
        final ComboBox gameIndex = new ComboBox(games.size() + 1);
        for (int i = 0; i < games.size(); i++) {
            gameIndex.addItem(((Match)(games.get(i))).getName());
        }
        gameIndex.setSelectedIndex(0);
        
        // objective
        content.add(Ui.grid("..-.", Ui.spacer(8), Ui.centered(Ui.padded(new TextFieldBase(Messages.getMessage("Objective[i18n]: Objective")))), Ui.fill(), Ui.fixedWidth(gameIndex, 250)));
        
        // Difficulty ..
        final ComboBox difficultyIndex = new ComboBox(AiLevel.getLevels().length);
        for (int i = 0; i < AiLevel.getLevels().length; i++) {
            difficultyIndex.addItem(AiLevel.getLevels()[i].toString());
        }
        // The configured difficulty preselects the dropdown, or the default level if none is set.
        // Its ordinal is used directly as the item index, so it matches only while the levels are
        // listed in ordinal order.
        if (((GameConfig)AppLocator.getInstance().getComponent()).getDifficulty() != null) {
            difficultyIndex.setSelectedIndex(((GameConfig)AppLocator.getInstance().getComponent()).getDifficulty().ordinal());
        } else {
            difficultyIndex.setSelectedIndex(AiLevel.getDefault().ordinal());
        }
            
        content.add(Ui.grid("..-.", Ui.spacer(8), Ui.centered(Ui.padded(new TextFieldBase(Messages.getMessage("AIDifficulty[i18n]: AI Difficulty")))), Ui.fill(), Ui.fixedWidth(difficultyIndex, 250)));

        setSelectionListener(new RandomGameListener(this, games, gameIndex, difficultyIndex, callback));
    }
}

/*
 * Shows the rules for winning: a header with the match's own description, a fixed victory
 * condition text and the turn limit. The constructor lays out the three texts, and refresh fills
 * them from the current match and settings. Calling refresh again picks up later changes.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.client.session.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.ui.widget.InfoPanel;
import com.elrefen.app.core.ui.widget.InfoText;
import com.elrefen.app.core.ui.widget.LabeledText;
import com.elvovex.lib.base.graphics.geometry.direction.Orientation;
import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;

/**
 * Displays victory rules.
 * 
 *
 */
public class VictoryPanel extends BoxLayout {

    private Game game;

    private InfoText intro;
    private InfoText victoryText;
    private InfoText turnsText;

    /**
     * Constructs the panel.
     *
     * @param game the game.
     */
    public VictoryPanel(Game game) {
        super(Orientation.VERTICAL);
        this.game = game;

        // intro
        intro = new InfoText();
        // The intro is placed as a header inside a margined info panel, apart from the labeled
        // texts below.
        InfoPanel introInfo = new InfoPanel(Ui.margin(intro, 12, 12, 10, 10));
        addHeader(introInfo);

        // spacer
        add(Ui.vspace(7));

        // victory (gray text)
        victoryText = new InfoText(-8355712);
        add(new LabeledText(Messages.getMessage("Victory[i18n]: Victory"), victoryText));

        // spacer
        add(Ui.vspace(3));

        // turn limit
        turnsText = new InfoText(-8355712);
        add(new LabeledText(Messages.getMessage("MaximumTurns[i18n]: Maximum Turns"), turnsText));

        // fill panels
        refresh();
    }

    /**
     * Rebuilds all three texts from the game's current match and settings. The match description
     * is requested with a null first argument and the current locale.
     */
    public void refresh() {
        // intro
        intro.setText(((Game2)game.getGameModel()).getMatch().describe(null, LocaleContext.current()));

        // victory
        victoryText.setText(Messages.getMessage("VictoryETC[i18n]: Victory condition is reached if one or more players (or groups) reach 100 points. The game also ends if one or less players (or groups) are left alive."));

        // turn limit
        if (!((Game2)game.getGameModel()).getSettings().getTurns().getLimit().isUnlimited()) {
            // A limited game states its last turn, so a maximum of 200 gives a text ending the
            // game at turn 200; an unlimited game gets the no-limit text.
            turnsText.setText(Messages.format("TurnLimitXETC[i18n]: This game ends at turn {0} if no winner has been found.", ((Game2)game.getGameModel()).getSettings().getTurns().getLimit().getMaxTurns()));
        } else {
            turnsText.setText(Messages.getMessage("UnlimitedTurnsETC[i18n]: This game has no turn limits."));
        }
    }

}

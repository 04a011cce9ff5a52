/*
 * A setup section that offers a report action for a game. The constructor builds a vertical strip
 * holding one row: a framed Report Game caption and a Report button. The button's ReportGameAction
 * opens the games list controller with the session handle stored here. That handle comes only from
 * bindSetup, and until bindSetup is called the action passes null.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.game.GameSessionHandle;

public class GameReportPanel extends GameSetupBase {

    private final WeightedLinearLayout menu = UiFactory.newVerticalStripSized(4);
    /**
     * This is package-visible so that ReportGameAction can read it when the button fires.
     */
    GameSessionHandle listener;

    public GameReportPanel() {
        this(Environment.DEFAULT);
    }

    public GameReportPanel(ViewCache cache) {
        super(cache);

        // game report button
        Handle reportButton = new Handle(getContext().getHandleView(), Messages.translate("Report[i18n]: Report") + "...");
        reportButton.setListener(new ReportGameAction(this));

        // put label and button together
        menu.addChild(UiFactory.newSpannedRow("-.",
                UiFactory.newSplitLeft(
                        UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ReportGame[i18n]: Report Game") + ":"))),
                        12
                ),
                UiFactory.newScaledBorder(reportButton, 140))
        );
    }

    @Override
    public Component getView() {
        return menu;
    }

    @Override
    public void bindSetup(GameSessionHandle listener) {
        this.listener = listener;
    }
}

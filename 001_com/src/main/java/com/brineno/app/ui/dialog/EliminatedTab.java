package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.result.paging.TextLabel;

/**
 * Side page shown when the session's own nation has lost the game while the game goes on.
 * Written from its caller (PlayScreen).
 */
public class EliminatedTab extends TabPage {

    private GameSession context;

    private ColoredText message;

    public EliminatedTab(GameSession context, TabHost parent) {
        super(parent);

        this.context = context;

        WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
        message = new ColoredText();
        panel.addChild(message);
        panel.addWeighted(UiFactory.newCanvas());

        addTab(182, 0, 82, 90, new TextLabel(Messages.translate("GameOver[i18n]: Game Over"), panel));

        // filled at once: the screen shows this page without opening it first
        refresh();
    }

    @Override
    public void refresh() {
        Player player = (Player) context.getData();
        if (player != null) {
            message.setText(Messages.translateFormat("NationEliminatedX[i18n]: {0} has been eliminated.", Messages.translate(player.getNation().getName())));
        } else {
            message.setText(Messages.translate("GameOver[i18n]: Game Over"));
        }
    }

}

package com.elvovex.lib.gear.chess;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.chess.game.Color;

/**
 * Dropdown entry that asks which side to play and then starts a fresh game through
 * SideSelectionListener.
 */
class NewGameAction extends HandleAdapter {

    final ChessSettingsPanel view;

    NewGameAction(ChessSettingsPanel view) {
        this.view = view;
    }

    @Override
    public void start() {
        // ask which side the user wants to play
        CharSequence[] sides = new CharSequence[Color.getAll().length];
        // One option per Color value, in getAll() order, so the chosen index maps back to that
        // color.
        for (int i=0; i<Color.getAll().length; i++) {
            sides[i] = Color.getAll()[i].toString();
        }
        // The answer arrives asynchronously in SideSelectionListener.onResult with the chosen
        // option index.
        Alerts.showDialog(MessageType.INQUIRY, Messages.translate("NewGame[i18n]: New Game"), Messages.translate("NewGameWhichSideETC[i18n]: Which side to you want to play?"), new SideSelectionListener(this), sides);
    }
}

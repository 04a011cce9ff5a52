package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Asks the user to confirm joining a game and reports the answer to a GameActionListener:
 * Join is a confirm, Cancel or dismissing the dialog is a cancel.
 * Written from its caller (GameJoinView2.join), as the join counterpart of GameRefundController.
 */
public class GameJoinController implements AlertCallback {

    final GameActionListener handler;
    final Session session;
    final GameManager game;

    GameJoinController(GameActionListener handler, Session session, GameManager game) {
        this.handler = handler;
        this.session = session;
        this.game = game;
    }

    public static GameJoinController show(GameActionListener handler, Session session, GameManager game) {
        GameJoinController dialog = new GameJoinController(handler, session, game);
        Alerts.showDialog(
                MessageType.INQUIRY,
                Messages.translate("JoinGame[i18n]: Join Game"),
                Messages.translateFormat("JoinGameConfirmETC[i18n]: Do you want to join the game {0}?", game.getStats().getDisplayName(game.getAccount())),
                dialog,
                new CharSequence[] {
                        Messages.translate("Join[i18n]: Join"),
                        Messages.translate("Cancel[i18n]: Cancel")
                }
        );
        return dialog;
    }

    @Override
    public void onResult(int result) {
        // Result 0 is Join; any other choice cancels.
        if (result == 0) {
            handler.onConfirm();
        } else {
            handler.onCancel();
        }
    }

    @Override
    public void onDismiss() {
        handler.onCancel();
    }
}

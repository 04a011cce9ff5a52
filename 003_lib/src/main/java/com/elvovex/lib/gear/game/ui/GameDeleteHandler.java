/*
 * The default game delete view. Painting it shows a confirmation dialog with Delete and Cancel
 * choices, and GameDeleteConfirmListener handles the answer using the session, profile and
 * listener held here. loadGame has to run before paint, because the dialog text reads the
 * profile's plate.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Confirms and carries out deleting a game.
 *
 */
public class GameDeleteHandler extends GameDeleteBase {

    GameSession deleter;
    Profile game;

    /**
     * The controller sets this to a GameDeleteForwarder, and the delete result callbacks reach it
     * through their owner's owner.
     */
    GameDeleteResultListener listener;

    public GameDeleteHandler() {
        this(Environment.DEFAULT);
    }

    public GameDeleteHandler(ViewCache cache) {
        super(cache);
    }

    @Override
    public void setListener(GameDeleteResultListener listener) {
        this.listener = listener;
    }
    @Override
    public void paint(Widget widget, int width, int height) {
        // The blank line and the setup-fee refund note are appended only when the plate is in its
        // init state; otherwise the message adds nothing.
        Alerts.showDialog(
                MessageType.INQUIRY,
                Messages.translate("DeleteGame[i18n]: Delete Game"),
                Messages.translate("DeleteGameConfirmNonReversibleETC[i18n]: Do you really want to delete the game? This action is non-reversible." +
                        (this.game.getPlate().isInit() ? "\n\n" + Messages.translate("DeleteGameConfirmSetupRefunded[i18n]: {LINE}Note{/LINE}: game setup fees will be fully refunded if there were any.") : "")),
                new GameDeleteConfirmListener(this),
                new CharSequence[] {
                        Messages.translate("Delete[i18n]: Delete"),
                        Messages.translate("Cancel[i18n]: Cancel")
                }
        );
    }

    @Override
    public void loadGame(GameSession deleter, Profile game) {
        this.deleter = deleter;
        this.game = game;
    }
}

/*
 * Decides what happens when the user asks to leave a game from the refund panel. A game whose
 * plate is not live goes straight to the panel's refund. A live game that is rated, has product
 * ranks or has active opponents gets a failure notice that closes the panel when acknowledged,
 * unless its status kind is the ongoing-match kind. Any other live game gets a confirmation menu
 * whose Disjoin choice stays disabled until a confirm toggle is checked, and the menu's choice
 * leads back to refund or close.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.settings.Controllable;
import com.elvovex.lib.gear.competition.format.InfiniteSchedule;

/**
 * Handles listening to the disjoin action.
 */
class DisjoinListener implements Controllable {
    /**
     * Every branch reads its settings, context and listener from this panel, and both refund and
     * close go through it.
     */
    final GameRefundPanel refundPanel;

    DisjoinListener(GameRefundPanel refundPanel) {
        this.refundPanel = refundPanel;
    }

    @Override
    public void start() {
        // Only running (live) games go through the disjoin checks; any other game goes straight to refund.
        if (refundPanel.settings.getStats().getPlate().isLive()) {
            // rated, betting or wager games cannot be disjoined (except ongoing matches)
            if ((refundPanel.settings.getStats().getStatus().describe() != InfiniteSchedule.ongoingMatchKind) &&
                (refundPanel.settings.getStats().getStats().getPlayers().isRated() || refundPanel.settings.getStats().getStats().getOpponents().hasProductRanks() || refundPanel.settings.getStats().getStats().getOpponents().isActive())) {
                // tell user that we can't do this
                Alerts.showDialog(
                        MessageType.FAILURE,
                        Messages.translate("NoDisjoin[i18n]: No Disjoin"),
                        Messages.translate("NoDisjoinRatedBettingETC[i18n]: You cannot disjoin a rated or betting game."),
                        new DisjoinNoticeListener(this)
                );
            } else {
                // Live games that pass the rated, betting and wager check land here, as do ongoing
                // matches, which skip that check.
                String message = Messages.translate("DisjoinGameGeneralConfirmETC[i18n]: Do you really want to disjoin the game mid-progress? You might not be able to join again.");

                // create menu
                OptionMenu menu = new DisjoinDialog(
                        this,
                        refundPanel.getContext().getFontMetrics(),
                        Messages.translate("DisjoinGame[i18n]: Disjoin Game"),
                        new CharSequence[] {
                                Messages.translate("Disjoin[i18n]: Disjoin"),
                                Messages.translate("Cancel[i18n]: Cancel")
                        }
                );

                // create confirm disjoin choice as well
                Toggle toggle = new Toggle(refundPanel.getContext().getNotifier());
                // The updater gets both the menu and the toggle, so a release can read the toggle
                // state and set item 0 of this same menu.
                toggle.setListener(new DisjoinButtonUpdater(this, menu, toggle));

                // set content
                menu.setType(MessageType.INQUIRY);
                // The label is a grid 380 wide and 170 high. It holds the message column above a
                // row with the toggle, a spacer 5 wide and the confirm caption.
                menu.setLabel(UiFactory.newGrid(
                        UiFactory.newSpannedColumn(".-.",
                                UiFactory.newSplitLeft(new TextValue(refundPanel.getContext().getTicker(), message), 4),
                                UiFactory.newCanvas(),
                                UiFactory.newSpannedRow("...",
                                        toggle,
                                        UiFactory.newCanvasWidth(5),
                                        UiFactory.newCellMiddleLeft(new TextValue(refundPanel.getContext().getTicker(), Messages.translate("ConfirmDisjoin[i18n]: Confirm Disjoin")))
                                )
                        ),
                        380, 170)
                );
                // Disjoin starts disabled, so the user must check the toggle before item 0 can be
                // chosen.
                menu.setItemState(0, Enablement.DISABLED);
                // Index 0 means Disjoin and index 1 means Cancel, matching the order of the
                // choices array above.
                menu.setListener(new DisjoinChoiceListener(this, menu));

                // show menu
                UiFactory.getCurrent().draw(menu);
            }
        } else {
            // A game that is not live skips every check and the confirmation, and is refunded at
            // once.
            refundPanel.refund();
        }
    }

    /**
     * A reset closes the panel through its listener, the same outcome as cancel.
     */
    @Override
    public void onReset() {
        refundPanel.listener.onClose();
    }
}

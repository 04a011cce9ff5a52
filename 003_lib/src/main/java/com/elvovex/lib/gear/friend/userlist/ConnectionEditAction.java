/*
 * Opens the edit dialog for the connection shown in a ConnectionPanel. The dialog holds a question
 * text, an optional gift row, and a menu with Remove, Block and Cancel choices. The gift row is
 * built only while the panel's allowGift flag is set, and its handle runs GiftAction. The chosen
 * option goes to RemoveBlockChoiceListener, which maps indices in the order of the label array set
 * here. The panel's connection and listener must already be set, because both listeners read them
 * when they fire.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

class ConnectionEditAction implements Action3 {

    final ConnectionPanel panel;

    ConnectionEditAction(ConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void perform() {
        // the layout of the dialog //
        WeightedLinearLayout contents = UiFactory.newVerticalStripSized(4);
        contents.addChild(new TextValue(panel.getContext().getTicker(), Messages.translate("RemoveOrBlockUserETC[i18n]: Do you want to remove or block the user?")));
        // The weighted empty canvas takes up the remaining space between the question and any gift
        // row.
        contents.addWeighted(UiFactory.newCanvas());

        // gifts option //
        if (panel.allowGift) {
            Handle giftHandle = new Handle(panel.getContext().getHandleView(), Messages.translate("Gift[i18n]: Gift") + "...");
            giftHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
            giftHandle.setListener(new GiftAction(this));

            TextBox giftRow = new TextBox(panel.getContext().getLocale(), Messages.translate("GivePresent[i18n]: Give Present")
                , UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(panel.getContext().getTicker(), Messages.translate("PurchaseAGift[i18n]: Purchase a Gift") + ":")))
                , 8), UiFactory.newRelativeWidth(giftHandle, 140)));

            // Added after the filler canvas, so the gift row comes last in the strip.
            contents.addChild(giftRow);
        }

        // the dialog itself //
        OptionMenu dialog = new OptionMenu(panel.getContext().getFontMetrics());
        dialog.setTitle(Messages.translate("RemoveOrBlock[i18n]: Remove or Block?"));
        // The content strip is placed in a 440 by 220 grid, which becomes the dialog body.
        dialog.setLabel(UiFactory.newGrid(contents, 440, 220));
        // The label order fixes the option index the listener receives: 0 is Remove, 1 is Block
        // and 2 is Cancel. Reordering these labels changes what each button does.
        dialog.setLabels(new CharSequence[] {Messages.translate("Remove[i18n]: Remove"), Messages.translate("Block[i18n]: Block"), Messages.translate("Cancel[i18n]: Cancel")});
        dialog.setListener(new RemoveBlockChoiceListener(this, dialog));
        UiFactory.getCurrent().draw(dialog);
    }

}

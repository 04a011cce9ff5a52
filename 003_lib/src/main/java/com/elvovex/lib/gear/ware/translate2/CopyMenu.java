/*
 * Builds and shows a context menu for copying or translating the text of a GUI component.
 * createPopup wraps a component in a CopyPopup, whose gesture callback calls showCopyMenu with the
 * gesture position. showCopyMenu pulls text from a Button or a TextWidget, adds one or two copy
 * items and one translate item per translation type, then draws the popup relative to the
 * component's absolute position.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.TextFormat;
import com.elvovex.lib.gear.ware.translate.TranslationType;
import com.elvovex.lib.gear.ware.translate.TypedTranslator;

public final class CopyMenu {

    public static Component createPopup(Component component) {
        return new CopyPopup(component);
    }

    /**
     * The offsets are added to the component's absolute coordinates to place the popup. A
     * component that is neither a Button nor a TextWidget yields no text, so only a warning is
     * logged and no menu appears.
     */
    public static void showCopyMenu(Component component, int offsetX, int offsetY) {
        String copyText = null;
        String copyCode = null;
        // For a Button, the TEXT-formatted image is what gets copied and translated, while the raw
        // getText value feeds the separate with-code item.
        if (component instanceof Button) {
            copyText = ((Button) component).getImage().format(TextFormat.TEXT);
            copyCode = ((Button) component).getImage().getText();
        } else if (component instanceof TextWidget) {
            // String concatenation turns a null text into the four-character string "null", so a
            // TextWidget always produces non-null copyText and reaches the menu.
            copyText = "" + ((TextWidget) component).getText();
        }

        if (copyText != null) {

            // create menu
            ItemGroup menu = new ItemGroup(10);

            // menu
            menu.add(new Item(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"), '\u0010').withAction(new CopyTextAction(copyText)));
            // The with-code item appears only for Buttons, because copyCode stays null on every
            // other path.
            if (copyCode != null) menu.add(new Item(Messages.translate("CopyToClipboardWithCode[i18n]: Copy to Clipboard (with Code)")).withAction(new CopyCodeAction(copyCode)));

            menu.addSeparator();
            // Each translate item captures its own type and the same copyText, so picking an item
            // translates exactly the text shown when the menu opened.
            for (int i=0; i<TypedTranslator.getTypes().length; i++) {
                TranslationType t = TypedTranslator.getTypes()[i];
                menu.add(new Item(Messages.translateFormat("TranslateX[i18n]: Translate: {0}", t.toString())).withAction(new TranslateAction(t, copyText)));
            }

            // show
            component.draw(new PopupMenu2().setListener(menu), component.getAbsoluteX() + offsetX, component.getAbsoluteY() + offsetY);
        } else {
            // Reached for any component type not handled above.
            Log.warn("Cannot obtain text from GUI component \"" + component + "\".");
        }
    }

}

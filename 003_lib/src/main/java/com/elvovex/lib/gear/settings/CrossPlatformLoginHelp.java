/*
 * Builds a help popup explaining how to use one account on several devices, and draws it into the
 * given parent widget. A single static method does all the work. It assembles translated rich
 * text, wraps it in a button, a framed panel and a width cap, places that in a menu, and hands the
 * menu to the parent.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;

public final class CrossPlatformLoginHelp {

    public static void addLoginHelp(Widget parent) {
        // The text has a heading line, a dot-numbered list of four translated steps and a closing
        // sentence. Each string goes through Messages.translate, so the key before the colon
        // selects the localized text.
        RichText text = RichText.create(4)
                .addText("{LINE}" + Messages.translate("LoginCrossPlatform[i18n]: Login Cross-Platform") + ":{/LINE}")
                .addList(new String[] {
                        Messages.translate("LoginCrossPlatformPoint01ETC[i18n]: login to the game."),
                        Messages.translate("LoginCrossPlatformPoint02ETC[i18n]: click the account button in the top/right corner."),
                        Messages.translate("LoginCrossPlatformPoint03ETC[i18n]: selected the cog button on the bottom/left."),
                        Messages.translate("LoginCrossPlatformPoint04ETC[i18n]: set a password and take note of the \"Login Username\".")
                }, ListType.NUMBER, ListNumbering.DOT)
                .addText(Messages.translate("LoginCrossPlatformFinalETC[i18n]: Use the \"Login Username\" and your new password to login on any other device."));
        Menu menu = new Menu();
        // The framed content is capped at a width of 300 before it is set as the menu's content.
        menu.setContent(UiFactory.newCappedWidth(new FramedPanel(new Button(text)), 300));
        parent.draw(menu);
    }
}

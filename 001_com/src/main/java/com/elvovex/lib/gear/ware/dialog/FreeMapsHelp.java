/*
 * Draws a small help menu that explains, as a numbered two-step list, how to reach the free maps.
 * addFreeMapsHelp builds the rich-text document, frames it, caps its width at 300 and gives the
 * menu to the widget to draw.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.app.ui.dropdown.Button;

public final class FreeMapsHelp {

    
    // static
    
    public static void addFreeMapsHelp(Widget visitor) {
    	// The heading sits between {LINE} and {/LINE} tags. The steps are numbered, with a dot
    	// after each number.
    	RichText document = RichText.create(4)
    		.addText("{LINE}" + Messages.translate("FREEMaps[i18n]: FREE Maps") + ":{/LINE}")
    		.addList(new String[] {
    			Messages.translate("FREEMapsPoint01ETC[i18n]: go to \"Maps & Modding\"."),
    			Messages.translate("FREEMapsPoint02ETC[i18n]: select the button for FREE maps.")
			}, ListType.NUMBER, ListNumbering.DOT);
    	Menu freeScroll = new Menu();
    	freeScroll.setContent(UiFactory.newCappedWidth(new FramedPanel(new Button(document)), 300));
    	visitor.draw(freeScroll);
    }

}

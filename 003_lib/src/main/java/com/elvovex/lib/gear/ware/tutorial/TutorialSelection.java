/*
 * Tutorial painter holding one button titled with the translated selection text; paint draws that
 * button and ignores the width and height it gets.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;

public class TutorialSelection extends Tutorial {

	private final TutorialIcon icon;
	private final Button list;

	public TutorialSelection(ViewCache viewCache, TutorialIcon icon) {
		super(viewCache);
		this.icon = icon;
		
		// the button
		this.list = new Button(getContext().getLayoutMetrics());
		list.setTitle(Messages.translate("TutorialSelection[i18n]: Tutorial Selection"));
	}

	@Override
	public void paint(Widget g, int width, int height) {
		g.draw(list);
	}
	
}

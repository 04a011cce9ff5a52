/*
 * Radio group that refreshes every page except the selected one on each update.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.base.gui.toolkit.style.control.Style;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chat.ui.ChatPanel;

class TabDeselector extends RadioGroup {

	final GameScreen screen;

	TabDeselector(GameScreen menu, Style w) {
		super(w);
		screen = menu;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		int selection = this.getSelectedIndex();
		for (int i = 0; i < this.getChildCount(); i++) {
			if (i != selection) {
				// Every child must be a ChatPanel; if the selected index matches no child, all of
				// them are refreshed.
				ChatPanel child = (ChatPanel)this.getChild(i);
				child.refresh();
			}
		}
	}
}

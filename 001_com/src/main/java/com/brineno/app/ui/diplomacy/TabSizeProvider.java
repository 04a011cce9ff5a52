/*
 * Sizes the tab area from the current screen width. At 800 or more it is 773 wide and min(600,
 * screen height - 22) high, so a 700-high screen gives 600 and a 500-high one gives 478. Narrower
 * screens get a fixed 483 by 778.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.SizeRule;
import com.elvovex.lib.math.MathUtil;

class TabSizeProvider implements SizeRule {

	final TabbedDialog dialog;
	
	TabSizeProvider(TabbedDialog dialog) {
		 this.dialog = dialog;
	}

	@Override
	public int getWidth(Component tabLayout) {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			return 773;
		} else {
			return 483;
		}
	}

	@Override
	public int getHeight(Component tabLayout) {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			return MathUtil.min(600, UiFactory.getCurrent().getHeight() - 22);
		} else {
			return 778;
		}
	}
}

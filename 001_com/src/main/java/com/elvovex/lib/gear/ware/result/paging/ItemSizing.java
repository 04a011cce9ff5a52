/*
 * Gives the fixed size of the result page content from the current UI width: at 800 or more it is
 * 740 by 420, below that 520 by 600, so narrow screens get a taller box.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.Size;

public class ItemSizing implements Size {

	final ResultPageView owner;

	public ItemSizing(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public int getWidth() {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			return 740;
		} else {
			return 520;
		}
	}

	@Override
	public int getHeight() {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			return 420;
		} else {
			return 600;
		}
	}

}

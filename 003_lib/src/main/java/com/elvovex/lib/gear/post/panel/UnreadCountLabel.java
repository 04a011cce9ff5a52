package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;

/**
 * Shows the number of characters of the current draft (after the "[#]: " label of the post row);
 * the text is set again only when the count changes.
 * <p>
 * Written from its caller (WallPostPanel), in the manner of LatestUsersField beside it.
 */
class UnreadCountLabel extends TextValue {

	/**
	 * -1 never equals a real count, so the first update always sets the text.
	 */
	private int lastCount = -1;
	final MultiLineEdit textField;
	final WallPostPanel panel;

	UnreadCountLabel(WallPostPanel panel, Ticker view, MultiLineEdit textField) {
		super(view);
		this.panel = panel;
		this.textField = textField;
	}

	@Override
	public void update(Clock clock) {
		CharSequence text = textField.getText();
		int count = (text != null) ? text.length() : 0;
		if (count != lastCount) {
			lastCount = count;
			setText(String.valueOf(count));
		}
		super.update(clock);
	}

}

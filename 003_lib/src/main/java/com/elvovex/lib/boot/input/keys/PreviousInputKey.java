/*
 * Help text always shows the Tab and Shift icons, whatever the bound key; matching still uses the
 * bound key and the Shift flag.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class PreviousInputKey extends KeyCommand {

	PreviousInputKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	public String getKeysText() {
		return StringUtil.iconKey(Key.TAB) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT);	
	}

	@Override
	public void execute() {
	}
}

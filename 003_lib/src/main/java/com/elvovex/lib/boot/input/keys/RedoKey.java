/*
 * Help text lists two shortcuts, Control plus Z plus Shift or Control plus Y, though matching
 * checks only the one bound key and its modifier flags.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class RedoKey extends KeyCommand {

	RedoKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	public String getKeysText() {
		return StringUtil.iconKey(Key.CONTROL_LEFT) + "+" + StringUtil.iconKey(Key.Z) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT) + "/" + StringUtil.iconKey(Key.CONTROL_LEFT) + "+" + StringUtil.iconKey(Key.Y);
	}

	@Override
	public void execute() {
	}

}

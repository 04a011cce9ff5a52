/*
 * A key command whose help text always shows Control, C and Shift icons joined by plus signs,
 * without translating C through the active key map.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class CopyAllKey extends KeyCommand {

	CopyAllKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	public String getKeysText() {
		return StringUtil.iconKey(Key.CONTROL_LEFT) + "+" + StringUtil.iconKey(Key.C) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT);
	}

	@Override
	public void execute() {
	}

}

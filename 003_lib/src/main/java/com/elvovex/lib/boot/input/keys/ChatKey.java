/*
 * A key command whose help text always shows the Enter icon and the fixed name ENTER, whatever key
 * it was bound with.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class ChatKey extends KeyCommand {

	ChatKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	public String getKeysText() {
		return StringUtil.iconKey(Key.ENTER);
	}
	
	public String getKeysName() {
		return "ENTER";
	}
	
	@Override
	public void execute() {
	}

}

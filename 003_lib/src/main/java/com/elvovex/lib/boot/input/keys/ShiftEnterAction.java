/*
 * Key command with an empty execute that supplies its own key labels: the icon text shows Enter
 * then left Shift, and the name reads SHIFT+ENTER.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class ShiftEnterAction extends KeyCommand {

	ShiftEnterAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	@Override
	public String getKeysText() {
		return StringUtil.iconKey(Key.ENTER) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT);
	}

	@Override
	public String getKeysName() {
		return "SHIFT+ENTER";
	}
	
	public void execute() {
	}
	

}

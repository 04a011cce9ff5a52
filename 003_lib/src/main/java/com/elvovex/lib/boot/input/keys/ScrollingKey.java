/*
 * A key command shown in help as the letter scroll keys and the arrows. Only the text is
 * overridden, so matching still depends on the bound key.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class ScrollingKey extends KeyCommand {

	ScrollingKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	@Override
	public String getKeysText() {
		// Letter icons are translated through ActiveKeyMap at call time, so a remapped layout
		// shows its own keys; the arrow icons are never translated.
		return 	    	  StringUtil.iconKey(ActiveKeyMap.translate(Key.A)) 
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.S))
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.D))
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.W)) + "/" 
						+ StringUtil.iconKey(Key.ARROW_LEFT) 
						+ StringUtil.iconKey(Key.ARROW_RIGHT)  
						+ StringUtil.iconKey(Key.ARROW_UP) 
						+ StringUtil.iconKey(Key.ARROW_DOWN);
	}

	@Override
	public String getKeysName() {
		return "ASDW/◄►";
	}

	@Override
	public void execute() {
	}

}

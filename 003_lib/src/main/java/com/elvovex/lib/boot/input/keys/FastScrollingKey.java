/*
 * A key command shown in help as the scroll keys plus Shift. Only the text is overridden, so
 * matching still uses the bound key and the Shift flag.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

class FastScrollingKey extends KeyCommand {

	FastScrollingKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}

	@Override
	public String getKeysText() {
		// Letter icons go through ActiveKeyMap, so a remapped layout shows its own keys, while
		// arrows and Shift stay fixed; with no active map the letters show as A, S, D and W.
		return 	    	  StringUtil.iconKey(ActiveKeyMap.translate(Key.A)) 
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.S))
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.D))
						+ StringUtil.iconKey(ActiveKeyMap.translate(Key.W)) + "/" 
						+ StringUtil.iconKey(Key.ARROW_LEFT) 
						+ StringUtil.iconKey(Key.ARROW_RIGHT)  
						+ StringUtil.iconKey(Key.ARROW_UP) 
						+ StringUtil.iconKey(Key.ARROW_DOWN) + "+"
						+ StringUtil.iconKey(Key.SHIFT_LEFT);
	}

	@Override
    public String getKeysName() {
        return "ASDW/◄► + SHIFT";
    }

	@Override
	public void execute() {
	}

}

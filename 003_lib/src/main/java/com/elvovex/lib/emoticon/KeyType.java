/*
 * Lists the mouse and touch input kinds, each with a code string that serves both as the lookup
 * key and as the message key for its translated label. The order matters: PanelLayout builds
 * panels and looks them up by ordinal.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum KeyType {

	MOUSE("mouse"),
	
	MOUSE_ZOOM("mouse-zoom"),
	
	MOUSE_DRAG_1("mouse-drag-1"),

	MOUSE_PUSH_1("mouse-push-1"),

	MOUSE_PUSH_1X1("mouse-push-1x1"),
	
	MOUSE_PUSH_1X2("mouse-push-1x2"),

	MOUSE_PUSH_1X3("mouse-push-1x3"),
	
	MOUSE_DRAG_2("mouse-drag-2"),

	MOUSE_PUSH_2("mouse-push-2"),

	MOUSE_PUSH_2X1("mouse-push-2x1"),
	
	MOUSE_PUSH_2X2("mouse-push-2x2"),
	
	
	TOUCH("touch"),
	
	TOUCH_ZOOM("touch-zoom"),
	
	TOUCH_DRAG_1("touch-drag-1"),

	TOUCH_PUSH_1("touch-push-1"),

	TOUCH_PUSH_1X1("touch-push-1x1"),
	
	TOUCH_PUSH_1X2("touch-push-1x2"),

	TOUCH_PUSH_1X3("touch-push-1x3"),

	TOUCH_LONG("touch-long"),
	
	TOUCH_DRAG_2("touch-drag-2"),

	TOUCH_PUSH_2("touch-push-2"),

	TOUCH_PUSH_2X1("touch-push-2x1"),

	TOUCH_PUSH_2X2("touch-push-2x2");
	
	
	/**
	 * Cached once so getValues does not clone the array on each call. Callers share this array and
	 * must not write to it.
	 */
	private static final KeyType[] VALUES = KeyType.values();
	
	
	final String code;
	
	final String label;
	
	private KeyType(String code) {
		this.code = code;
		
		this.label = code;
	}

	public static KeyType[] getValues() {
		return VALUES;
	}
	
	public String getCode() {
		return code;
	}
	
	/**
	 * Linear search over all 23 values. It returns null for an unknown or null code.
	 */
	public static KeyType fromCode(String code) {
		for (int i=0; i<getValues().length; i++) {
			if (getValues()[i].getCode().equals(code)) {
				return getValues()[i];
			}
		}
		return null; 
	}

	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}
	
}

/*
 * Blend modes passed to Painter.setBlendType; index mirrors each constant's ordinal.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

public enum Blend {
	DEF, DEF_PMUL_ALPHA_DISABLED, NEW, MUL, ADD, ADD_COLOR, ADD_SHADE;
	
	public final int index = ordinal();

	private static final Blend[] VALUES = values();
}

/*
 * Shader choices for Painter.setShader; all() returns one cached array on every call, not a fresh
 * copy.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

public enum Shader {
	DEF, DEF_PMUL_ALPHA_DISABLED, MON, MON_FULL, SAT, SAT_FULL, RIM, SDF, SDF_BOLD, SDF_LINE, SDF_BLUR, CDF, CDF_BOLD, CDF_LINE, CDF_BLUR, MDF;
	
	public final int index = ordinal();
	
	private static final Shader[] VALUES = values();
	
	public static Shader[] all() {
		return VALUES;
	}
	
}

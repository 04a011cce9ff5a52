package com.elvovex.lib.boot.app;

/**
 * Launch method is what files are launched and how.
 */
public enum LaunchMethod {

	/**
	 * EnumSwitchMaps assigns these constants the case numbers 1, 2 and 3.
	 */
	JAREXE,
	
	@Deprecated
	GETDOWN,
	
	GETDOWN_NT,
	
}

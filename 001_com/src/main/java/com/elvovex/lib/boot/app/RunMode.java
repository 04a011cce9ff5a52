package com.elvovex.lib.boot.app;

/**
 * EnumSwitchMaps assigns LOCAL 1 and LOCAL_IDE 2.
 */
public enum RunMode {

	/**
	 * Regular deployment on a local machine.
	 */
	LOCAL,

	/**
	 * Run within an IDE.
	 */
	LOCAL_IDE,

}

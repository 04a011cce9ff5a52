package com.elvovex.lib.ui.menu;

/**
 * Empty class with no members.
 */
class MenuStub {
	
}

/*
 * Declares an empty package-private class with no members.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

class ToolMarker {

	
	
}

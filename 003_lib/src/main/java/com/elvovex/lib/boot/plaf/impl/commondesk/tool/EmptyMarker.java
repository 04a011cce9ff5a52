/*
 * A package-private class with no members, holding no state.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

class EmptyMarker {
	
}

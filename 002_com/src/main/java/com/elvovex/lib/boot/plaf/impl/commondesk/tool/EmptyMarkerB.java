/*
 * Package-private class with no members, fields or methods.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

class EmptyMarkerB {
	
}

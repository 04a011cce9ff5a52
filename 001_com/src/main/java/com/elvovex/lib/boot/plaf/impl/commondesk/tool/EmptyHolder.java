/*
 * Declares a package-private class with no members or behaviour.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

class EmptyHolder {
	// nothing
}

/*
 * Declares an empty package-private class with no members.
 */
package com.elvovex.lib.gear.ai;

class AiPackageMarker {
	
}

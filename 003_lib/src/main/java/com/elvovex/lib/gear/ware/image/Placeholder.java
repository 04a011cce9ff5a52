/*
 * Empty package-private class with no members or behavior.
 */
package com.elvovex.lib.gear.ware.image;

class Placeholder {
	
}

/*
 * Empty package-private class with no members or behaviour.
 */
package com.elvovex.lib.ui.buttons;

class Placeholder2 {
	
}

/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.elvovex.lib.app.ui.dropdown;

class Spacer {
	
}

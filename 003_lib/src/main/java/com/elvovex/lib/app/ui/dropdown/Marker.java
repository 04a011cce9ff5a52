/*
 * Declares an empty package-private class with no members.
 */
package com.elvovex.lib.app.ui.dropdown;

class Marker {
}

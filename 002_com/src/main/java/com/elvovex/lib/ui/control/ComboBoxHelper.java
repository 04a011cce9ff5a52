/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.elvovex.lib.ui.control;

class ComboBoxHelper {

}

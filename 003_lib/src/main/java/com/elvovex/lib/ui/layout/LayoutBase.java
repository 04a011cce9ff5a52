/*
 * Declares a package-private class with no members.
 */
package com.elvovex.lib.ui.layout;

class LayoutBase {

}

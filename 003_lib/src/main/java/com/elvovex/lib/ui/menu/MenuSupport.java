/*
 * Empty package-private class with no members; nothing here runs.
 */
package com.elvovex.lib.ui.menu;

class MenuSupport {

}

/*
 * Package-private class with no fields or methods.
 */
package com.elvovex.lib.ui.control;

class PopupButtonAccess {
}

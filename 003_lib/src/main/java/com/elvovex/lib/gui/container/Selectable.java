package com.elvovex.lib.gui.container;

/**
 * A control that supports selection such as a menu item that can be selected or deselected.
 */
public interface Selectable extends Widget {

}

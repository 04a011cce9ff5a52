package com.elvovex.lib.gui.container;

/**
 * A control is an element and takes in user input.
 */
public interface Control extends Widget {

}

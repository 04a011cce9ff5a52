package com.elvovex.lib.gui.container;

/**
 * An action control is a control that can trigger an action (such as clicking a button).
 */
public interface ActionControl extends Control {

}

package com.elvovex.lib.ui.menu;

/**
 * Toggle listener.
 */
public interface ToggleListener extends Activatable {
}

package com.brineno.app.ui.dialog;

/**
 * Adds nothing to PanelListener; both DemolishPanel buttons end in its perform().
 */
public interface DemolishListener extends PanelListener {
}

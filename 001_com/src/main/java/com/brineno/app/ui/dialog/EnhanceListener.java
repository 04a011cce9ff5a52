/*
 * Adds no members to PanelListener; no file here uses it.
 */
package com.brineno.app.ui.dialog;

public interface EnhanceListener extends PanelListener {
}

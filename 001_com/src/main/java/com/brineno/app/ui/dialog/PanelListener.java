/*
 * Adds no members to Callback; it only gives that type a name in this package.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.Callback;

public interface PanelListener extends Callback {
}

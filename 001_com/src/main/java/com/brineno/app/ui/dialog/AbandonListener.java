/*
 * Callback for AbandonDialog: onAbandon receives the confirmed settlement, and the inherited
 * perform is what Cancel calls.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface AbandonListener extends PanelListener {
  public void onAbandon(Snapshot settlement);
}

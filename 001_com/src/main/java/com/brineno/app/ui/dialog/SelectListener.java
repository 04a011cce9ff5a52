/*
 * Receives the estate from InfoPanel's button, and close events through PanelListener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.data.Estate;

public interface SelectListener extends PanelListener {

  public void select(Estate selection);
  
}

/*
 * Build dialog callback: onBuilt after an estate is placed, perform on close.
 */
package com.brineno.app.ui.dialog;

public interface BuildCallback extends PanelListener {

  public void onBuilt();
  
}

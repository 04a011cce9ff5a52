/*
 * Single-method callback for a refresh notice; GameEditorModel.setRefreshListener accepts one.
 */
package com.elvovex.lib.gear.event.ui;

public interface RefreshListener3 {

  public void onRefresh();
  
}

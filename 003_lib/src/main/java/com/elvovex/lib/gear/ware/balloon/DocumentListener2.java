package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Single-method callback that receives a Work document through onDocumentChanged.
 */
public interface DocumentListener2 {
  
  public void onDocumentChanged(Work document);

}

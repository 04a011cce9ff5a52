package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Single-method callback handed a Work document; EditorToolBase tools accept one.
 */
public interface DocumentChangeListener {
  
  public void onDocumentEdited(Work document);

}

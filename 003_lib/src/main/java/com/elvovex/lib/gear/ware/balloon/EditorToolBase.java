package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Abstract painter registered under TYPE for resolving editor tools; subclasses accept a
 * DocumentChangeListener and implement apply, which receives a document and a playing flag.
 */
public abstract class EditorToolBase extends Painter {
  
  public static final ViewKey TYPE = new EditorToolType();
  
  protected EditorToolBase(ViewCache cache) {
    super(cache);
  }
  
  public abstract void setChangeListener(DocumentChangeListener listener);
  
  public abstract void apply(Work document, boolean playing);
  
}

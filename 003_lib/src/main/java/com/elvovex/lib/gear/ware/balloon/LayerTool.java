/*
 * An abstract view host that receives a draw controller and a layer track through two abstract
 * methods, and shares a static view key that holds a layer panel factory.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class LayerTool extends ViewHost {

  public static final ViewKey FACTORY = new LayerPanelFactory(); 
  
  protected LayerTool(ViewCache cache) {
    super(cache);
  }
  
  public abstract void applyController(DrawController controller);
  
  public abstract void applyLayer(Track layer);
  
}

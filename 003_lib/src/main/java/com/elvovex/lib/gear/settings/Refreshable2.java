package com.elvovex.lib.gear.settings;

// refreshable settings item
public interface Refreshable2 {
   /**
    * Called to redraw a settings item after its data changed.
    */
   public void refresh();

}

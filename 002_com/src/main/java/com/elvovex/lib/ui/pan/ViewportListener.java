package com.elvovex.lib.ui.pan;

public interface ViewportListener {

  /**
   * Called whenever the viewport is dragged or scrolled.
   * 
   * @param x the x offset of the viewport  
   * @param y the y offset of the viewport
   * @param width the width of viewport
   * @param height the height of viewport
   */
  void onViewportChanged(int x, int y, int width, int height);

}

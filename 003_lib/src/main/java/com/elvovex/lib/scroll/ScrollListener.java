/*
 * Receives the scrolled content's visible offset and viewport size after scrolling.
 */
package com.elvovex.lib.scroll;

public interface ScrollListener {
  void setViewport(int x, int y, int width, int height);
}

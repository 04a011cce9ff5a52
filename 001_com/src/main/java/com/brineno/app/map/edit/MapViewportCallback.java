package com.brineno.app.map.edit;

/** A callback interface for viewport variables. */
public interface MapViewportCallback extends MapTouchListener {
  /**
   * Report the viewport position and size, as fractions of the scrollable
   * content in each axis.
   */
  void onViewportChanged(float x, float y, float width, float height);

  /**
   * Report the zoom factor of the map and the focus position of the zoom view.
   */
  void onZoomChanged(float zoom, float x, float y);
}

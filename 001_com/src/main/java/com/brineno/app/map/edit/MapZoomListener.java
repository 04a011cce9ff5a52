package com.brineno.app.map.edit;

import com.elvovex.lib.core.layout.widget.view.ZoomListener;

class MapZoomListener implements ZoomListener {
  final MapScroller scroller;
  final MapViewportCallback callback;

  MapZoomListener(MapScroller scroller, MapViewportCallback callback) {
    this.scroller = scroller;
    this.callback = callback;
  }

  @Override
  public void onZoom(float scale) {
    // Forwards the new scale together with the current zoom focus point, matching the initial
    // report made by the scroller.
    callback.onZoomChanged(scale, scroller.zoomView.getFocusX(), scroller.zoomView.getFocusY());
  }
}

package com.brineno.app.map.edit;

import com.elvovex.lib.ui.layout.ZoomListener;

class MapZoomListener implements ZoomListener {
  final MapScroller scroller;
  final MapViewportCallback callback;

  MapZoomListener(MapScroller scroller, MapViewportCallback callback) {
    this.scroller = scroller;
    this.callback = callback;
  }

  @Override
  public void onZoomChanged(float scale) {
    // Forwards the new scale together with the view's per-axis scale factors, matching the initial
    // report made by the scroller.
    callback.onZoomChanged(scale, scroller.zoomView.getScaleX(), scroller.zoomView.getScaleY());
  }
}

/*
 * Turns the scroller's pixel viewport reports into fractions of the scrolled content and passes
 * them to the callback.
 */
package com.brineno.app.map.edit;

import com.elvovex.lib.scroll.ScrollListener2;

class MapViewportListener implements ScrollListener2 {
  final MapScroller scroller;
  final MapViewportCallback callback;

  MapViewportListener(MapScroller scroller, MapViewportCallback callback) {
    this.scroller = scroller;
    this.callback = callback;
  }

  @Override
  public void onViewportChanged(int x, int y, int width, int height) {
    // report viewport position/size as fractions of current scrollable
    // content size
    if (callback != null) {
      // The content size is read again at each report, so zoom changes are reflected; for example,
      // x 400 over content 1600 wide reports 0.25.
      int contentWidth = scroller.getChildWidget().getWidth();
      int contentHeight = scroller.getChildWidget().getHeight();
      callback.onViewportChanged(
          (float)x / contentWidth, (float)y / contentHeight,
          (float)width / contentWidth, (float)height / contentHeight);
    }
  }
}

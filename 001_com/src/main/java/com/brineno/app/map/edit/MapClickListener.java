package com.brineno.app.map.edit;

import com.brineno.app.map.Province;
import com.elvovex.lib.gear.ware.tutorial.PointEvent;
import com.elvovex.lib.gear.ware.tutorial.StageAdapter;

class MapClickListener extends StageAdapter<PointEvent> {
  final MapScroller scroller;

  MapClickListener(MapScroller scroller) {
    this.scroller = scroller;
  }

  @Override
  public void onStart(PointEvent e) {
    // The province may be null for a click off the map; it is passed through to focus unchanged.
    Province target = scroller.renderer.getProvinceAt(e.getX(), e.getY());
    scroller.focus(target, true);
  }
}

package com.brineno.app.map.edit;

import com.brineno.app.map.Province;
import com.elvovex.lib.gear.ware.tutorial.FixedDimension;
import com.elvovex.lib.gear.ware.tutorial.StageAdapter;

class MapClickListener extends StageAdapter {
  final MapScroller scroller;

  MapClickListener(MapScroller scroller) {
    this.scroller = scroller;
  }

  @Override
  public void onStart(FixedDimension e) {
    // The hint's placement is the map point it shows (x = width, y = height); the province may be
    // null off the map and is passed through to focus unchanged.
    Province target = scroller.renderer.getProvinceAt(e.getWidth(), e.getHeight());
    scroller.focus(target, true);
  }
}

package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.Dimension2;

/**
 * Told when a popup starts and ends showing a tutorial hint; both calls pass the hint's placement.
 */
public interface StageEventListener {

  void onStart(Dimension2 placement);

  void onEnd(Dimension2 placement);

}

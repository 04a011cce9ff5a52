/*
 * Callback that, when an award load completes, fills a row strip with one 32 by 32 icon and one
 * spacer per loaded award. PlayerInfoPanel creates it with the holder that the load writes into.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.achievement.Award;

class AwardsLoader extends ThreadSafeVoidCallback {

  /**
   * Holder filled by the load and read only in onSucceed.
   */
  final ResultHolder awards;
  final WeightedLinearLayout row;
  final PlayerInfoPanel owner;
  
  AwardsLoader(PlayerInfoPanel owner, ResultHolder awards, WeightedLinearLayout row) {
    super();
    this.owner = owner;
    this.awards = awards;
    this.row = row;
  }
  
  @Override
  public void onSucceed() {
    // Expects the holder to hold the keyed list of award records once loading is done.
    for (long i = 0; i < ((KeyedList) awards.value).size(); i++) {
      // add an award icon
      row.addChild(UiFactory.newCellMiddleRight(UiFactory.newGrid(UiFactory.newIconLabel(((Award) ((KeyedList) awards.value).get(i)).getPict()), 32, 32)));
      // Two children per award match the strip size the panel reserves.
      row.addChild(UiFactory.newCanvasWidth(3));
    }
  }

  @Override
  public void onFail(Exception error) {
    // On failure the strip stays empty.
    Log.warn("Error loading awards.", error);
  }
  
}

package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.widget.container.Container;
import com.elvovex.lib.base.ui.widget.container.ImageWidget;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.achievement.AchievementRecord;

/**
 * Fills one award cell with icons once the award records have loaded.
 */
class AwardsLoader extends ThreadSafeVoidCallback {

  final ResultHolder awards;
  final Container row;
  final PlayerInfoPanel owner;
  
  AwardsLoader(PlayerInfoPanel owner, ResultHolder awards, Container row) {
    super();
    this.owner = owner;
    this.awards = awards;
    this.row = row;
  }
  
  @Override
  public void onSucceed() {
    // Expects the holder to hold an item list of award records once loading is done.
    for (int i = 0; i < ((OrderedObjectSet) awards.value).size(); i++) {
      // add an award icon
      row.add(UiFactory.newCellMiddleRight(UiFactory.newGrid(new ImageWidget(owner.getSkin().getImageStyle(), ((AchievementRecord) ((OrderedObjectSet) awards.value).get(i)).getIcon()), 32, 32)));
      row.add(UiFactory.newCanvasWidth(3));
    }
  }

  @Override
  public void onFail(Exception error) {
    // On failure the cell just stays empty; the error is only logged.
    Log.warn("Error loading awards.", error);
  }
  
}

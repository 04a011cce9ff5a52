package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.async.ResultHolder;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.widget.container.Container;
import com.elvovex.lib.base.ui.widget.container.ImageWidget;
import com.elvovex.lib.base.util.list.ItemList;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.ware.achievement.AchievementRecord;

/**
 * Fills one award cell with icons once the award records have loaded.
 */
class AwardsLoader extends MainThreadVoidCallback {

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
  public void doDone() {
    // Expects the holder to hold an item list of award records once loading is done.
    for (int i = 0; i < ((ItemList) awards.value).size(); i++) {
      // add an award icon
      row.add(Components.createMiddleRight(Components.createList(new ImageWidget(owner.getSkin().getImageStyle(), ((AchievementRecord) ((ItemList) awards.value).get(i)).getIcon()), 32, 32)));
      row.add(Components.createGrid(3));
    }
  }

  @Override
  public void doError(Exception error) {
    // On failure the cell just stays empty; the error is only logged.
    Log.warn("Error loading awards.", error);
  }
  
}

/*
 * Forwards the rating editor's refresh to the changer's current callback, and does nothing while
 * none is set.
 */
package com.elvovex.lib.gear.ware.award.ui;

class AwardChangerListener implements Refreshable {

  final AwardChanger changer;
  
  AwardChangerListener(AwardChanger changer) {
    this.changer = changer;
  }

  @Override
  public void refresh() {
    if (changer.callback != null) {
      changer.callback.onChanged();
    }
  }

}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gui.container.Component;

/**
 * Removes the special ID row of one market: the row leaves the panel and the same index leaves
 * all three parallel lists. Then the view's ready listener is told.
 */
class RemoveItemTask implements Action3 {

  final ProductEditorView view;
  final Market market;

  RemoveItemTask(ProductEditorView view, Market market) {
    this.view = view;
    this.market = market;
  }
  
  @Override
  public void perform() {
    int index = view.specialIdTypes.indexOf(market);
    if (index >= 0) {
      view.specialIdsPanel.removeChild((Component) view.specialIdRows.get(index));
      view.specialIdRows.remove(index);
      view.specialIdTypes.remove(index);
      view.specialIdFields.remove(index);
      view.listener.onReady();
    }
  }

}

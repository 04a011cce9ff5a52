/*
 * Apply handler that commits the movie in the shared result slot to the owner's document, closes
 * the panel and notifies the change callback. It does nothing while the slot is null.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ApplyAction3 extends HandleAdapter {

  /**
   * Constructor
   */
  ApplyAction3(OptimizeWare owner, MovieFrame[] result, Button panel) {
    this.owner = owner;
    this.result = result;
    this.panel = panel;
  }
  
  final OptimizeWare owner;
  final MovieFrame[] result;
  final Button panel;
  
  @Override
  public void start() {
    if (result[0] != null) {
      // Keeps the document's own repeat count instead of the fixed count of 3 that the task sets
      // on the candidate.
      result[0].setRepeatCount(owner.document.getPicture().getRepeatCount());
      
      owner.document.setPicture(result[0]);
      
      panel.close();
      owner.callback.onDocumentEdited(owner.document);
    }
  }
  
}

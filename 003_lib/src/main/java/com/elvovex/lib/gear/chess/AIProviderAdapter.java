/*
 * View factory that builds a BoardView with a null argument for any context; create just forwards
 * to createPanel, and the key comes from AbstractProvider.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AIProviderAdapter extends AbstractProvider {

  final BoardPainterFactory owner;
  
  AIProviderAdapter(BoardPainterFactory owner) {
    this.owner = owner;
  }
  
  public BoardViewBase createPanel(ViewCache context) {
    return new BoardView(null);
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }
  
}

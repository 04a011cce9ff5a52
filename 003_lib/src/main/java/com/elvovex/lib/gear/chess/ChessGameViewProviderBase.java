/*
 * Base for factories whose key is fixed to ChessGameViewBase.FACTORY; subclasses supply only
 * create.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChessGameViewProviderBase
implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return ChessGameViewBase.FACTORY;
  }
}

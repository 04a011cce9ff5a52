/*
 * Base for factories whose getKey is fixed to ChessViewBase.FACTORY; subclasses supply only
 * create.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChessBaseFactory implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return ChessViewBase.FACTORY;
  }
}

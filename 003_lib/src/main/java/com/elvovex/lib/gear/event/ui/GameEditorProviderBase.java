/*
 * Base for factories of the game editor model; the final getKey ties every subclass to
 * GameEditorModel.FACTORY.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameEditorProviderBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
  	return GameEditorModel.FACTORY;
  }
  
}

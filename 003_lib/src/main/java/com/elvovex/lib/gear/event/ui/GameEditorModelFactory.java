/*
 * View key for GameEditorModel; createFactory returns a GameEditorModelProvider bound to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameEditorModelFactory extends ViewKey {

  public GameEditorProviderBase createProvider() {
  	return new GameEditorModelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
  	return createProvider();
  }
  
}

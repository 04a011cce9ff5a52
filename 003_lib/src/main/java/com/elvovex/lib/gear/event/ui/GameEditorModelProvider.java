/*
 * Creates the editor model registered under GameEditorModel.FACTORY. create hands off to
 * createModel, which returns a new RoomEditor and does not use the given ViewCache.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameEditorModelProvider extends GameEditorProviderBase {

  final GameEditorModelFactory factory;
  
  GameEditorModelProvider(GameEditorModelFactory factory) {
  	this.factory = factory;
  }
  
  public GameEditorModel createModel(ViewCache context) {
    return new RoomEditor();
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
  	return createModel(context);
  }
  
}

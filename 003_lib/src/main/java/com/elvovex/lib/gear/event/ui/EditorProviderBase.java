/*
 * Base for view factories registered under EventControllerBase.TYPE; getKey is final, so every
 * subclass reports that key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorProviderBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
  	return EventControllerBase.TYPE;
  }
  
}

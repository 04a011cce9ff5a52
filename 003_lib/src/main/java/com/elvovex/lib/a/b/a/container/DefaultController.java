/*
 * Component bound to a Lookup model: both constructors and setLayer(Toolkit) install a Lookup,
 * which getSettings casts back and getLayer returns.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.ui.toolkit.spi.Lookup;

/**
 * A default controller implementation.
 */
public class DefaultController extends AbstractComponent {

  /**
   * Attaches this component implementation to the default lookup.
   */
  public DefaultController() {
    this(ToolkitHolder.getInstance().getLookup());
  }

  public DefaultController(Lookup settings) {
    super(settings);
  }

  /**
   * The cast relies on the base layer having been set only to a Lookup, as this class does.
   */
  public Lookup getSettings() {
    return (Lookup)super.getLayer();
  }
  
  
  @Override
  public void setLayer(Toolkit toolkit) {
    setLayer(toolkit.getLookup());
  }

  
  @Override
  public IndexedModel getLayer() {
    return getSettings();
  }
  
}

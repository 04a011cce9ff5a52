package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.ui.toolkit.spi.Settings;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * A default controller base.
 */
public abstract class AbstractController extends AbstractComponent {

  /**
   * Creates a controller for the toolkit's default popup host.
   */
  public AbstractController() {
    // The default popup host of the toolkit becomes the base model.
    this(ToolkitHolder.getInstance().getPopupHost());
  }

  
  public AbstractController(Settings text) {
    super(text);
  }

  
  public Settings getSettings() {
    // The cast holds only while the base model is a Settings, as both constructors and
    // setLayer(Toolkit) set it.
    return (Settings)super.getLayer();
  }

  
	@Override
  public void setLayer(Toolkit toolkit) {
	  // Follows a toolkit switch so the controller keeps the new toolkit's popup host.
	  setLayer(toolkit.getPopupHost());
  }

	
  /**
   * Nothing is updated or drawn; subclasses override these as needed.
   */
  @Override
  public void update(Clock clock) {
  }
  
  
	@Override
  public void render(Renderer g) {
  }

	
  @Override
  public IndexedModel getLayer() {
    return getSettings();
  }
  
}

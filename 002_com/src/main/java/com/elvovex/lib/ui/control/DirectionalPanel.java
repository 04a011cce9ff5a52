package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.graphics.render.align.Orientation;
import com.elvovex.lib.base.ui.design.Designs;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.base.ui.design.style.standard.control.DirectionalPanelDesign;
import com.elvovex.lib.base.ui.element.widget.Panel;

/**
 * Panel with a fixed orientation; only the design can be changed, through attach.
 */
public class DirectionalPanel extends Panel {
  
  private Orientation orientation;

  /**
   * Creates the panel with default theme and horizontal orientation.
   */
  public DirectionalPanel() {
    this(Designs.current().getDirectionalPanelDesign());
  }

  /**
   * Creates the panel with default theme.
   */
  public DirectionalPanel(Orientation orientation) {
    this(Designs.current().getDirectionalPanelDesign(), orientation);
  }

  /**
   * Creates the panel with given theme and horizontal orientation.
   */
  public DirectionalPanel(DirectionalPanelDesign model) {
    this(model, Orientation.HORIZONTAL);
  }

  /**
   * Creates the panel with given theme.
   */
  public DirectionalPanel(DirectionalPanelDesign model, Orientation orientation) {
    super(model);

    this.orientation = orientation;
  }
  
  /**
   * Casts the container, so the design given must be a DirectionalPanelDesign.
   */
  public DirectionalPanelDesign getModel() {
    return (DirectionalPanelDesign)super.getContainer();
  }

  @Override
  public void attach(ElementVisitor v) {
    // Replaces the design but keeps the orientation.
    setDesign(v.getDirectionalPanelDesign());
  }

  public Orientation getOrientation() {
    return orientation;
  }

  @Override
  public HitTestable getContainer() {
    return getModel();
  }
  
}

package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.AbstractContainer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spi.CompositeHost;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * A container that draws its catalog model and then its visible children at their positions.
 * By default only the first child is drawn.
 */
public class CompositeView extends AbstractContainer {
  
  /**
   * Created empty here, so every method that reads it can rely on it.
   */
  private ObjectList children = new ObjectList();
  
  public CompositeView() {
    this(ToolkitHolder.getInstance().getCatalog());
  }
  
  public CompositeView(CompositeHost settings) {
    super(settings);
  }
  
  public CompositeHost getSettings() {
    return (CompositeHost)super.getLayer();
  }

  
  @Override
  public void setLayer(Toolkit toolkit) {
    setLayer(toolkit, toolkit.getCatalog());
  }

  
  /**
   * Only the last child counts for size, and it must be a DefaultController or the cast fails.
   */
  @Override
  public int getPreferredWidth() {
    // size of the last child, but at least the catalog's size
    if (children.size() > 0) {
      DefaultController controller = (DefaultController)children.get(children.size() - 1);
      // The catalog's minimum width is a floor under the child's width.
      return MathUtil.max(getSettings().getMinWidth(), controller.getPreferredWidth());
    } else {
      // no children, so only the catalog's size
      return getSettings().getMinWidth();
    }
  }


  @Override
  public int getWidthAt(int index) {
    // size of the last child, but at least the catalog's size
    if (children.size() > 0) {
      DefaultController controller = (DefaultController)children.get(children.size() - 1);
      // With children the catalog's general minimum is used; without them the indexed minimum is
      // used.
      return MathUtil.max(getSettings().getMinWidth(), controller.getWidthAt(index));
    } else {
      // no children, so only the catalog's size
      return getSettings().getMinWidth(index);
    }
  }


  @Override
  public int getPreferredHeight() {
    // size of the last child, but at least the catalog's size
    if (children.size() > 0) {
      DefaultController controller = (DefaultController)children.get(children.size() - 1);
      return MathUtil.max(getSettings().getMinHeight(), controller.getPreferredHeight());
    } else {
      // no children, so only the catalog's size
      return getSettings().getMinHeight();
    }
  }


  @Override
  public int getHeightAt(int index) {
    // size of the last child, but at least the catalog's size
    if (children.size() > 0) {
      DefaultController controller = (DefaultController)children.get(children.size() - 1);
      // Same rule as the widths: the last child, floored at the catalog minimum.
      return MathUtil.max(getSettings().getMinHeight(), controller.getHeightAt(index));
    } else {
      // no children, so only the catalog's size
      return getSettings().getMinHeight(index);
    }
  }

  
  @Override
  public final void childRequestVisibility(Component child) {
    // Any change in a child's visibility only triggers a repaint; no relayout happens here.
    requestRepaint(); 
  }
  
  
  @Override
  public Component getChild(int index) {
    return (Component)children.get(index);
  }
  
  
  @Override
  public int getChildCount() {
    return children.size();
  }
  
  
  /**
   * Every child is updated, even those that are not visible.
   */
  @Override
  public void update(Clock clock) {
    for (int i = 0; i < children.size(); i++) {
      ((Component)children.get(i)).update(clock);
    }
  }
  
  
  @Override
  public void render(Renderer g) {
    // the catalog first
    getSettings().onItemAction(g);
    
    // then to all the children
    for (int i = 0; i < children.size(); i++) {
      Component child = (Component)children.get(i);
      if (child.isVisible()) {
        // Each visible child is drawn in its own coordinates; finish undoes the translate for the
        // next child.
        g.translate(child.getX(), child.getY());
        drawChildOverlay(g, child);
        g.finish();
      }
    }
  }
  
  
  /**
   * May be overriden to change the <code>render()</code> implementation.
   */
  public void drawChildOverlay(Renderer g, Component c) {
    // simple default subject only the first child
    if (children.get(0) == c) {
      c.render(g);
    }
  }
  
  
  @Override
  public void renderAfter(Renderer g) {
    // the catalog first
    getSettings().setHighlight(g);
    
    // then to all the children
    for (int i = 0; i < children.size(); i++) {
      Component child = (Component)children.get(i);
      if (child.isVisible()) {
        g.translate(child.getX(), child.getY());
        drawChild(g, child);
        g.finish();
      }
    }
  }

  
  /**
   * May be overriden to change the <code>renderAfter()</code> implementation.
   */
  public void drawChild(Renderer g, Component c) {
    // simple default subject only the first child
    if (children.get(0) == c) {
      c.renderAfter(g);
    }
  }

  
  @Override
  public CompositeModel getLayer() {
    return getSettings();
  }
  
}

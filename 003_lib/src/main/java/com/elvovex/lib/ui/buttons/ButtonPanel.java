/*
 * Shows a row of buttons, one for each item of an ItemGroup, inside a Toolbar, with an optional
 * extra component beside them. Almost all sizing, input, update and painting is passed straight to
 * the ButtonRow, which rebuilds its buttons from contents and multiSelect on each update. The
 * contents group is retained only while the panel is focused, so setContents and setFocused must
 * keep retain and release calls paired. ButtonItem uses inputRouter to show the group of an opened
 * button.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Toolbar;
import com.elvovex.lib.gui.container.AbstractContainer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Displays a row of buttons where individual buttons can open their group of items.
 */
public class ButtonPanel extends AbstractContainer {
  /**
   * group whose items become buttons; ButtonRow.update reads it on every update, and it is
   * retained only while focused
   */
  ItemGroup contents;
  /**
   * when true, ButtonRow turns the whole group into a single button that opens it
   */
  boolean multiSelect;
  
  /**
   * the real container of the buttons and the model; the panel itself exposes only the model as a
   * child
   */
  final ButtonRow row; 
  /**
   * ButtonItem.refreshContent makes an opened group its listener and draws the row at it
   */
  final SubPanelHandler inputRouter;
  
  /**
   * optional extra component in the row; ButtonRow keeps buttons at the front indices, so the
   * model must stay behind them
   */
  Component model;
  
  public ButtonPanel() {
    // ToolkitHolder holds null until setInstance is called, so this constructor throws
    // NullPointerException if no toolkit is installed
    this(ToolkitHolder.getInstance().getRoot());
  }
  
  public ButtonPanel(Toolbar toolbar) {
    this(toolbar, 32);
  }
  
  public ButtonPanel(Toolbar toolbar, int size) {
    super(toolbar);
    // the row is laid out against the toolbar footer and must exist before SubPanelHandler is
    // given this panel
    this.row = new ButtonRow(toolbar.getFooter(), this, size); 
    this.inputRouter = new SubPanelHandler(this);
  }
  
  /**
   * cast fails with ClassCastException if the layer is not a Toolbar; ButtonItem and ButtonRow
   * both read their content and footer through it
   */
  public Toolbar getConfig() {
    return (Toolbar)super.getLayer();
  }
  
  @Override
  public void setLayer(Toolkit layer) {
    // super is not called; the row takes the footer of the current Toolbar, and input from the
    // layer is routed through inputRouter
    row.setLayer(layer);
    inputRouter.handleInputFrom(layer, this);
  }
  
  /**
   * release of the old group and retain of the new one happen only while focused, matching
   * setFocused; setting the same group again while focused nets zero; returns the argument, not
   * this
   */
  public ItemGroup setContents(ItemGroup contents) {
    if ((this.contents != null) && (focused)) this.contents.release();
    this.contents = contents;
    if ((this.contents != null) && (focused)) this.contents.retain();
    return contents;
  }
  
  /**
   * True when there is no group of items to show as buttons, or the group is empty.
   */
  public boolean isEmpty() {
    return (contents == null) || (contents.size() == 0);
  }
  
  public boolean getMultiSelect() {
    return multiSelect;
  }
  
  /**
   * the change shows at the row's next update, which regroups the buttons
   */
  public ButtonPanel setMultiSelect(boolean multi) {
    multiSelect = multi;
    return this;
  }
  
  @Override
  public int getPreferredWidth() {
    // the larger of the toolbar minimum and the row's size wins, e.g. minimum 40 and row 120 give
    // 120; the three methods below follow the same rule
    return MathUtil.max(getConfig().getMinWidth(), row.getPreferredWidth());
  }

  @Override
  public int getWidthAt(int availableHeight) {
    return MathUtil.max(getConfig().getMinWidth(availableHeight), row.getWidthAt(availableHeight));
  }

  @Override
  public int getPreferredHeight() {
    return MathUtil.max(getConfig().getMinHeight(), row.getPreferredHeight()); 
  }

  @Override
  public int getHeightAt(int availableWidth) {
    return MathUtil.max(getConfig().getMinHeight(availableWidth), row.getHeightAt(availableWidth)); 
  }
  
  public Component getModel() {
    return model;
  }
  
  /**
   * the old model leaves the row before the new one is added; passing null only removes it
   */
  public void setModel(Component model) {
    // remove old model (and add new model if any)
    if (this.model != null) row.removeChild(this.model);
    this.model = model;
    if (this.model != null) row.addWeighted(this.model);
  }
  
  @Override
  public Component getChild(int i) {
    // the index is ignored, since buttons belong to the row and the model is the only child the
    // panel reports
    return model;
  }
  
  @Override
  public int getChildCount() {
    return (model != null ? 1 : 0);
  }
  
  @Override
  public boolean hasChild(Component child) {
    // hit tests and membership go to the row, so buttons are found here even though getChildCount
    // is at most 1
    return row.hasChild(child);
  } 
  
  @Override
  public Component componentAt(int x, int y) {
    return row.componentAt(x, y);
  }
  
  @Override
  public void propagateState(Enablement enablement) {
    super.propagateState(enablement);
    // the row gets the same enablement so its buttons follow it
    row.propagateState(enablement);
  }
  
  /**
   * last focus seen, so contents is retained or released only when focus really changes
   */
  private boolean focused = false;
  
  @Override
  public void setFocused(boolean focused) {
    super.setFocused(focused);
    // repeated setFocused(true) retains once; the row is still told on every call
    if (focused != this.focused) {
      this.focused = focused;
      if (contents != null) {
        if (focused) {
          contents.retain();
        } else {
          contents.release();
        }
      }
    }
    row.setFocused(focused);
  }
  
  @Override
  public boolean handleMouse(boolean pressed, boolean released, int x, int y, Gesture gesture) {
    return row.handleMouse(pressed, released, x, y, gesture);
  }
  
  @Override
  public boolean handleScroll(int type, boolean last, float scroll, int x, int y, Gesture gesture) {
    return row.handleScroll(type, last, scroll, x, y, gesture);
  }
  
  @Override
  public void layout() {
    row.layout();
  }
  
  @Override
  public boolean handleZoom(float step) {
    return row.handleZoom(step);
  }
  
  @Override
  public boolean keyTyped(KeyState state, char character) {
    return row.keyTyped(state, character);
  }
  
  @Override
  public boolean keyPressed(KeyState state, Key key, boolean pressed) {
    return row.keyPressed(state, key, pressed);
  }
  
  @Override
  public void childRequestVisibility(Component child) {
    // any child visibility request only triggers a repaint of the panel
    requestRepaint();
  }
  
  @Override
  public void setSize(int w, int h) {
    super.setSize(w, h);
    
    // the row is given the panel's position and the new size
    row.setBounds(getX(), getY(), w, h);
  }
  
  @Override
  public void update(Clock clock) {
    // only the row is updated, which resyncs its buttons with contents
    row.update(clock);
  }
  
  @Override
  public void renderAfter(Renderer renderer) {
    row.renderAfter(renderer);
  }
  
  /**
   * ButtonRow calls this for the model only; overriding it here changes how the model is painted
   * below
   */
  public void layoutItem(Renderer renderer, Component child) {
    row.layoutItemBase(renderer, child);
  }
  
  @Override
  public void render(Renderer renderer) {
    row.render(renderer);
  }
  
  /**
   * counterpart of layoutItem for painting above the model
   */
  public void clearItem(Renderer renderer, Component child) {
    row.clearItemBase(renderer, child);
  }

  @Override
  public CompositeModel getLayer() {
    // the Toolbar doubles as the CompositeModel layer
    return getConfig();
  }

}

/*
 * Container with a single CellGrid child that it forwards nearly all work to: hit testing, content
 * painting, focus traversal, pointer, wheel and key input, bounds, time sources and release. The
 * constructor creates the grid first, then stores the listener, then applies the default keyboard
 * layout. Applying the layout clears three flags on the grid's caret and rebuilds the grid's
 * cells. Each preferred size is the larger of the panel model's size and the grid's. Visiting a
 * toolkit restyles the panel first and then the grid.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;
import com.elvovex.lib.boot.app.platform.input.KeyboardLayout;
import com.elvovex.lib.boot.app.platform.input.KeyboardLayouts;
import com.elvovex.lib.boot.app.platform.input.PointerEvent;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.style.Toolkit2;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.core.ui.style.model.element.control.PanelModel;
import com.elvovex.lib.core.ui.view.element.Container;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.view.render.Painter;

/**
 * <p>An editor panel holding a grid of cells.</p>
 */
public class EditorPanel extends Container {

  /**
   * Null when the panel is built through the no-argument or model-only constructor.
   */
  EditorActionListener settings;
  /**
   * CellGrid.updateCells reads this layout to get the key positions for its caret.
   */
  KeyboardLayout layout;

  /**
   * The only child, returned by getChild for every index.
   */
  private CellGrid grid;
  
  public EditorPanel() {
    this(Toolkit2.get().panelModel());
  }
  
  public EditorPanel(PanelModel model) {
    this(model, null);
  }

  public EditorPanel(PanelModel model, EditorActionListener settings) {
    super(model);
    // The grid must exist before setLayout runs, because setLayout uses its caret and calls
    // updateCells.
    grid = new CellGrid(model.getGridModel(), this);
    setSettings(settings);
    setLayout(KeyboardLayouts.getDefault());
  }
  
  public PanelModel getModel() {
    return (PanelModel)super.getElementModel();
  }
  
  @Override
  public void visit(Toolkit visitor) {
    // The panel model must be replaced first, because the grid's visit reads its grid model from
    // the panel model.
    setModel(visitor.panelModel());
    grid.visit(visitor);
  }
  
  public EditorActionListener getSettings() {
    return settings;
  }
  
  public void setSettings(EditorActionListener settings) {
    this.settings = settings;
  }
  
  /**
   * Each layout change clears the caret flags and rebuilds the cells to match the new layout.
   */
  private void setLayout(KeyboardLayout layout) {
    this.layout = layout;
    
    // reset caret
    grid.caret.setElectDown(false);
    grid.caret.setShiftDown(false);
    grid.caret.setAlterDown(false);

    // update cells
    grid.updateCells();
  }
  
  @Override
  public int getPreferredWidth() {
    // Takes the larger value: a model width of 100 and a grid width of 140 give 140. The other
    // three size methods work the same way.
    int size = getModel().getWidth();
    int gridSize = grid.getPreferredWidth();
    return (size > gridSize ? size : gridSize);
  }
  
  @Override
  public int getPreferredWidthFor(int width) {
    int size = getModel().getWidthFor(width);
    int gridSize = grid.getPreferredWidthFor(width);
    return (size > gridSize ? size : gridSize);
  }
  
  @Override
  public int getPreferredHeight() {
    int size = getModel().getHeight();
    int gridSize = grid.getPreferredHeight();
    return (size > gridSize ? size : gridSize);
  }
  
  @Override
  public int getPreferredHeightFor(int width) {
    int size = getModel().getHeightFor(width);
    int gridSize = grid.getPreferredHeightFor(width);
    return (size > gridSize ? size : gridSize);
  }
  
  /**
   * Ignores the index, because there is exactly one child, as getChildCount reports.
   */
  @Override
  public Component getChild(int index) {
    return grid;
  }
  
  @Override
  public int getChildCount() {
    return 1;
  }
  
  @Override
  public Component getElementAt(int x, int y) {
    // Points outside the panel give null. Points inside it are resolved by the grid.
    if (contains(x, y)) {
      return grid.getElementAt(x, y);
    } else {
      return null;
    }
  }
  
  @Override
  public void paint(Painter painter) {
    // Paints the panel itself first, then the grid's content on top of it.
    super.paint(painter);
    grid.paintContent(painter);
  }
  
  @Override
  public boolean traverseFocus(boolean forward, boolean vertically, int x, int y) {
    return grid.traverseFocus(forward, vertically, x, y);
  }
  
  @Override
  public boolean onPointer(int id, boolean pressed, float pressure, int x, int y, PointerEvent event) {
    return grid.onPointer(id, pressed, pressure, x, y, event);
  }
  
  @Override
  public void release() {
    // Release is passed to the grid alone.
    grid.release();
  }
    
  @Override
  public boolean onWheel(float wheelRotation) {
    return grid.onWheel(wheelRotation);
  }
  
  @Override
  public void onCharTyped(Keyboard keyboard, char ch) {
    grid.onCharTyped(keyboard, ch); // key is processed in the cell grid with it's caret...
  }
  
  @Override
  public void onKeyPressed(Keyboard keyboard, Key key, boolean pressed) {
    grid.onKeyPressed(keyboard, key, pressed); // key is processed in the cell grid with it's caret...
  }
  
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // The grid receives the same x, y, width and height as the panel.
    grid.setBounds(x, y, width, height);
  }
  
  @Override
  public void setTimeSource(TimeSource source) {
    // The time source and timed renderers are registered on both the panel and the grid.
    super.setTimeSource(source);
    grid.setTimeSource(source);
  }
  
  @Override
  public void removeTimed(Renderer source) {
    super.removeTimed(source);
    grid.removeTimed(source);
  }
  
  @Override
  public void addTimed(Renderer source) {
    super.addTimed(source);
    grid.addTimed(source);
  }
  
  @Override
  public IndexedModel getElementModel() {
    // Returns the same PanelModel that getModel returns, typed as the generic model.
    return getModel();
  }
  
}

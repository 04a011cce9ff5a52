/*
 * Keeps a panel of cells matched to the key positions that the owning editor panel's layout
 * returns for this grid's caret, and places each cell using its key's geometry. updateCells trims
 * or adds cells until the count matches, gives each cell the key at its index and revalidates the
 * panel. layoutChildren then scales each key's position and size to the current width and height.
 * The caret object is shared with the panel, which clears three of its flags before each update.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.KeyList;
import com.elvovex.lib.boot.app.platform.input.Keyboard;
import com.elvovex.lib.boot.app.platform.input.KeyboardState;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.style.model.element.control.GridModel;
import com.elvovex.lib.core.ui.view.element.Owner;
import com.elvovex.lib.core.ui.view.element.container.layout.AbsolutePanel;

public final class CellGrid extends AbsolutePanel {
  
  EditorPanel panel;
  KeyboardState caret;
  
  CellGrid(GridModel model, EditorPanel panel) {
    super(model, 64);
    this.panel = panel;
    this.caret = new KeyboardState();
  }
  
  /**
   * Reuses existing cells: with 5 cells and 3 positions it removes two from the end, and with 3
   * cells and 5 positions it appends two.
   */
  final void updateCells() {
    KeyList positions = panel.layout.getKeys(caret);
    while(getChildCount() > positions.size()) {
      remove(getChildCount() - 1);
    }
    while(getChildCount() < positions.size()) {
      add(new GridCell(this));
    }
    // Every cell gets a key here, which layoutChildren needs because it reads cell.key without a
    // null check.
    for (int index = 0; index < positions.size(); index++) {
      ((GridCell)getChild(index)).key = positions.get(index);
    }
    // Revalidates the owning panel, whose preferred size depends on this grid's size.
    panel.revalidate();
  }
  
  public Keyboard getCaret() {
    return caret;
  }
  
  @Override
  public Owner getOwner() {
    return panel.getOwner();
  }
  
  @Override
  public void visit(Toolkit visitor) {
    applyVisitor(visitor, panel.getModel().getGridModel());
  }
  
  @Override
  public void layoutChildren(int width, int height) {
    super.layoutChildren(width, height);

    for (int i = 0; i < getChildCount(); i++) {
      GridCell cell = (GridCell)getChild(i);
      // Key geometry is resolved against the grid's current size, so cell bounds change whenever
      // width or height changes.
      setChildBounds(cell, cell.key.getX(width), cell.key.getY(height), cell.key.getWidth(width), cell.key.getHeight(height));
    }
  }
  
}

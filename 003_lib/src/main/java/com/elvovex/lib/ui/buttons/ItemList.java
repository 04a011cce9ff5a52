/*
 * Lays out a BaseMenu's entries as a group built on the menu screen's entry list. BaseMenu creates
 * it with capacity 16 and then calls refresh from its own setLayer. Every size query is passed to
 * the grouping, cast to ScreenEvents, and each resize then notifies that view.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.ui.layout2.ScreenEvents;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbstractGroup;

public final class ItemList extends AbstractGroup {

  ItemList(BaseMenu owner, int size) {
    super(owner.getText().getEntries(), size);
  }
  
  public ScreenEvents getView() {
    return (ScreenEvents)super.getGrouping();
  }

  @Override
  public void setLayer(Toolkit toolkit) {
    // Binding needs the owning menu's entries, so the toolkit-only form is refused;
    // refresh(toolkit, owner) is the way in.
    throw new RuntimeBootException("Should not be called.");
  }
  
  public void refresh(Toolkit toolkit, BaseMenu owner) {
    this.setLayer(toolkit, owner.getText().getEntries());
  }
  
  @Override
  public void addChild(Component component) {
    super.addChild(component);
  }
  
  @Override
  public void removeChild(Component component) {
    super.removeChild(component);
  }

  @Override
  public int getPreferredWidth() {
    // Preferred sizes are the view's minimums, so the list never asks for more than its content
    // needs.
    return getView().getMinWidth();
  }

  @Override
  public int getWidthAt(int height) {
    return getView().getMinWidth(height);
  }

  @Override
  public int getPreferredHeight() {
    return getView().getMinHeight();
  }

  @Override
  public int getHeightAt(int width) {
    return getView().getMinHeight(width);
  }

  @Override
  public void childRequestVisibility(Component child) {
    requestRepaint();
  }
  
  @Override
  public void setSize(int padding1, int padding2) {
    super.setSize(padding1, padding2);
    
    // The base class applies the new size first, so the view's event sees the updated bounds.
    this.getView().onEvent();
  }

  @Override
  public Grouping getGrouping() {
    return getView();
  }
  
  @Override
  public CompositeModel getLayer() {
    return getView();
  }

}

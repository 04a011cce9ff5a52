/*
 * Single-child container on the owning panel's stage; BaseMenu puts its ItemList in it as the
 * child. Size queries go to the container view, cast to StageListener. A resize is followed by
 * notifyChanged. The toolkit-only setLayer refuses, so owners rebind through refresh(toolkit,
 * owner), which takes the owner's current stage.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.StageListener;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;

public final class ItemView extends SingleChildContainer {

  ItemView(BasePanel owner) {
    super(owner.getGraphicPanel().getStage());
  }

  public StageListener getView() {
    return (StageListener)super.getContainer();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    // The stage comes from the owner, so binding without it is refused; refresh supplies the
    // owner.
    throw new RuntimeBootException("Should not be called.");
  }
  
  public void refresh(Toolkit toolkit, BasePanel owner) {
    this.setLayer(toolkit, owner.getGraphicPanel().getStage());
  }

  @Override
  public Component getChildWidget() {
    return super.getChildWidget();
  }
  
  @Override
  public void setChild(Component child) {
    super.setChild(child);
  }

  @Override
  public int getPreferredWidth() {
    // Reports the view's minimum sizes, so the container asks for only what its child needs.
    return getView().getMinWidth();
  }
  
  @Override
  public int getWidthAt(int hintH) {
    return getView().getMinWidth(hintH);
  }

  @Override
  public int getPreferredHeight() {
    return getView().getMinHeight();
  }

  @Override
  public int getHeightAt(int hintW) {
    return getView().getMinHeight(hintW);
  }

  @Override
  public void childRequestVisibility(Component child) {
    // A child asking to be shown only causes a repaint; no scrolling or moving is done here.
    requestRepaint();
  }

  @Override
  public void setSize(int padding1, int padding2) {
    super.setSize(padding1, padding2);
    
    // The base size is applied first, so listeners on the view see the new bounds.
    this.getView().notifyChanged();
  }
  
  @Override
  public RichModel getContainer() {
    return this.getView();
  }
  
  @Override
  public CompositeModel getLayer() {
    return getView();
  }

}

/*
 * Container bound to a MenuPanel's toolbar that builds a MenuRow and wraps it in an ItemRowWrapper
 * as its only child. componentAt falls back to itself. Any press followed by a release that
 * reaches this container closes the owning MenuPanel. Unlike MenuPane there is no bounds check.
 * Size queries go to the FrameHandler view, and each resize is followed by onHover.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.FrameHandler;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * A submenu.
 */
public final class SubMenu extends SingleChildContainer {

  /**
   * Reached through the row by MenuItem2 and ItemRowWrapper for the menu frame, the listener and
   * close.
   */
  final MenuPanel owner;  // the owning menu
  final MenuRow items;

  /**
   * Set by a press and cleared on the next release; only an armed release closes the owner.
   */
  private boolean armed = false;

  SubMenu(MenuPanel owner, int state) {
    super(owner.getMenuFrame().getToolbar());
    this.owner = owner;
    // The row is built from the menu frame's menu state and keeps this submenu as its owner.
    this.items = new MenuRow(owner.getMenuFrame().getMenu(), this, state);
    
    // wrap the items in a scroll view
    ItemRowWrapper itemsWrapper = new ItemRowWrapper(owner.getMenuFrame().getStatus(), this.items);
    // Rows taller than the current UiFactory height can scroll, since the wrapper caps its height.
    this.setChild(itemsWrapper);
  }

  public FrameHandler getView() {
    return (FrameHandler)super.getContainer();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    this.setLayer(toolkit, owner.getMenuFrame().getToolbar());
  }
  
  @Override
  public int getPreferredWidth() {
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
  public final Component componentAt(int x, int y) {
    Component component = super.componentAt(x, y);
    // Returning itself instead of null routes input on empty space here, so a release there can
    // close the menu.
    if (component == null) {
      // no component found at specified co-ordinates but the menu can handle the inputs
      return this;
    } else {
      return component;
    }
  }

  @Override
  public boolean handleMouse(boolean pointer1, boolean pointer2, int x, int y, Gesture scroll) {
    if (this.getState() != Enablement.DISABLED) {
      if (!armed) {  // armed once the pointer is pressed
        if (pointer1 || pointer2) {
          // Either pointer flag arms the container; the release is seen when both flags are false.
          armed = true;
        }
      } else if (!pointer1 && !pointer2) {
        armed = false;
        // Any armed release that reaches here closes the owner, whatever the coordinates.
        owner.close();
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean handleScroll(int scroll1, boolean scroll2, float scroll3, int x, int y, Gesture scroll) {
    if (this.getState() != Enablement.DISABLED) {
      if (!armed) {  // armed once the pointer is pressed
        // A scroll count above 0 arms the container and a count of 0 closes, like a press and
        // release.
        if (scroll.getCount() > 0) {
          armed = true;
        }
      } else if (scroll.getCount() == 0) {
        armed = false;
        owner.close();
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void childRequestVisibility(Component child) {
    requestRepaint();
  }

  @Override
  public void setSize(int padding1, int padding2) {
    super.setSize(padding1, padding2);
    
    // The base size is applied first, then the view is told through onHover.
    this.getView().onHover();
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

/*
 * Inner pane of a Menu that holds its content on the menu body's frame. componentAt falls back to
 * the pane itself, so presses on empty area reach it. A press arms the pane. The matching release
 * disarms it and closes the menu when it falls outside the child or there is no child. Size
 * queries go to the view, and each resize is followed by onFocus.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.FrameFocusListener;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * A panel is a sub-container of a menu.
 */
public final class MenuPane extends SingleChildContainer {

  private Menu menu;

  /**
   * Set by a press and cleared by the next release, so one press-release pair gives at most one
   * close check.
   */
  private boolean armed = false;

  MenuPane(Menu menu) {
    super(menu.getText().getBody());
    this.menu = menu;
  }
  
  public FrameFocusListener getView() {
    return (FrameFocusListener)super.getContainer();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    this.setLayer(toolkit, menu.getText().getBody());
  }
  
  @Override
  public void setChild(Component child) {
    super.setChild(child);
  }
  
  @Override
  public Component getChildWidget() {
    return super.getChildWidget();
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
    // Returning the pane instead of null routes input on empty space here, where it can close the
    // menu.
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
      // While not armed, a release does nothing, so a release with no earlier press never closes.
      if (!armed) {  // armed once the pointer is pressed
        if (pointer1 || pointer2) {
          armed = true;
        }
      } else if (!pointer1 && !pointer2) {
        armed = false;
        // The bounds are checked at release, not at press.
        closeIfOutside(x, y);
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
        // A scroll count above 0 counts as a press and a count of 0 as the release, like the
        // pointer flags.
        if (scroll.getCount() > 0) {
          armed = true;
        }
      } else if (scroll.getCount() == 0) {
        armed = false;
        closeIfOutside(x, y);
      }
      return true;
    } else {
      return false;
    }
  }

  private void closeIfOutside(int x, int y) {
    Component child = this.getChildWidget();
    // With no content, every armed release closes the menu.
    if (child == null) {
      menu.close();
    } else {
      // Bounds are half-open: for child x = 10 and width 100, x = 10 to 109 stays open, while x =
      // 110 closes.
      if (x < child.getX() || x >= child.getX() + child.getWidth() ||
          y < child.getY() || y >= child.getY() + child.getHeight()) {
        menu.close();
      }
    }
  }
  
  @Override
  public void childRequestVisibility(Component child) {
    requestRepaint();
  }

  @Override
  public void setSize(int padding1, int padding2) {
    super.setSize(padding1, padding2);
    
    // The base size is applied first, then the view is notified through onFocus.
    this.getView().onFocus();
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

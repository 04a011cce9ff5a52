package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.gui.container.Component;

/**
 * A popup container that closes when the cancel key is pressed or when the inner pane sees a click
 * outside its content.
 */
public class Menu extends ContainerPanel {

  private CloseListener closeListener;
  private final MenuPane pane;
  
  public Menu() {
    this(ToolkitHolder.getInstance().getPadding());
  }
  
  public Menu(FrameBody body) {
    this(body, null);
  }
  
  public Menu(FrameBody body, Component content) {
    this(body, content, (CloseListener)null);
  }
  
  public Menu(FrameBody body, Component content, CloseListener closeListener) {
    super(body);
    pane = new MenuPane(this);
    
    this.setContent(content);
    this.setCloseListener(closeListener);
  }

  public FrameBody getText() {
    return (FrameBody)super.getSurface();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    this.setHost(toolkit, toolkit.getPadding());
    pane.setLayer(toolkit);
  }
  
  /**
   * Returns the inner pane of the menu.
   */
  @Override
  protected final Component getInnerLayer() {
    return pane;
  }

  /**
   * Sets the listener that is to be informed when this menu is closed.  The menu is, for example, closed when the user pressed the
   * Cancel key.
   */
  public Menu setCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
    return this;
  }
  
  /**
   * Returns the content of the menu.
   */
  @Override
  public Component getContent() {
    return pane.getChildWidget();
  }
  
  /**
   * Sets the content of the menu.
   */
  @Override
  public void setContent(Component content) {
    pane.setChild(content);
  }

  @Override
  public boolean keyPressed(KeyState keyState, Key key, boolean repeat) {
    if (super.keyPressed(keyState, key, repeat)) {
      // handled
      return true;
    } else if (Key.isCancelKey(key, keyState)) {
      // close menu
      this.close();
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Close the menu.
   */
  public void close() {
    this.releaseFocus();
    if (closeListener != null) {
      closeListener.onClose();
    }
  }
  
  @Override
  public Frame getSurface() {
    return this.getText();
  }
  
  @Override
  public EventSource getHost() {
    return this.getText();
  }
  
}

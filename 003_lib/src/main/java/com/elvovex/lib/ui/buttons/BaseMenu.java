package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Screen;
import com.elvovex.lib.ui.layout2.Stage;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * A panel that holds a list headed by a MenuHeader. The header's enablement doubles as the
 * disabled flag for the whole menu.
 */
public abstract class BaseMenu extends BasePanel {

  private final ItemList list;
  private final MenuHeader header;
  private ActionListener2 closeAction;
  private MessageType type;
  private CharSequence title;
  
  protected BaseMenu(Screen text) {
    super(text);
    
    list = new ItemList(this, 16);
    this.getItemView().setChild(list);
    
    header = new MenuHeader(this);
    header.setListener(new MenuClickHandler(this));
    list.addChild(header);
  }
  
  public Screen getText() {
    return getScreenRoot();
  }
  
  /**
   * The screen this menu is drawn on; subclasses narrow it to their own screen type.
   */
  public Screen getScreenRoot() {
    return (Screen)super.getGraphicPanel();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    super.setLayer(toolkit);
    list.refresh(toolkit, this);
    header.refresh(toolkit, this);
  }

  protected ItemList getList() {
    return list;
  }
  
  public final ActionListener2 getCloseAction() {
    return closeAction;
  }

  public final BaseMenu setCloseAction(ActionListener2 closeAction) {
    this.closeAction = closeAction;
    return this;
  }
  
  /**
   * Returns the message type of the menu (same as getType()).
   */
  public MessageType getListener() {
    return type;
  }

  public MessageType getType() {
    return type;
  }

  public void setType(MessageType type) {
    this.type = type;
  }

  /**
   * Sets the menu's listener; it is kept as the close action, which the items cast back to the
   * listener type when chosen.
   */
  public void setListener(ActionListener2 listener) {
    this.closeAction = listener;
  }

  public CharSequence getTitle() {
    return title;
  }

  public void setTitle(CharSequence title) {
    this.title = title;
  }
  
  public boolean isDisabled() {
    return header.getState() == Enablement.DISABLED;
  }
  
  /**
   * Sets if the item is currently disabled or enabled.
   */
  public void setDisabled(boolean disabled) {
    // the disabled state is kept on the header
    header.propagateState(disabled ? Enablement.DISABLED : Enablement.ENABLED);
  }

  @Override
  public boolean keyPressed(KeyState state, Key key, boolean exclusive) {
    boolean propagate;
    // The cancel key is checked only after the superclass declines the key. When the menu is
    // disabled, the key is left unhandled so that it propagates.
    if (super.keyPressed(state, key, exclusive)) {
      // something else handled 
      propagate = true;
    } else {
      // the cancel key runs the close action unless the menu is disabled
      if (Key.isCancelKey(key, state)) {
        if (!this.isDisabled()) {
          this.refresh();
          if (closeAction != null) {
            closeAction.onAction();
          }
          propagate = true;
        } else {
          propagate = false;
        }
      } else {
        propagate = false;
      }
    }
    return propagate;
  }
  
  /**
   * Closes the menu: input and focus are released, as the other panels do on close.
   */
  public void close() {
    releaseFocus();
  }

  @Override
  public void refresh() {
    // A refresh is skipped while a layout is pending.
    if (!this.isLayoutNeeded()) {
      super.refresh();
    }
  }
  
  @Override
  public Stage getGraphicPanel() {
    return getText();
  }
  
  @Override
  public Frame getSurface() {
    return getText();
  }
  
  @Override
  public EventSource getHost() {
    return getText();
  }

}

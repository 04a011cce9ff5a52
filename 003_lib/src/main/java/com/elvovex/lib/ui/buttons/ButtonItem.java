package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.ToolbarListener;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * One button in a ButtonRow; its mode moves through NORM, ROLL, PUSH and OPEN from mouse and
 * scroll input.
 */
public final class ButtonItem extends AbstractComponent {
  final ButtonRow row;
  ButtonMode state;
  
  /**
   * Set by ButtonRow.update; stays null until the first update, which keeps the button disabled.
   */
  Item value = null;
  
  ButtonItem(ButtonRow row) {
    super(row.owner.getConfig().getContent());
    this.row = row;
    this.state = ButtonMode.NORM;
  }
  
  public ToolbarListener getView() {
    return (ToolbarListener)super.getLayer();
  }
  
  @Override
  public void setLayer(Toolkit layer) {
    // set the custom styling
    setLayer(row.owner.getConfig().getContent());
  }
  
  public Item getValue() {
    return value;
  }
  
  public boolean isMultiSelect() {
    return row.owner.multiSelect;
  }
  
  public ButtonMode getMode() {
    return state;
  }
  
  /**
   * Only buttons are scanned; the model after them is never cast to ButtonItem.
   */
  private boolean hasOpenSibling() {
    // see if someone is open we need to close first
    int count = row.countButtons();
    for (int i = 0; (i < count); i++) {
      ButtonItem sibling = row.getButton(i);
      // Only one button may be OPEN; moving onto another while one is open switches the open group
      // directly.
      if ((sibling != this) && (sibling.state == ButtonMode.OPEN)) return true;
    }
    return false;
  }
  
  private void closeSiblings() {
    // close siblings
    int count = row.countButtons();
    for (int i = 0; (i < count); i++) {
      ButtonItem sibling = row.getButton(i);
      if ((sibling != this) && (sibling.state == ButtonMode.OPEN)) sibling.state = ButtonMode.NORM;
    }
  }
  
  @Override
  public boolean handleMouse(boolean pressed, boolean released, int x, int y, Gesture gesture) {
    if (getState() != Enablement.DISABLED) {
      // The value is read below without a null check; a disabled button with no value never gets
      // here.
      if (contains(x, y)) {
        // we are inside now: make sure we "pushed" first before opening (that is, open on release)
        if ((state != ButtonMode.PUSH) && (state != ButtonMode.OPEN)) {
          // see if someone is open!
          if (hasOpenSibling() && (value.getGroup() != null)) {
            // close siblings and open this one
            closeSiblings();
            state = ButtonMode.OPEN;
            refreshContent(value.getGroup());
          } else {
            // switch to push as we just came from the outside
            if ((pressed) || (released)) {
              // mouse just pressed or released
              state = ButtonMode.PUSH;
            } else {
              // just rollover...
              state = ButtonMode.ROLL;
            }
          }
        } else {
          // we where pressed before: if still pressed do nothing; if released then really "click"
          if ((!pressed) && (!released)) {
            // just been released: activate button (if no group)
            if (value.getGroup() != null) {
              // open group if not already open
              if (state != ButtonMode.OPEN) {
                getView().onResize();
                state = ButtonMode.OPEN;
                refreshContent(value.getGroup());
              }
            } else {
              // Items with no group are activated and the button returns to NORM rather than
              // staying open.
              getView().onResize();
              state = ButtonMode.NORM;
              value.activate();
            }
          }
        }
      } else {
        // we clicked somewhere else: switch back to rest-state unless we in expand-state (maybe scrolling)
        if (state == ButtonMode.PUSH) state = ButtonMode.NORM;
      }
      
      return true;
    } else {
      state = ButtonMode.NORM;
      return false;
    }
  }
  
  @Override
  public boolean handleScroll(int type, boolean last, float scroll, int x, int y, Gesture gesture) {
    if (getState() != Enablement.DISABLED) {
      if (contains(x, y)) {
        // we are inside now: make sure we "pushed" first before opening (that is, open on release)
        if ((state != ButtonMode.PUSH) && (state != ButtonMode.OPEN)) {
          // see if someone is open!
          if (hasOpenSibling() && (value.getGroup() != null)) {
            // close siblings and open this one
            closeSiblings();
            state = ButtonMode.OPEN;
            refreshContent(value.getGroup());
          } else {
            // switch to push as we just came from the outside
            if (gesture.getCount() > 0) {
              state = ButtonMode.PUSH;
            } else {
              state = ButtonMode.NORM;
            }
          }
        } else {
          // we where pressed before: if still pressed do nothing; if released then really "click"
          if (gesture.getCount() == 0) {
            // just been released: activate button (if no group)
            if (value.getGroup() != null) {
              // open group if not already open
              if (state != ButtonMode.OPEN) {
                getView().onResize();
                state = ButtonMode.OPEN;
                refreshContent(value.getGroup());
              }
            } else {
              getView().onResize();
              state = ButtonMode.NORM;
              value.activate();
            }
          }
        }
      } else {
        // we clicked somewhere else: switch back to rest-state unless we in expand-state (maybe scrolling)
        if (state == ButtonMode.PUSH) state = ButtonMode.NORM;
      }
      
      return true;
    } else {
      state = ButtonMode.NORM;
      return false;
    }
  }
  
  /**
   * Layout drops hover and push state but keeps an OPEN group open.
   */
  @Override
  public void layout() {
    // reset the state unless open
    if (state != ButtonMode.OPEN) {
      state = ButtonMode.NORM;
    }
  }
  
  @Override
  public void update(Clock clock) {
    // check input visibility
    if (value != null) {
      // Enablement follows the item on every update, so item changes show up without extra calls.
      propagateState(value.isEnabled() ? Enablement.ENABLED : Enablement.DISABLED);
    } else {
      propagateState(Enablement.DISABLED);
    }
    
    super.update(clock);
  }
  
  /**
   * Clears the router before loading the new items so entries from a previously opened button
   * never remain.
   */
  private void refreshContent(ItemGroup items) {
    // set the contents
    row.owner.inputRouter.setListener(null);
    row.owner.inputRouter.setListener(items);
    
    // set the position on top of this view
    row.draw(row.owner.inputRouter, getAbsoluteX()-1, getAbsoluteY()+getHeight()-3);
  }

  @Override
  public IndexedModel getLayer() {
    return getView();
  }
  
}

/*
 * A clickable entry inside a MenuRow of a MenuPanel. Pointer or scroll events move it between
 * NORM, ROLL and PUSH. Releasing inside after a press clicks the view and reports the item's row
 * index to the owning menu's listener. It then closes that menu. Disabled items drop back to NORM
 * and decline events, and layout resets the state.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.layout2.FrameListener;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * A menu item.
 */
public final class MenuItem2 extends AbstractComponent {

  final MenuRow row;
  final CharSequence text;
  final Surface icon;
  final Surface pressedIcon;

  /**
   * Visual press state; it must reach PUSH before a release counts as a click.
   */
  private ItemState itemState = ItemState.NORM;

  MenuItem2(MenuRow row, CharSequence text, Surface icon, Surface pressedIcon) {
    super(row.owner.owner.getMenuFrame().getTitle());
    this.row = row;
    this.text = text;
    this.icon = icon;
    this.pressedIcon = pressedIcon;
  }

  public FrameListener getView() {
    return (FrameListener)super.getLayer();
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    this.setLayer(row.owner.owner.getMenuFrame().getTitle());
  }
  
  public CharSequence getText() {
    return this.text;
  }
  
  public Surface getIcon() {
    return this.icon;
  }
  
  public Surface getPressedIcon() {
    return this.pressedIcon;
  }
  
  public ItemState getItemState() {
    return this.itemState;
  }
  
  @Override
  public boolean handleMouse(boolean pointer1, boolean pointer2, int x, int y, Gesture scroll) {
    // A disabled item resets to NORM and returns false, so the event is not taken.
    if (this.getState() != Enablement.DISABLED) {
      if (this.contains(x, y)) {
        // Example: hover with no button gives ROLL; a press inside gives PUSH; a release inside
        // then clicks.
        if (this.itemState != ItemState.PUSH) {
          if (!pointer1 && !pointer2) {
            this.itemState = ItemState.ROLL;
          } else {
            this.itemState = ItemState.PUSH;
          }
        } else if (!pointer1 && !pointer2) {
          this.itemState = ItemState.NORM;
          this.getView().onClick();
          
          // notify listener and close menu
          if (row.owner.owner.menuListener != null) {
            // The index is the item's position in its row, found at click time.
            row.owner.owner.menuListener.onSelect(row.indexOf(this));
          }
          // The menu closes after every click, whether or not a listener is set.
          row.owner.owner.close();
        }
      } else {
        // Dragging out while pressed cancels the click and returns false; other moves outside
        // still return true.
        if (this.itemState == ItemState.PUSH) {
          this.itemState = ItemState.NORM;
          return false;
        }
      }
      return true;
    } else {
      this.itemState = ItemState.NORM;
      return false;
    }
  }

  @Override
  public boolean handleScroll(int scroll1, boolean scroll2, float scroll3, int x, int y, Gesture scroll) {
    if (this.getState() != Enablement.DISABLED) {
      if (this.contains(x, y)) {
        if (this.itemState != ItemState.PUSH) {
          // A count above 0 acts as a press; a count of 0 before a press gives NORM, never ROLL.
          if (scroll.getCount() > 0) {
            this.itemState = ItemState.PUSH;
          } else {
            this.itemState = ItemState.NORM;
          }
        } else if (scroll.getCount() == 0) {
          this.itemState = ItemState.NORM;
          this.getView().onClick();
          
          // notify listener and close menu
          if (row.owner.owner.menuListener != null) {
            row.owner.owner.menuListener.onSelect(row.indexOf(this));
          }
          row.owner.owner.close();
        }
      } else {
        if (this.itemState == ItemState.PUSH) {
          this.itemState = ItemState.NORM;
          return false;
        }
      }
      return true;
    } else {
      this.itemState = ItemState.NORM;
      return false;
    }
  }
  
  @Override
  public void layout() {
    // A new layout clears any half-finished press or rollover.
    this.itemState = ItemState.NORM;
  }
  
  @Override
  public IndexedModel getLayer() {
    return getView();
  }

}

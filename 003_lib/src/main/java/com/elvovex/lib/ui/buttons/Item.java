package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.keys.KeyCommand;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.emoticon.GuiFactory;

/**
 * A menu entry with optional icons and either an action with a shortcut or a group. Setting one of
 * these clears the other.
 */
public class Item implements RefCounted {

  private CharSequence text;
  private Surface icon;
  private Surface pressedIcon;

  private Action action;
  private KeyCommand shortcut;
  
  private ItemGroup group;
  
  private int depth = 0;

  /**
   * An item without text and icon.
   */
  Item() {
    this(null);
  }

  public Item(CharSequence text) {
    this(text, (Surface)null);
  }

  /**
   * Creates a menu item with an icon drawn from the given symbol.
   */
  public Item(CharSequence text, char symbol) {
    this(text, createSymbolIcon(symbol));
  }
  
  public Item(CharSequence text, Surface icon) {
    this(text, icon, true);
  }
  
  public Item(CharSequence text, Surface icon, boolean colored) {
    // Coloured icons are tinted with 0x80808080. The value 0xFFFFFFFF means no tint, and the icon
    // itself is then used as the pressed icon.
    this(text, icon, colored ? 0x80808080 : 0xFFFFFFFF);
  }
  
  public Item(CharSequence text, Surface icon, int color) {
    this(text, icon, (color != 0xFFFFFFFF ? GuiFactory.createColored(icon, color) : icon));
  }

  public Item(CharSequence text, Surface icon, Surface pressedIcon) {
    super();
    this.text = text;
    this.icon = icon;
    this.pressedIcon = pressedIcon;
    
    this.action = null;
    this.shortcut = null;
    
    this.group = null;
  }

  public static Surface createSymbolIcon(char symbol) {
    Surface icon = null;
    // A symbol of 0 yields no icon. Star and play symbols are filled, and the check mark is
    // shifted left by 2.
    if (symbol > 0) {
      icon = GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(GuiFactory.createMargin(GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph(symbol, 16.0f, 16.0f), 0xFFC0C0C0).setMirrored(symbol == '\u2605' || symbol == '\u23f5'), symbol == '\u2713' ? -2 : 0, symbol == '\u2713' ? 2 : 0, 0, 0)), 16, 16);
    }
    return icon;
  }

  /**
   * Returns whether the item is enabled.
   */
  public boolean isEnabled() {
    return true;
  }

  /**
   * Returns whether the item can get the focus. Defaults to true.
   */
  public boolean isFocusable() {
    return true;
  }
  
  /**
   * Returns the checked state or <code>null</code> if the item is not checkable.
   */
  public Boolean getChecked() {
    return null;
  }

  /**
   * Returns the text of the menu item.
   */
  public final CharSequence getText() {
    return text;
  }

  /**
   * Returns the image of the item.
   */
  public final Surface getIcon() {
    return icon;
  }

  /**
   * Returns the image of the item when the item is pressed.
   */
  public final Surface getPressedIcon() {
    return pressedIcon;
  }

  /**
   * Runs the action of this item or logs an error if none is set.
   */
  public final void activate() {
    if (action != null) {
      action.run();
    } else {
      // A missing action is logged instead of thrown, so activating such an item does nothing
      // else.
      Log.error("No action defined for " + this);
    }
  }

  /**
   * Optionally returns the menu shortcut for this menu item.
   */
  public final KeyCommand getShortcut() {
    return shortcut;
  }

  public final ItemGroup getGroup() {
    return group;
  }
  
  /**
   * Changes the action of this item.
   */
  public final Item withAction(Action action) {
    return withAction(action, null);
  }
  
  /**
   * Changes the action of this item.
   */
  public final Item withAction(Action action, KeyCommand shortcut) {
    this.action = action;
    this.shortcut = shortcut;
    this.group = null;
    return this;
  }
  
  public final Item setGroup(ItemGroup group) {
    // Assigning the same group again keeps the current action and shortcut.
    if (group != this.group) {
      this.action = null;
      this.shortcut = null;
      this.group = group;
    }
    return this;
  }
  
  @Override
  public final void retain() {
    // The icons are retained only on the first retain and released only when depth returns to 0.
    if (depth == 0) {
      if (icon != null) {
        icon.retain();
      }
      if (pressedIcon != null) {
        pressedIcon.retain();
      }
    }
    depth++;
  }
  
  @Override
  public final void release() {
    depth--;
    if (depth == 0) {
      if (icon != null) {
        icon.release();
      }
      if (pressedIcon != null) {
        pressedIcon.release();
      }
    }
  }

  @Override
  public final String toString() {
    return text != null ? text.toString() : "<null>";
  }

}

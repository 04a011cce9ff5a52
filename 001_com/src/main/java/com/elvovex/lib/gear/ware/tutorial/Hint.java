package com.elvovex.lib.gear.ware.tutorial;

/**
 * Immutable instance for a hint to be shown during
 * a set value when the stage is active.
 */
public final class Hint {

  /**
   * The placement is kept as given; Hint.NONE means no offset.
   */
  Hint(Object value, String text, boolean visible, Dimension2 placement) {
    this.value = value;
    this.text = text;
    this.visible = visible;
    this.placement = placement;
  }

  public Object getValue() {
    return value;
  }

  public String getText() {
    return text;
  }
  
  public boolean isVisible() {
    return visible;
  }
  
  public Dimension2 getPlacement() {
    return placement;
  }

  /**
   * Shared zero offset used when a hint is added without one.
   */
  static final Dimension2 NONE = new FixedDimension(0, 0);
  
  private final Object value;
  private final String text;
  private final boolean visible;
  private final Dimension2 placement;
    
}

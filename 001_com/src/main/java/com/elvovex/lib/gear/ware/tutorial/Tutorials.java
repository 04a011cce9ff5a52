package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.tutorial.view.ScreenType;
import com.elvovex.lib.gear.ware.tutorial.view.TutorialDialog;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.a.e.layout.Heading;

/**
 * Provides calls to display the tutorial pop-up tips.
 */
public final class Tutorials {

  /**
   * Move tutorial along based on the button being pressed (and think
   * clicking the OK button or selecting the corresponding stage).
   *
   * @param next  The ID to match the click action against.
   */
  public static void show(Id next) {
    show(next, null);
  }

  /**
   * Move tutorial along based on the button being pressed (and think
   * clicking the OK button or selecting the corresponding stage).
   *
   * @param next  The ID to match the click action against.
   * @param value An object that matches the previous button id.
   */
  public static void show(Id next, Object value) {
    // A finished runner ignores all input, so this is a no-op outside a tutorial.
    if (!TutorialManager.getCurrent().isFinished()) {
      TutorialManager.getCurrent().advance(next, value);
    }
  }

  /**
   * Returns a panel holding the given content together with the tutorial.
   *
   * @param target   The stage in the tutorial this component matches.
   * @param container The content to show tutorial for.
   * @param listener Used to handle stage start and stop events.
   */
  public static StackGroup build(Step target, Component container, StageListener listener) {
    return build(target, null, container, listener);    
  }
  
  /**
   * Returns a panel holding the given content together with the tutorial.
   *
   * @param target   The stage in the tutorial this component matches.
   * @param value    The value to match 
   * @param container The content to show tutorial for.
   * @param listener Used to handle stage start and stop events.
   */
  public static StackGroup build(Step target, Object value, Component container, StageListener listener) {
    // Places the hint inside a shared panel beside the content, always aligned north with no
    // offset.
    return (StackGroup)build(target, value, container, true, Heading.NORTH, 0, 0, listener);
  }

  /**
   * Build tutorial around content as a pop-up when
   * showing the tutorial for the given stage.
   *
   * @param target  The stage in the tutorial this component matches.
   * @param content The content to show tutorial for.
   */
  public static Component build(Step target, Component content) {
    return build(target, null, content);
  }
  
  /**
   * Build tutorial around content as a pop-up when
   * showing the tutorial for the given stage. The tutorial is offset
   * according to the given pixels.
   *
   * @param target  The stage in the tutorial this component matches.
   * @param content The content to show tutorial for.
   * @param offsetX Offset in pixels (left to right, positive values to the right) for the hint.
   * @param offsetY Offset in pixels (top to bottom, positive values down) for the hint.
   */
  public static Component build(Step target, Component content, int offsetX, int offsetY) {
    return build(target, null, content, offsetX, offsetY); 
  }

  /**
   * Build tutorial around content as pop-up tip for the given position
   * when displaying the tutorial
   * for the given state.
   *
   * @param target    The stage in the tutorial this component matches.
   * @param content   The content to show tutorial for.
   * @param alignment Alignment of hint around content.  
   */
  public static Component build(Step target, Component content, Heading alignment) {
    return build(target, null, content, alignment);
  }
  
  /**
   * Build tutorial around content as pop-up tip for the given position
   * when displaying the tutorial
   * for the given state. The tutorial is offset according to the given
   * pixels.
   *
   * @param target    The stage in the tutorial this component matches.
   * @param content   The content to show tutorial for.
   * @param alignment Alignment of hint around content.  
   * @param offsetX   Offset in pixels (left to right, positive values to the right) for the hint.
   * @param offsetY   Offset in pixels (top to bottom, positive values down) for the hint.
   */
  public static Component build(Step target, Component content, Heading alignment, int offsetX, int offsetY) {
    return build(target, null, content, alignment, offsetX, offsetY);
  }

  /**
   * Build tutorial around content as a tooltip when
   * showing the tutorial for the given state and for the specified value.
   *
   * @param target  The stage in the tutorial this component matches.
   * @param value   The value this target component should match.
   * @param content The content to show tutorial for.
   */
  public static Component build(Step target, Object value, Component content) {
    // A null target means no stage can ever match, so the content is returned unwrapped.
    return build(target, value, content, 0, 0);    
  }

  /**
   * Build tutorial around content as a tooltip when
   * showing the tutorial for the given state and for the specified value.
   *
   * @param target  The stage in the tutorial this component matches.
   * @param value   The value this target component should match.
   * @param content The content to show tutorial for.
   * @param offsetX Offset in pixels (left to right, positive values to the right) for the hint.
   * @param offsetY Offset in pixels (top to bottom, positive values down) for the hint.
   */
  public static Component build(Step target, Object value, Component content, int offsetX, int offsetY) {
    return build(target, value, content, Heading.NORTH, offsetX, offsetY);
  }
  
  /**
   * Build tutorial around content as pop-up tip for the given position
   * when displaying the tutorial
   * for the given state and for the specified value.
   *
   * @param target    The stage in the tutorial this component matches.
   * @param value     The value this target component should match.
   * @param content   The content to show tutorial for.
   * @param alignment Alignment of hint around content.  
   */
  public static Component build(Step target, Object value, Component content, Heading alignment) {
    return build(target, value, content, alignment, 0, 0);
  }

  /**
   * Build tutorial around content as pop-up tip for the given position
   * when displaying the tutorial
   * for the given state. The tutorial is offset according to the given
   * pixels.
   *
   * @param target    The stage in the tutorial this component matches.
   * @param value     The value this target component should match.
   * @param content   The content to show tutorial for.
   * @param alignment Alignment of hint around content.  
   * @param offsetX   Offset in pixels (left to right, positive values to the right) for the hint.
   * @param offsetY   Offset in pixels (top to bottom, positive values down) for the hint.
   */
  public static Component build(Step target, Object value, Component content, Heading alignment, int offsetX, int offsetY) {
    // A null target returns the content as is and never creates a popup.
    if (target != null) {
      return build(target, value, content, false, alignment, offsetX, offsetY, null);
    } else {
      return content;
    }
  }

  /**
   * When fixedInPlace is set, content is kept out of the popup and stacked next to it. Otherwise
   * the popup wraps the content itself.
   */
  private static Component build(Step target, Object value, Component content, boolean fixedInPlace, Heading alignment, int offsetX, int offsetY, StageListener listener) {
    TutorialDialog popup;
    // No popup is built once the tutorial is finished, so finished runs add no overhead to the
    // layout.
    if (!TutorialManager.getCurrent().isFinished()) {
      popup = new TutorialDialog((ScreenType)DelegatingView.DEFAULT.resolve(ScreenType.FACTORY), TutorialManager.getCurrent(), target, value, (fixedInPlace ? null : content), alignment, offsetX, offsetY, new ListenerWrapper(listener));
    } else {
      popup = null;
    }    
    if (fixedInPlace) {
      // place content and tutorial together in one panel
      StackGroup container = new TutorialPanel(2);
      container.addChild(content);
      if (popup != null) {
        container.addChild(UiFactory.newCellTopLeft(popup));
      }
      return container;
    } else {
      // If content is null and no popup was built, this wraps a null popup.
      if (content == null) {
        return UiFactory.newCellTopLeft(popup);
      } else if (popup != null) {
        // The popup is returned in place of the content because it already contains it.
        return popup;
      } else {
        return content;
      }
    }
  }

}

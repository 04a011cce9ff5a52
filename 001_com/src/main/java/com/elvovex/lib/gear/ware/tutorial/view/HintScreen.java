package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.gear.ware.tutorial.Hint;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default tutorial popup view: a text label (callout) around the content. The label stays
 * inactive until a hint is shown; showing a new hint ends the previous one first.
 */
final class HintScreen extends ScreenType {

  HintScreen(ViewCache cache) {
    super(cache);
    label.setActive(false);
  }

  @Override
  public Component getView() {
    return label;
  }

  @Override
  public void setContent(Component content) {
    if (content != null) {
      label.setChild(content);
    }
  }

  /**
   * The callout points at the popup's offset moved by the hint's own placement (a map hint's point
   * on the map): the label's padding is its x, its offset its y, as CalloutView reads them; a hint
   * marked invisible keeps the callout inactive but still reports its start.
   */
  @Override
  public void showHint(Hint hint, Heading alignment, int offsetX, int offsetY, StageEventListener listener) {
    hideHint();
    this.hint = hint;
    this.listener = listener;
    label.setText(Messages.translate(hint.getText()));
    label.setAlignment(alignment);
    label.setPadding(offsetX + hint.getPlacement().getWidth());
    label.setOffset(offsetY + hint.getPlacement().getHeight());
    label.setActive(hint.isVisible());
    listener.onStart(hint.getPlacement());
  }

  @Override
  public void hideHint() {
    if (hint != null) {
      Hint ended = hint;
      StageEventListener ending = listener;
      hint = null;
      listener = null;
      label.setActive(false);
      ending.onEnd(ended.getPlacement());
    }
  }

  private final TextLabel label = new TextLabel();
  private Hint hint;
  private StageEventListener listener;

}

/*
 * Wraps a TextEntryBase control and configures it at construction with the game's recent locales,
 * so text can be entered per locale; getText and setText pass straight through to the control.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.app.GameClient;

/**
 * Text entry with a text per locale.
 *
 */
public class TextEntry extends DelegatingView {

  public TextEntry() {
    this((TextEntryBase)DEFAULT.resolve(TextEntryBase.FACTORY));
  }

  public TextEntry(TextEntryBase control) {
    // Defaults are maxLength Integer.MAX_VALUE, no wrapping and multiLine true; multiLine only
    // affects the wrapping editor.
    this(control, Integer.MAX_VALUE);
  }

  public TextEntry(TextEntryBase control, int maxLength) {
    this(control, maxLength, false);
  }

  public TextEntry(TextEntryBase control, int maxLength, boolean autoWrapping) {
    this(control, maxLength, autoWrapping, true);
  }

  public TextEntry(TextEntryBase control, int maxLength, boolean autoWrapping, boolean multiLine) {
    super(control);

    // set supported languages
    Locale[] languages = GameClient.getGame().getCallback().getRecentPages();
    control.setOptions(languages, maxLength, autoWrapping, multiLine);
  }

  public TextEntryBase getView() {
    return (TextEntryBase)super.getContext();
  }

  public String getText() {
    return getView().getText();
  }

  public void setText(String text) {
    getView().setText(text);
  }

  @Override
  public ViewHost getContext() {
    return this.getView();
  }

}

/*
 * Wraps a TextPanelBase control and forwards text to it; the text given at construction, which may
 * be null, is set right away.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class TextLabel extends DelegatingView {

  public TextLabel() {
    this((TextPanelBase)DEFAULT.resolve(TextPanelBase.FACTORY));
  }

  public TextLabel(CharSequence text) {
    this((TextPanelBase)DEFAULT.resolve(TextPanelBase.FACTORY), text);
  }

  public TextLabel(TextPanelBase control) {
    this(control, null);
  }

  public TextLabel(TextPanelBase control, CharSequence text) {
    super(control);

    setText(text);
  }

  public TextPanelBase getView() {
    // Uses super.getContext because getContext below is overridden to call this method.
    return (TextPanelBase)super.getContext();
  }

  public void setText(CharSequence text) {
    getView().setText(text);
  }

  @Override
  public ViewHost getContext() {
    return this.getView();
  }

}

/*
 * Single-line text input whose text lives in a TextFieldPeer added to its own content; getText and
 * setText just delegate to that peer. Restyling runs in a fixed order: the field's own style
 * first, then the superclass pass, then the peer, which reads its style from the field.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.gui.Canvas;
import com.elvovex.lib.ui.gui.control.widget.text.TextInput;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.gui.look.Toolkit2;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.layout2.Stage;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.ui.gui.look.style.widget.basic.TextFieldStyle;

public class TextField extends TextInput {

  /**
   * Field initializers run after super(style) returns, so the peer can already read this field's
   * style when it is built.
   */
  private TextFieldPeer peer = new TextFieldPeer(this);

  public TextField() {
    this(Toolkit2.getInstance().getTextFieldStyle(), null);
  }

  public TextField(CharSequence content) {
    this(Toolkit2.getInstance().getTextFieldStyle(), content);
  }
  
  public TextField(TextFieldStyle style, CharSequence content) {
    super(style);
    // attach the peer
    getContent().add(peer);
    // set the text
    setText(content);
  }
  
  /**
   * Creates a text field from the given text with the default style and adds it to the canvas.
   */
  public static TextField create(CharSequence content) {
    TextField field = new TextField(content);
    Canvas.getDefault().add(field);
    return field;
  }

  public TextFieldStyle getModel() {
    return (TextFieldStyle)super.getContainerStyle();
  }
  
  @Override
  public void applyStyle(Toolkit visitor) {
    applyStyle(visitor, visitor.getTextFieldStyle());
    super.applyStyle(visitor);
    // Must follow the style update above, because the peer copies the peer style from the field's
    // current model.
    peer.update(visitor, this);
  }
  
  public CharSequence getText() {
    return peer.getText();
  }
  
  public void setText(CharSequence s) {
    peer.setText(s);
  }
  
  @Override
  public void refresh() {
    repaint();
  }
    
  @Override
  public Stage getContainerStyle() {
    return getModel();
  }
  
  @Override
  public Context getContextStyle() {
    return getModel();
  }
  
  @Override
  public EventSource getScreenStyle() {
    return getModel();
  }
  
}

/*
 * Peer that holds a TextField's text and is styled only through its field. update copies the
 * field's peer style, while applyStyle throws, so restyling must go through TextField.applyStyle.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.app.ui.model.spi.view.EditorView;
import com.elvovex.lib.ui.gui.look.style.widget.basic.FieldPeerStyle;
import com.elvovex.lib.ui.gui.look.style.widget.basic.FieldStyle;

public final class TextFieldPeer extends TextFieldBase {

  TextFieldPeer(TextField field) {
    super(field.getModel().getPeerStyle());
  }

  /**
   * Casts the superclass field style; the getFieldStyle override below returns this, so the super
   * call avoids recursion.
   */
  public FieldPeerStyle getData() {
    return (FieldPeerStyle)super.getFieldStyle();
  }

  @Override
  public void applyStyle(Toolkit visitor) {
    throw new RuntimeException("Should not be called."); // should never be called
  }

  public void update(Toolkit visitor, TextField field) {
    setStyle(field.getModel().getPeerStyle());
  }
  
  @Override
  public FieldStyle getFieldStyle() {
    return getData();
  }
  
  @Override
  public EditorView getScrollableStyle() {
    return getData();
  }
  
  @Override
  public IndexedModel getStyle() {
    return getData();
  }

}

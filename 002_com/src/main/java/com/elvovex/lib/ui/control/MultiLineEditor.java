/*
 * Text editor that reports itself as multi-line and uses a MultiLineModel for styling, scrolling
 * and hit testing. Every constructor chains to the three-argument one. Missing arguments are
 * filled with the toolkit's default multi-line model, empty text and Integer.MAX_VALUE as the
 * length limit. Visiting replaces the model with the visitor's multi-line model.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.style.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.Scrollable;
import com.elvovex.lib.core.ui.style.model.element.control.Model;
import com.elvovex.lib.core.ui.style.model.element.control.MultiLineModel;

/**
 * <p>A multi line text editor.</p>
 */
public class MultiLineEditor extends TextEditor {

  public MultiLineEditor() {
    this(Toolkit2.get().multiLineModel());
  }
  
  public MultiLineEditor(int maxLength) {
    this(Toolkit2.get().multiLineModel(), maxLength);
  }

  public MultiLineEditor(CharSequence text) {
    this(Toolkit2.get().multiLineModel(), text);
  }
  
  public MultiLineEditor(CharSequence text, int maxLength) {
    this(Toolkit2.get().multiLineModel(), text, maxLength);
  }

  public MultiLineEditor(MultiLineModel model) {
    this(model, "");
  }

  public MultiLineEditor(MultiLineModel model, int maxLength) {
    this(model, "", maxLength);
  }
  
  public MultiLineEditor(MultiLineModel model, CharSequence text) {
    this(model, text, Integer.MAX_VALUE);
  }
  
  public MultiLineEditor(MultiLineModel model, CharSequence text, int maxLength) {
    super(model, text, maxLength);
  }
  
  public MultiLineModel getMultiLineModel() {
    // The cast relies on the model being a MultiLineModel, which the constructors and visit
    // supply.
    return (MultiLineModel)super.getEditorModel();
  }
  
  @Override
  public void visit(ElementVisitor visitor) {
    setModel(visitor.multiLineModel());
  }

  /**
   * Final, so no subclass can make this editor single-line.
   */
  @Override
  protected final boolean isSingleLine() {
    return false;
  }
  
  /**
   * This method and the two below return the same model, each typed as a different interface.
   */
  @Override
  public Model getEditorModel() {
    return getMultiLineModel();
  }

  @Override
  public Scrollable getScrollableModel() {
    return getMultiLineModel();
  }
  
  @Override
  public HitTestable getElementModel() {
    return getMultiLineModel();
  }
  
}

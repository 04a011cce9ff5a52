/*
 * Text editor that reports itself as single-line and uses a SingleLineModel for styling, scrolling
 * and hit testing. Constructors chain to the three-argument one. Missing arguments are filled with
 * the toolkit's default single-line model, empty text and Integer.MAX_VALUE as the limit. Visiting
 * swaps in the visitor's single-line model.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.style.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.Scrollable;
import com.elvovex.lib.core.ui.style.model.element.control.Model;
import com.elvovex.lib.core.ui.style.model.element.control.SingleLineModel;

/**
 * <p>A single line text editor.</p>
 */
public class SingleLineEditor extends TextEditor {

  public SingleLineEditor() {
    this(Toolkit2.get().singleLineModel());
  }
  
  public SingleLineEditor(int maxLength) {
    this(Toolkit2.get().singleLineModel(), maxLength);
  }
  
  public SingleLineEditor(SingleLineModel model) {
    this(model, "");
  }

  public SingleLineEditor(SingleLineModel model, int maxLength) {
    this(model, "", maxLength);
  }
  
  public SingleLineEditor(SingleLineModel model, CharSequence text) {
    this(model, text, Integer.MAX_VALUE);
  }
  
  public SingleLineEditor(SingleLineModel model, CharSequence text, int maxLength) {
    super(model, text, maxLength);
  }
  
  public SingleLineModel getSingleLineModel() {
    return (SingleLineModel)super.getEditorModel();
  }
  
  @Override
  public void visit(ElementVisitor visitor) {
    setModel(visitor.singleLineModel());
  }

  /**
   * Not final, so ProxyEditor overrides this to follow the editor it wraps.
   */
  @Override
  protected boolean isSingleLine() {
    return true;
  }

  /**
   * Each model accessor returns the same SingleLineModel, typed as a different interface.
   */
  @Override
  public Model getEditorModel() {
    return getSingleLineModel();
  }

  @Override
  public Scrollable getScrollableModel() {
    return getSingleLineModel();
  }

  @Override
  public HitTestable getElementModel() {
    return getSingleLineModel();
  }
  
}

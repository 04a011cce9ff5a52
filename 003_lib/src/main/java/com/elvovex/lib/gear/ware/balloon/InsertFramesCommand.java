/*
 * Wraps an InsertFramesTool painter with a document and passes the position and duration it
 * reports on to an InsertRangeListener. The constructor hooks an InsertRangeForwarder into the
 * tool before setting the document, so a listener attached later with setListener still gets the
 * result; create builds the command, attaches the listener and hands it to the current UiFactory
 * for drawing.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

public class InsertFramesCommand extends ViewProvider {
  
  InsertRangeListener listener;
  
  public InsertFramesCommand(Work document) {
    this((InsertFramesTool) DelegatingView.DEFAULT.resolve(InsertFramesTool.TYPE), document);
  }
  
  public InsertFramesCommand(InsertFramesTool editor, Work document) {
    super(editor);
    editor.setListener(new InsertRangeForwarder(this));
    editor.setDocument(document);
  }
  
  public InsertFramesTool getTool() {
    return (InsertFramesTool) super.getPainter();
  }

  public InsertFramesCommand setListener(InsertRangeListener listener) {
    this.listener = listener;
    return this;
  }
  
  public static InsertFramesCommand create(InsertRangeListener listener, Work document) {
    InsertFramesCommand provider = new InsertFramesCommand(document).setListener(listener);
    UiFactory.getCurrent().draw(provider);
    
    return provider;
  }

  @Override
  public Painter getPainter() {
    return getTool();
  }

}

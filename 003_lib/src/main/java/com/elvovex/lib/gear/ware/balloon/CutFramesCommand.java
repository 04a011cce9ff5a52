/*
 * Connects a CutFramesTool painter to a document and passes the range the tool reports on to a
 * CutRangeListener. The constructor installs a CutRangeForwarder, so a listener set afterwards is
 * still reached; create builds the command, sets the listener, then gives it to the current
 * UiFactory to draw.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

public class CutFramesCommand extends ViewProvider {
  
  CutRangeListener listener;
  
  public CutFramesCommand(Work document) {
    // The cast fails if the default resolver returns something other than a CutFramesTool.
    this((CutFramesTool) DelegatingView.DEFAULT.resolve(CutFramesTool.TYPE), document);
  }
  
  public CutFramesCommand(CutFramesTool editor, Work document) {
    super(editor);
    editor.setListener(new CutRangeForwarder(this));
    editor.setDocument(document);
  }
  
  public CutFramesTool getTool() {
    return (CutFramesTool) super.getPainter();
  }

  public CutFramesCommand setListener(CutRangeListener listener) {
    this.listener = listener;
    return this;
  }
  
  public static CutFramesCommand create(CutRangeListener listener, Work document) {
    CutFramesCommand provider = new CutFramesCommand(document).setListener(listener);
    UiFactory.getCurrent().draw(provider);
    
    return provider;
  }

  @Override
  public Painter getPainter() {
    return getTool();
  }

}

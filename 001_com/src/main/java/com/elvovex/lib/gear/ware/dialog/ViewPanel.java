/*
 * Default view panel: a label field whose child is the supplied component and whose text follows
 * the stored PackCache. setInfo only stores the reference. ViewPanelLabel reads it on each update,
 * so a later change to the info shows at the next update.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.gear.ware.pack.PackCache;

public class ViewPanel extends AbstractViewPanel {

  ValueField content;
  PackCache info;

  public ViewPanel() {
    this(Environment.DEFAULT);
  }  
  
  public ViewPanel(ViewCache context) {
    super(context);
    content = new ViewPanelLabel(this, getContext().getFocusRing());
  }
    
  @Override
  public Component getView() {
    return content;
  } 
  
  @Override
  public void setInfo(PackCache info) {
  	this.info = info;
  }
  
  @Override
  public void setContent(Component child) {
  	content.setChild(child);
  }
  
  @Override
  public void setHorizontalAlign(HorizontalAlignment align, int padding) {
    // The horizontal alignment and padding go to the field's setFont; the vertical ones go to
    // setColor below.
    content.setFont(align, padding);
  }
  
  @Override
  public void setVerticalAlign(VerticalAlignment align, int padding) {
    content.setColor(align, padding);
  }
  
}

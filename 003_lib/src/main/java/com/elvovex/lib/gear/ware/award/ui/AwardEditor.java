/*
 * Builds the Award Editor dialog: an AwardEditor2 form inside a scroll view, with a single Apply
 * option. The whole menu is drawn each time this painter paints. edit stores the session and loads
 * the award with Apply disabled. AwardEditorHighlight enables Apply once the form reports a
 * change, and AwardApplyListener reads the session and callback when Apply is chosen.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class AwardEditor extends AwardEditorBase {

  /**
   * These fields are package-visible so the listener, task and callback classes can reach the
   * menu, form, session and callback.
   */
  final OptionMenu menu;
  final AwardEditor2 editor;
  
  Session session;
  AwardEditorCallback callback;
  
  public AwardEditor() {
    this(Environment.DEFAULT);
  }

  public AwardEditor(ViewCache cache) {
    super(cache);
    
    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
    editor = new AwardEditor2((AwardEditFormBase)resolve(AwardEditFormBase.FACTORY));
    editor.setListener(new AwardEditorHighlight(this));
    layout.addWeighted(editor);
    menu = new OptionMenu(getContext().getFontMetrics());
    menu.setTitle(Messages.translate("AwardEditor[i18n]: Award Editor"));
    menu.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), layout), 420, 420));
    menu.setLabels(new CharSequence[]{Messages.translate("Apply[i18n]: Apply")});
    menu.setListener(new AwardApplyListener(this));
  }

  @Override
  public void paint(Widget widget, int x, int y) {
    // Ignores x and y and draws the whole menu.
    widget.draw(menu);
  }
  
  @Override
  public void setCallback(AwardEditorCallback callback) {
    this.callback = callback;    
  }
  
  @Override
  public void edit(Session session, Award award) {
    this.session = session;
    editor.setAward(award);
    menu.setItemState(0, Enablement.DISABLED);
  }
  
}

/*
 * Builds the Adjust Rating dialog: a prompt, an award dropdown and a count field, under a menu
 * with Adjust and Cancel. setData fills the dropdown and resets the form to disabled.
 * AwardRatingSelectListener fills in and enables the count when an award is picked.
 * AwardRatingApplyListener then sends the change using the session, user and awards held here.
 * setSession, setData and setRefreshable must all be called before Adjust is used, because the
 * listeners and the task read those fields.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class AwardRatingEditor extends AwardRatingEditorBase {

  /**
   * These fields are package-visible so the listeners and tasks can reach the menu and input
   * fields.
   */
  final OptionMenu menu;
  
  final Dropdown awardDropdown;
  final SingleLineEdit countEdit;

  Refreshable refreshable;
  
  Session session;

  UserId user;
  /**
   * Matches the dropdown's order: dropdown index i is awards.get(i), which both listeners rely on.
   */
  KeyedList awards;
  KeyedList entries;
  
  public AwardRatingEditor() {
    this(Environment.DEFAULT);
  }

  public AwardRatingEditor(ViewCache cache) {
    super(cache);
    
    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
    
    layout.addChild(UiFactory.newSplitWith(new TextValue(getContext().getTicker(), Messages.translate("AwardChangeApplyETC[i18n]: Select the award change to apply to the user.")), 8));
    // A weighted empty canvas takes up the spare height between the prompt and the input rows.
    layout.addWeighted(UiFactory.newCanvas());   
    
    // The dropdown and the count field share this width so their two rows line up.
    int width = 250;
    awardDropdown = new Dropdown(getContext().getCursorHandler(), 64);
    awardDropdown.setLabel(Messages.translate("Select[i18n]: Select") + "...");

    awardDropdown.setListener(new AwardRatingSelectListener(this));
    
    layout.addChild(
      UiFactory.newSpannedRow(".-..",
        UiFactory.newCanvasWidth(8),
        UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Award[i18n]: Award") + ": ")))),
        UiFactory.newScaledBorder(awardDropdown, width),
        UiFactory.newCanvasWidth(8)
      )
    );
    
    countEdit = new SingleLineEdit(getContext().getEncoder(), 7);
    countEdit.setLayer(KerningMode.POPULAR_OPPOSITE);
    layout.addChild(
      UiFactory.newSpannedRow(".-..",
        UiFactory.newCanvasWidth(8),
        UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Count[i18n]: Count") + ": ")))),
        UiFactory.newScaledBorder(countEdit, width),
        UiFactory.newCanvasWidth(8)
      )
    );
    
    menu = new OptionMenu(getContext().getFontMetrics());
    menu.setTitle(Messages.translate("AdjustRating[i18n]: Adjust Rating"));
    menu.setLabel(UiFactory.newGrid(layout, 390, 180));
    // Item 0 is Adjust and item 1 is Cancel; AwardRatingApplyListener treats any index other than
    // 0 as Cancel.
    menu.setLabels(new CharSequence[]{Messages.translate("Adjust[i18n]: Adjust"), Messages.translate("Cancel[i18n]: Cancel")});
    menu.setListener(new AwardRatingApplyListener(this));
  }

  @Override
  public void setRefreshable(Refreshable refreshable) {
    this.refreshable = refreshable;
  }
  
  @Override
  public void paint(Widget widget, int x, int y) {
    // Ignores x and y and draws the whole menu.
    widget.draw(menu);
  }
  
  @Override
  public void setSession(Session session) {
    this.session = session;
  }
  
  @Override
  public void setData(UserId user, KeyedList awards, KeyedList entries) {
    this.user = user;
    this.awards = awards;
    this.entries = entries;
    
    // load award names/icons
    awardDropdown.clear();
    // Adds each award with its translated title and its picture at 20 by 20, in list order.
    for (int i = 0; i < awards.size(); i++) {
      Award award = (Award)awards.get(i);
      awardDropdown.add(Messages.translate(award.getTitle()), GuiFactory.createOffset(award.getPict(), 20, 20));
    }

    // Clears and disables the count and the Adjust item until an award is selected, so a reused
    // editor does not keep the last input.
    countEdit.replaceText("");
    countEdit.propagateState(Enablement.DISABLED);
    
    menu.setItemState(0, Enablement.DISABLED);
  }

}

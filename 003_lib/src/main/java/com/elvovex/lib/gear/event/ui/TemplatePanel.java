/*
 * Template panel made of a title button whose content is a vertical toolbar. The toolbar holds an
 * add row with a menu button, a slider, and either a placeholder or a scrolling template list.
 * load stores the session, binds the list to it, shows the placeholder and requests the records,
 * and TemplateListCallback later swaps in the list. The menu button runs TemplatePreparer, which
 * reads the stored session, so load has to run before the button is used.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;

public class TemplatePanel extends TemplateView {

  // session
  /* package */ Session session;

  // input
  final Button title;

  // panel
  final WeightedLinearLayout toolbar = UiFactory.newVerticalStripSized(4);
  /**
   * Bound to the session in load and filled with selections by TemplateListCallback.
   */
  final WarePanel2 templateList;
  final ScrollView templateListView;
  /**
   * Placeholder that is shown until a record list arrives; the callback then removes it.
   */
  final TextBox noTemplatesView;

  public TemplatePanel() {
    this(Environment.DEFAULT);
  }
  
  public TemplatePanel(ViewCache cache) {
    super(cache);
    
    // create toolbar
    final MenuButton menuButton = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
    // The action reads this panel's session, which only load sets.
    menuButton.setAction(new TemplatePreparer(this));
    // The top row holds a filler canvas, the "Add Template" label and the menu button.
    toolbar.addChild(UiFactory.newFillSpacer(UiFactory.newSplitTop(UiFactory.newSpannedRow("-..", 
      UiFactory.newCanvas(), 
      UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(this.getContext().getTicker(), Messages.translate("AddTemplate[i18n]: Add Template") + ":"))),
      menuButton), 24)));    
    // Slider placed below the add row.
    toolbar.addChild(new Slider3(this.getContext().getCamera(), Orientation.HORIZONTAL));
    
    // create item list panel
    noTemplatesView = new TextBox(this.getContext().getSerializer());
    // Built from the WarePanelBase factory resolved here, then wrapped in a scroll view.
    templateList = new WarePanel2((WarePanelBase)resolve(WarePanelBase.FACTORY));
    templateListView = new ScrollView(this.getContext().getGestureDetector(), templateList);
    
    // our main frame
    title = new Button(this.getContext().getLayoutMetrics());
    title.setTitle(Messages.translate("Templates[i18n]: Templates"));
    // The padded toolbar becomes the title's label, so drawing the title draws the whole panel.
    title.setLabel(UiFactory.newWithPadding(toolbar, 500, 800));
  }

  @Override
  public void paint(Widget target, int x, int y) {
    // Only the title is drawn; the x and y arguments are not used.
    target.draw(title);
  }

  @Override
  public void load(Session session) {
    // keep session for later
    this.session = session;

    // refresh wares
    templateList.setWare(session);

    // Every load starts from the placeholder layout, whether or not a list was shown before.
    toolbar.removeChild(templateListView);
    if (!toolbar.hasChild(noTemplatesView)) toolbar.addWeighted(noTemplatesView);
    // Requests records with the bounds 0 and Long.MAX_VALUE; the result goes to
    // TemplateListCallback.
    session.getManager().getMessages().loadRecords(new TemplateListCallback(this), 0L, Long.MAX_VALUE, null);
  }
}

package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.screen.ScreenContext;
import com.elvovex.lib.base.layout.widget.ContentPane;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.layout.widget.control.basic.Separator;
import com.elvovex.lib.base.layout.widget.control.basic.TextLabel;
import com.elvovex.lib.base.layout.widget.panel.Panel;
import com.elvovex.lib.base.layout.widget.state.ButtonState;
import com.elvovex.lib.base.layout.widget.window.DialogView;
import com.elvovex.lib.base.space.direction.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.product.editor.ProductIcon;

/**
 * Show one or many tutorial selections. The selections
 * are displayed including progress information and descriptions.
 */
public class TutorialSelection extends TutorialScreen {

  public TutorialSelection(ScreenContext window, ProductIcon icon) {
    super(window);
    owner = icon;
    view = new DialogView(getSkin().getDialogStyle());
    view.setTitle(Messages.translate("TutorialSelection[i18n]: Tutorial Selection"));
  }

  @Override
  public void addContent(ContentPane handler, int width, int height) {
    handler.add(view);
  }

  @Override
  public void setListener(ProgressListener listener) {
    this.listener = listener;
  }

  @Override
  public void build(Settings settings, MissionCatalog catalog) {
    // Body layout: the shaded tutorial list, a gap, a vertical separator, a gap, then the summary.
    Panel body = UiFactory.newHorizontalStripSized(8);
    view.setContent(UiFactory.newGrid(body, 490, 300));
    Panel list = new ShadedRow(this, 4); // list with a shaded background
    Panel summary = UiFactory.newVerticalStripSized(4);
    body.addFill(list);
    body.add(UiFactory.newCanvasWidth(5));
    body.add(new Separator(getSkin().getSeparatorStyle(), Orientation.VERTICAL));    
    body.add(UiFactory.newCanvasWidth(5));
    body.addFill(summary);
    list.add(UiFactory.newCanvasHeight(5));
    list.add(UiFactory.newSplitLeft(new TextLabel(Messages.translate("PlayTutorialInfoETC[i18n]: Play the tutorial for a basic introduction to the game.")), 5));
    // At most one button is highlighted, the first one that is not completed.
    boolean highlighted = false;
    for (int i = 0; i < catalog.size(); i++) {
      SequenceType type = catalog.get(i);
      CharSequence title = StringUtil2.parse(Messages.translate(catalog.getName(type)));
      // The first entry also counts when tutorials were reset, even if it was completed.
      final boolean firstMatch = !highlighted
        && (!settings.isTutorialCompleted(i) || ((i == 0) && settings.isTutorialReset()));
      Handle item = new Handle(getSkin().getButtonStyle(), title);
      item.setState((firstMatch) ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);
      highlighted = (highlighted || firstMatch);
      item.setIcon(owner.getIcon());
      // The button reports the type to the listener, so setListener must be called before a click.
      item.setAction(new StageButton(this, type));
      list.add(UiFactory.newRelativeHeight(UiFactory.newSplitWith(item, 70), 15, 15, 20, 0));
    }
    summary.add(UiFactory.newCanvasHeight(5));
    summary.add(new TextLabel(getSkin().getLabelStyle(), Messages.translate("PlayTutorialIgnoreETC[i18n]: Already familiar with gameplay?")));
    summary.addFill(UiFactory.newCanvas());
    Handle ignore = new Handle(getSkin().getButtonStyle(), Messages.translate("IgnoreTutorial[i18n]: Ignore Tutorial"));
    ignore.setAction(new IgnoreButton(this, settings));
    summary.add(ignore);
  }

  private final ProductIcon owner;
  final DialogView view;
  ProgressListener listener;

}

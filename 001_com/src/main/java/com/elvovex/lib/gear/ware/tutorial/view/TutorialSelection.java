/*
 * Builds and paints the tutorial selection menu: an option menu with a titled grid that holds a
 * shaded list of tutorial entries, a slider, and a summary column with an ignore button. build
 * must run before the menu shows anything. setListener must come before any entry is pressed,
 * because each entry's StageButton calls the listener. Entries come from the mission catalog in
 * order, and at most one of them starts focused.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.TutorialIcon;

/**
 * Show one or many tutorial selections. The selections
 * are displayed including progress information and descriptions.
 */
public class TutorialSelection extends TutorialScreen {

  public TutorialSelection(ViewCache window, TutorialIcon icon) {
    super(window);
    // The icon may be null, and entries then keep their default images.
    owner = icon;
    view = new OptionMenu(getContext().getFontMetrics());
    view.setTitle(Messages.translate("TutorialSelection[i18n]: Tutorial Selection"));
  }

  @Override
  public void paint(Widget handler, int width, int height) {
    handler.draw(view);
  }

  @Override
  public void setListener(ProgressListener listener) {
    this.listener = listener;
  }

  @Override
  public void build(Settings settings, MissionCatalog catalog) {
    // The body is a horizontal strip: the list, a spacer of width 5, a vertical slider, another
    // spacer, then the summary. The list and the summary share the extra width by weight.
    WeightedLinearLayout body = UiFactory.newHorizontalStripSized(8);
    view.setLabel(UiFactory.newGrid(body, 490, 300));
    WeightedLinearLayout list = new ShadedRow(this, 4); // list with a shaded background
    WeightedLinearLayout summary = UiFactory.newVerticalStripSized(4);
    body.addWeighted(list);
    body.addChild(UiFactory.newCanvasWidth(5));
    body.addChild(new Slider3(getContext().getCamera(), Orientation.VERTICAL));    
    body.addChild(UiFactory.newCanvasWidth(5));
    body.addWeighted(summary);
    list.addChild(UiFactory.newCanvasHeight(5));
    list.addChild(UiFactory.newSplitLeft(new TextValue(getContext().getTicker(), Messages.translate("PlayTutorialInfoETC[i18n]: Play the tutorial for a basic introduction to the game.")), 5));
    // Records whether an entry has already taken focus, so that only the first qualifying entry
    // gets it.
    boolean highlighted = false;
    for (int i = 0; i < catalog.size(); i++) {
      SequenceType type = catalog.get(i);
      CharSequence title = StringUtil.format(Messages.translate(catalog.getName(type)));
      // The first entry also counts when all tutorials are done, even if it was completed.
      final boolean firstMatch = !highlighted
        && (!settings.isTutorialDone(i) || ((i == 0) && settings.isAllTutorialsDone()));
      Handle item = new Handle(getContext().getHandleView(), title);
      // For example, with done flags {true, false, false} and not all done, entry 0 is skipped,
      // entry 1 is focused, and entry 2 is not, because highlighted is already set. If every flag
      // is true but the all-done flag is false, no entry is focused.
      item.setFocused(firstMatch);
      highlighted = (highlighted || firstMatch);
      if (owner != null) item.setAllImages(owner.getIcon());
      item.setListener(new StageButton(this, type));
      list.addChild(UiFactory.newSplitFour(UiFactory.newSplitWith(item, 70), 15, 15, 20, 0));
    }
    summary.addChild(UiFactory.newCanvasHeight(5));
    summary.addChild(new TextValue(getContext().getTicker(), Messages.translate("PlayTutorialIgnoreETC[i18n]: Already familiar with gameplay?")));
    // The weighted empty canvas takes the spare height, so the ignore button sits at the bottom of
    // the summary column.
    summary.addWeighted(UiFactory.newCanvas());
    Handle ignore = new Handle(getContext().getHandleView(), Messages.translate("IgnoreTutorial[i18n]: Ignore Tutorial"));
    ignore.setListener(new IgnoreButton(this, settings));
    summary.addChild(ignore);
  }

  private final TutorialIcon owner;
  /**
   * Package-visible so that StageButton and IgnoreButton can close the menu after a press.
   */
  final OptionMenu view;
  /**
   * Set by setListener and read by StageButton on each press.
   */
  ProgressListener listener;

}

package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Editor view of BargainDialog: the listing form (ProductEditor) in a scroll view with a single
 * Apply option at index 0, disabled until the form reports a change that a root account may apply.
 */
public class BargainEditorPane extends Painter {

  final OptionMenu window;
  final ProductEditor editor;

  final BargainResultListener listener;
  final Cash store;

  public BargainEditorPane(ViewCache cache, BargainResultListener listener, Cash store, Listing item, StoreItem member) {
    super(cache);
    this.listener = listener;
    this.store = store;

    // panel with the listing form
    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
    editor = new ProductEditor((BargainComponent) resolve(BargainComponent.factory), store, item, member);
    editor.setListener(new BargainEditedAction(this));
    layout.addWeighted(editor);

    // window
    window = new OptionMenu(getContext().getFontMetrics());
    window.setTitle(Messages.translate("BargainEditor[i18n]: Bargain Editor"));
    window.setLabel(UiFactory.newWithPadding(new ScrollView(getContext().getGestureDetector(), layout), 490, 600));
    // Exactly one option, so index 0 always means Apply.
    window.setLabels(new CharSequence[]{Messages.translate("Apply[i18n]: Apply")});
    window.setListener(new BargainApplyListener(this));

    // disabled until the user changes something
    window.setItemState(0, Enablement.DISABLED);
  }

  @Override
  public void paint(Widget target, int width, int height) {
    target.draw(window);
  }

}

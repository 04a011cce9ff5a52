package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.toolkit.Toolkit;

/**
 * Dialog that edits one listing (bargain) of a store item; Apply saves it to the cash service and
 * tells the BargainResultListener.
 */
public class BargainDialog extends ViewProvider {

  public BargainDialog(BargainEditorPane pane) {
    super(pane);
  }

  public BargainEditorPane getPane() {
    return (BargainEditorPane) super.getPainter();
  }

  @Override
  public Painter getPainter() {
    return getPane();
  }

  /**
   * Opens the editor on the given listing of the store item (the member).
   */
  public static void showDialog(BargainResultListener listener, Cash store, Listing item, StoreItem member) {
    BargainDialog dialog = new BargainDialog(new BargainEditorPane(Environment.DEFAULT, listener, store, item, member));
    UiFactory.getCurrent().draw(dialog);
  }

  /**
   * Asks for the unique id of a new listing of the store item, then opens the editor on a new
   * listing with that id (the id cannot be changed in the editor).
   */
  public static void promptUniqueId(BargainResultListener listener, Cash store, StoreItem member) {
    Toolkit context = Environment.DEFAULT.getContext();
    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
    layout.addChild(new TextValue(context.getTicker(), "Enter the unique ID of the new bargain (a-z, 0-9, '.', '-' and '_')."));
    layout.addChild(UiFactory.newCanvasHeight(10));
    SingleLineEdit idField = new SingleLineEdit(context.getEncoder(), "", 99);
    idField.setPlaceholder("ID...");
    idField.setLayer(KerningMode.POPULAR);
    layout.addChild(idField);
    layout.addWeighted(UiFactory.newCanvas());

    OptionMenu prompt = new OptionMenu(context.getFontMetrics(), "Bargain ID", new CharSequence[]{Messages.translate("Ok[i18n]: OK")});
    prompt.setLabel(UiFactory.newGrid(layout, 400, 200));
    prompt.setListener(new UniqueIdPrompt(listener, store, member, prompt, idField));
    UiFactory.getCurrent().draw(prompt);
  }

}

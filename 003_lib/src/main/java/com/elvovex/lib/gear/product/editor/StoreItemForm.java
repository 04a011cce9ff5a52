package com.elvovex.lib.gear.product.editor;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Form for the editable fields of a store item: code, title, label, description, price, quantity
 * and note. buildItem returns an edited copy and leaves the loaded item unchanged; the product,
 * target, promotion, picture and times of the item are kept as they are.
 */
public class StoreItemForm extends ProductEditorBase2 {

  private final WeightedLinearLayout form;

  private StoreItem item;
  private Cash cash;

  private final TextValue typeLabel;
  private final SingleLineEdit codeField;
  private final SingleLineEdit titleField;
  private final SingleLineEdit labelField;
  private final MultiLineEdit descriptionField;
  private final EditBox priceSpinner;
  private final EditBox quantitySpinner;
  private final SingleLineEdit noteField;

  ProductEditorAction action;

  public StoreItemForm() {
    this(Environment.DEFAULT);
  }

  public StoreItemForm(ViewCache cache) {
    super(cache);
    int width = 390;

    form = newVerticalStripSized(16);

    // type (not editable: it comes with the product)
    typeLabel = new TextValue(getContext().getTicker());
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Type[i18n]: Type") + ": "))),
      newFrameMedium(newGrid(newSplitLeft(newCellMiddleLeft(typeLabel), 16), width, 30))
    }));

    // code
    codeField = new SingleLineEdit(getContext().getEncoder());
    codeField.setListener(new StoreItemFieldListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Code[i18n]: Code") + ": "))),
      newScaledBorder(codeField, width)
    }));

    // title
    titleField = new SingleLineEdit(getContext().getEncoder());
    titleField.setListener(new StoreItemFieldListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Title[i18n]: Title") + ": "))),
      newScaledBorder(titleField, width)
    }));

    // label
    labelField = new SingleLineEdit(getContext().getEncoder());
    labelField.setListener(new StoreItemFieldListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))),
      newScaledBorder(labelField, width)
    }));

    // description
    descriptionField = new MultiLineEdit(getContext().getDecoder());
    descriptionField.setListener(new StoreItemFieldListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Info[i18n]: Info") + ": "))),
      newGrid(descriptionField, width, 70)
    }));

    // sep
    form.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

    // price
    priceSpinner = new EditBox(getContext().getFormatter());
    priceSpinner.setMinValue(0);
    priceSpinner.setMaxValue(1000000);
    priceSpinner.setValue(0);
    priceSpinner.addItemBefore(-1, "<");
    priceSpinner.addItemBefore(-10, "<<");
    priceSpinner.addItemBefore(-100, "<<<");
    priceSpinner.addItemAfter(1, ">");
    priceSpinner.addItemAfter(10, ">>");
    priceSpinner.addItemAfter(100, ">>>");
    priceSpinner.setFormat(new StoreItemSpinnerListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Cost[i18n]: Cost") + ": "))),
      newScaledBorder(priceSpinner, width)
    }));

    // quantity
    quantitySpinner = new EditBox(getContext().getFormatter());
    quantitySpinner.setMinValue(0);
    quantitySpinner.setMaxValue(1000000);
    quantitySpinner.setValue(0);
    quantitySpinner.addItemBefore(-1, "<");
    quantitySpinner.addItemBefore(-10, "<<");
    quantitySpinner.addItemBefore(-100, "<<<");
    quantitySpinner.addItemAfter(1, ">");
    quantitySpinner.addItemAfter(10, ">>");
    quantitySpinner.addItemAfter(100, ">>>");
    quantitySpinner.setFormat(new StoreItemSpinnerListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Size[i18n]: Size") + ": "))),
      newScaledBorder(quantitySpinner, width)
    }));

    // note
    noteField = new SingleLineEdit(getContext().getEncoder());
    noteField.setListener(new StoreItemFieldListener(this));
    form.addChild(newSpannedRow("-.", new Component[] {
      newCellMiddleRight(newLabel(new TextValue(getContext().getTicker(), Messages.translate("Note[i18n]: Note") + ": "))),
      newScaledBorder(noteField, width)
    }));
  }

  @Override
  public Component getView() {
    return form;
  }

  @Override
  public void setChangeAction(ProductEditorAction action) {
    this.action = action;
  }

  @Override
  public void setCash(Cash cash) {
    this.cash = cash;
  }

  /** Tells the change action (if any) that the user changed a field. */
  final void fireChange() {
    if (action != null) {
      action.perform();
    }
  }

  /**
   * A null item resets every field.
   */
  @Override
  public void loadItem(StoreItem item) {
    this.item = item;
    if (item != null) {
      typeLabel.setText(item.getType() != null ? item.getType().toString() : "");
      codeField.replaceText(item.getCode() != null ? item.getCode() : "");
      titleField.replaceText(item.getTitle() != null ? item.getTitle() : "");
      labelField.replaceText(item.getLabel() != null ? item.getLabel() : "");
      descriptionField.replaceText(item.getDescription() != null ? item.getDescription() : "");
      priceSpinner.setValue(item.getPrice() != null ? item.getPrice().getValue() : 0);
      quantitySpinner.setValue(item.getQuantity());
      noteField.replaceText(item.getNote() != null ? item.getNote() : "");
    } else {
      typeLabel.setText("");
      codeField.replaceText("");
      titleField.replaceText("");
      labelField.replaceText("");
      descriptionField.replaceText("");
      priceSpinner.setValue(0);
      quantitySpinner.setValue(0);
      noteField.replaceText("");
    }
  }

  @Override
  public StoreItem buildItem() throws FullException {
    if (item == null) {
      throw new FullException("XIsMissingETC[i18n]: {0} is missing.", "Product[i18n]: Product");
    }
    StoreItem result = (StoreItem) StoreItem.serializer.copy(item);
    result.setCode(codeField.getText2());
    result.setTitle(titleField.getText2());
    result.setLabel(labelField.getText2());
    result.setDescription(descriptionField.getText2());
    result.setPrice(Level.of(priceSpinner.getValue()));
    result.setQuantity(quantitySpinner.getValue());
    result.setNote(noteField.getText2());
    return result;
  }

}

/*
 * Product editor window: a scrolling vertical layout holding a BargainController form, wrapped in
 * an OptionMenu with a single Apply entry at index 0. setProduct loads the cash product and item
 * into the form and disables Apply, and EditorStateUpdater re-enables it for root.
 * ApplyClickListener2 and its callbacks read window, productForm, product and listener directly
 * from this class to run the apply and report the result.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.cash.Cash;

public class ProductEditorDialog2 extends ProductEditorBase3 {
  
  /**
   * Entry 0 is Apply; several classes toggle that index, so it must stay first in the labels.
   */
  final OptionMenu window;
  
  final BargainController productForm;
  /**
   * Set only by setProduct, and ApplyClickListener2 calls listenTo on it, so setProduct must run
   * before Apply is pressed.
   */
  Cash product;
  /**
   * Gets onProductChanged after a successful apply, just before the window closes.
   */
  ProductSelectionListener2 listener;
  
  public ProductEditorDialog2() {
    this(Environment.DEFAULT);
  }
  
  public ProductEditorDialog2(ViewCache cache) {
    super(cache);
    
    // panel with product form
    WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
    // The form's view is resolved from this painter's cache using ProductEditorBase2.factory.
    productForm = new BargainController((ProductEditorBase2) this.resolve(ProductEditorBase2.factory));
    productForm.setView(new EditorStateUpdater(this));
    layout.addWeighted(productForm);
    
    // window
    window = new OptionMenu(getContext().getFontMetrics());
    window.setTitle(Messages.translate("ProductEditor[i18n]: Product Editor"));
    window.setLabel(UiFactory.newWithPadding(new ScrollView(getContext().getGestureDetector(), layout), 490, 600));
    window.setLabels(new CharSequence[]{Messages.translate("Apply[i18n]: Apply")});
    window.setListener(new ApplyClickListener2(this));
  }
  
  @Override
  public void paint(Widget target, int width, int height) {
    target.draw(window);
  }
  
  @Override
  public void setListener(ProductSelectionListener2 listener) {
    this.listener = listener;
  }
  
  /**
   * Loads the product into the form, then disables Apply, discarding any earlier enabled state.
   */
  @Override
  public void setProduct(Cash product, StoreItem bargain) {
    this.product = product;
    productForm.setLayer(product);
    productForm.setOptions(bargain);
    
    // set to disabled by default
    window.setItemState(0, Enablement.DISABLED);
  }
  
}

/*
 * Summary panel that lays out a sale in four vertical rows: title and price, a horizontal divider,
 * a small gap, then a total caption and total. update fills the four labels from an OrderState, or
 * clears them all for null; price and total both show the same formatted user-details value.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.billing.OrderState;

public class SaleSummaryPanel extends SummaryPanel {
  private WeightedLinearLayout layout;
  
  /// labels ///
  
  private TextValue titleLabel;
  
  private TextValue priceLabel;

  private TextValue totalCaptionLabel;  
  private TextValue totalLabel;
  
  /// constructors ///
  
  public SaleSummaryPanel() {
    this(Environment.DEFAULT);
  }

  public SaleSummaryPanel(ViewCache camera) {
    // Defaults are gray for the title and price and a lighter gray for the total caption and
    // total, given as ARGB ints with full alpha.
    this(camera, 0xFF808080, 0xFF808080, 0xFFD0D0D0, 0xFFD0D0D0);
  }

  public SaleSummaryPanel(ViewCache camera, int titleColor, int priceColor, int totalCaptionColor, int totalColor) {
    super(camera);
    layout = UiFactory.newVerticalStripSized(4);
    
    titleLabel = new TextValue(new ItemStyleDef(new ItemStyle(
        Insets.none(),
        ViewFactory.getInstance().getNormalFont(),
        titleColor, KerningMode.POPULAR,
        KerningMode.POPULAR
    )));
    
    totalCaptionLabel = new TextValue(new ItemStyleDef(new ItemStyle(
        Insets.none(),
        ViewFactory.getInstance().getNormalFont(),
        totalCaptionColor, KerningMode.POPULAR,
        KerningMode.POPULAR
    )));
    
    priceLabel = new TextValue(new ItemStyleDef(new ItemStyle(
        Insets.none(),
        ViewFactory.getInstance().getNormalFont(),
        priceColor, KerningMode.CENTRED,
        KerningMode.POPULAR
    )));
    totalLabel = new TextValue(new ItemStyleDef(new ItemStyle(
        Insets.none(),
        ViewFactory.getInstance().getNormalFont(),
        totalColor, KerningMode.CENTRED,
        KerningMode.POPULAR
    )));

    // Row of three cells: a left-aligned title, an empty canvas between, and the price on the
    // right, passed through newSplitWith with 5.
    layout.addChild(UiFactory.newSpannedRow(".-.",
        UiFactory.newCellMiddleLeft(titleLabel),
        UiFactory.newCanvas(),
        UiFactory.newCellMiddleRight(UiFactory.newSplitWith(priceLabel, 5))
    ));

    // The divider takes its camera from getContext, so the context must be usable once super has
    // run.
    layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    layout.addChild(UiFactory.newCanvasHeight(2));
    // Total row mirrors the first row, with the caption on the left and the total value on the
    // right.
    layout.addChild(UiFactory.newSpannedRow(".-.",
        UiFactory.newCellMiddleLeft(totalCaptionLabel),
        UiFactory.newCanvas(),
        UiFactory.newCellMiddleRight(UiFactory.newSpacerSized(-805306368, totalLabel))
    ));
  }
  
  @Override
  public Component getView() {
    return layout;
  }
  
  @Override
  public void update(OrderState purchase) {
    // A null order clears every label, so a reused panel shows nothing stale.
    if (purchase != null) {
      titleLabel.setText(StringUtil.format(Messages.translate(purchase.getToken())));
      priceLabel.setText(StringUtil.format(purchase.getUserDetails().format()));

      totalCaptionLabel.setText(Messages.translate("Total[i18n]: Total") + ": ");
      // Total repeats the price text: both come from getUserDetails().format(), so the two labels
      // always match.
      totalLabel.setText(StringUtil.format(purchase.getUserDetails().format()));      
    } else {
      // Each cast picks the CharSequence overload of setText, so the null argument is not
      // ambiguous.
      titleLabel.setText((CharSequence)null);
      priceLabel.setText((CharSequence)null);
      
      totalCaptionLabel.setText((CharSequence)null);
      totalLabel.setText((CharSequence)null);      
    }
  }

}

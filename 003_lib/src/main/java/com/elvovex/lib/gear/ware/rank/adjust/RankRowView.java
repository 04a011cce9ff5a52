/*
 * Shows one rank standing as two text values in a horizontal strip: the formatted rank and its
 * count in grey parentheses. The styled flag, set through setEnabled, chooses between a bold,
 * level-tinted rank and rank.format(true). The same call also hides or shows the count.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.rank.RatingLevel;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;

/**
 * Displays an individual standing in a rank. 
 */
public class RankRowView extends RankDisplayBase {

  private final WeightedLinearLayout layout;
  private final TextValue nameView;
  private final TextValue valueView;
  
  /**
   * Styled display.
   */
  private boolean styled = true;

  /**
   * Constructor.
   */
  public RankRowView() {
    super(Environment.DEFAULT);
    
    // layout
    layout = UiFactory.newHorizontalStripSized(4);
    
    nameView = new TextValue(getContext().getTicker());
    layout.addChild(nameView);

    valueView = new TextValue(getContext().getTicker());
    layout.addChild(valueView);
  }

  @Override
  public Component getView() {
    return layout;
  }
  
  @Override
  public void setRank(RankStanding rank) {
    if (rank != null) {
      if (styled) {
        RatingLevel level = rank.toView();
        nameView.setText(StringUtil.format("{BOLD}{TINT:" + ArgbColors.toHexString(level.getColor()) + "}" + rank.formatDefault() + "{/TINT}{/BOLD}"));
      } else {
        nameView.setText(rank.format(true));
      }

      // A count of 12 is shown as " (12)".
      String s = String.valueOf(rank.getCount());
      valueView.setText(StringUtil.format("{TINT:ff909090} (" + s + "){/TINT}"));
    } else {
      // A null rank clears both texts.
      nameView.setText((CharSequence) null);
      valueView.setText((CharSequence) null);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the count's visibility changes at once; the rank text switches form on the next setRank
    // call.
    styled = enabled;
    valueView.setVisibility(enabled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
  }
}

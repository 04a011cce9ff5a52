/*
 * Default vote component: a vertical strip holding a StarSelector inside a labelled group button,
 * plus an optional button that opens the star menu. setVoteState stores the statistics and the
 * user's entry, switches input on or off and refreshes the label. recordVote is reached from both
 * the selector and the menu; it updates the counts locally, then sends the vote through a binding
 * keyed by the rated item.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingKey;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.TextFieldStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

public class VoteWidget extends VoteComponent {

  private WeightedLinearLayout layout;

  private AbstractController slider;
  
  StarRating selectedVote = null;
  boolean voted = false;
  
  private Component menu;
  
  private VoteModel model;
  private GroupButton ratingLabel;

  /**
   * Null until setVoteState runs; while it is null, recordVote does nothing and the label is left
   * as it was.
   */
  RatingStats rating;
  RatingEntry userVote;

  public VoteWidget(ViewCache owner, StarIcons icons) {
    super(owner);

    // layout
    layout = UiFactory.newVerticalStripSized(4);

    // star rating selector
    slider = new StarSelector(this, icons);
    ratingLabel = new GroupButton(getContext().getDecryptor(),
        slider);
    layout.addChild(ratingLabel);
    
    // menu
    if (!Services.getNetwork().isCtrlDown() || Services.getSettings().isActive()) {
      ActionButton button = new ActionButton(new TextRenderer2(new TextFieldStyle(Insets.none(), ViewFactory.getInstance().getSecondaryUpdatable(), ViewFactory.getInstance().getNormalFont(), 0xFF808080, 0xFF808080, 0xFF009FDB, 0xFF009FDB, 0xFFF26522, 0xFFF26522, 0xFF808080, KerningMode.POPULAR, KerningMode.CENTRED)));
      button.setText((CharSequence) (Messages.translate("Vote[i18n]: Vote")+"..."));
      button.setHandler(new VoteMenuListener(this, button));
      menu = UiFactory.newSplitRight(UiFactory.newCellMiddleCenter(button), 3);
      layout.addChild(menu);
    }
  }

  @Override
  public Component getView() {
    return layout;
  }

  @Override
  public void setModel(VoteModel model) {
    this.model = model;
  }

  @Override
  public void setVoteState(RatingStats rating, RatingEntry userVote, boolean enable) {
    this.rating = rating; 
    this.userVote = userVote;
    
    if (enable) {
      slider.propagateState(Enablement.ENABLED);
      if (menu != null) menu.setVisibility(Visibility.VISIBLE);
    } else {
      slider.propagateState(Enablement.DISABLED);
      // Hides the menu when voting is disabled, while the disabled slider stops accepting pointer
      // input.
      if (menu != null) menu.setVisibility(Visibility.INVISIBLE_GONE);
    }
    
    updateLabel();
  }
  
  void recordVote(StarRating starRating) {
    if (rating != null) {
      // A first vote creates an entry keyed by the item and the model's account and increments
      // only the new rating. A changed vote decrements the old rating before incrementing the new
      // one, so moving from 3 to 5 stars moves one count between ratings.
      if (userVote == null || userVote.getRating() == null) {
        userVote = new RatingEntry(new RatingKey(rating.getItem(), model.getAccount()));
        userVote.setRating(starRating);
        rating.increment(starRating);
        // The local counts change before the write is sent, and EMPTY is passed as the callback.
        model.createBinding(rating.getItem()).addVote(VoidCallback.EMPTY, starRating);
      } else {
        rating.decrement(userVote.getRating());
        userVote.setRating(starRating);
        rating.increment(userVote.getRating());
        model.createBinding(rating.getItem()).addVote(VoidCallback.EMPTY, starRating);  // we only support one vote per user ;)
      }
      
      updateLabel();
    }
  }

  /**
   * The label shows the formatted percentage and the total, with plural forms such as 1 Vote or 7
   * Votes.
   */
  private void updateLabel() {
    // update label
    if (rating != null) ratingLabel.setText(Messages.translateFormat("StarRatingXYVotes[i18n]: Star Rating: {0} ({1, plural, one{# Vote}, other{# Votes}})", rating.formatPercent(), rating.getTotal()));
  }

}

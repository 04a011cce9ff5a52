/*
 * Public vote view that forwards to a VoteComponent. The no-argument constructor resolves one
 * through the default factory key, the model is set on it at construction (null when omitted), and
 * setVoteState passes straight through to it.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class VoteView extends DelegatingView {

  public VoteView() {
    this((VoteComponent) DelegatingView.DEFAULT.resolve(VoteComponent.FACTORY));
  }

  public VoteView(VoteComponent context) {
    this(context, null);
  }

  public VoteView(VoteComponent context, VoteModel model) {
    super(context);
    getPresenter().setModel(model);
  }

  public VoteComponent getPresenter() {
    return (VoteComponent) super.getContext();
  }

  public void setVoteState(RatingStats rating, RatingEntry userVote, boolean enable) {
    getPresenter().setVoteState(rating, userVote, enable);
  }

  /**
   * Returns the same component as getPresenter, so both accessors reach one host.
   */
  @Override
  public ViewHost getContext() {
    return getPresenter();
  }

}

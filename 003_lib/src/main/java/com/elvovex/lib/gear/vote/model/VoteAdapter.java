/*
 * Binds a vote model to one source key, so callers can add or remove a star rating for that key
 * without passing it each time. The model is held by the delegating base and read back by a cast.
 */
package com.elvovex.lib.gear.vote.model;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.a.d.values.Key;

public class VoteAdapter extends DelegatingNetwork {

  private final Key source;

  public VoteAdapter(VoteModel data, Key source) {
    super(data);
    this.source = source;
  }

  public VoteModel getVoteModel() {
    return (VoteModel) super.getNetwork();
  }

  public void addVote(VoidCallback callback, StarRating value) {
    getVoteModel().addVote(callback, source, value);
  }

  public void removeVote(VoidCallback callback, StarRating value) {
    getVoteModel().removeVote(callback, source, value);
  }

  @Override
  public CachedNetwork getNetwork() {
    return getVoteModel();
  }

}

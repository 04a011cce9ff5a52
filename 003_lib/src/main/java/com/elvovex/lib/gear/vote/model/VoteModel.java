/*
 * Stores and queries votes for one reference. create builds three services over the same suffixed
 * name, salt, user manager and serializer: a row service that writes votes, a sheet service that
 * reads them and an election service that counts them. Writes go through the package-private
 * addVote and removeVote, which are reached through a VoteAdapter from createBinding, and always
 * carry the row service's account. Reads and counts take either a key list or the full range.
 */
package com.elvovex.lib.gear.vote.model;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.NameSuffixer;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.gear.c.c.b.election.ElectionService;
import com.elvovex.lib.gear.c.c.b.election.ElectionServiceImpl;
import com.elvovex.lib.gear.c.c.b.election.SheetService;
import com.elvovex.lib.gear.c.c.b.election.SheetServiceImpl;
import com.elvovex.lib.gear.c.c.b.rows.RowService;
import com.elvovex.lib.gear.c.c.b.rows.RowServiceImpl;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.loader.Serializer;

public final class VoteModel extends CachedNetwork {

  /**
   * Every service made in create is addressed by the name this suffixer builds from the reference.
   */
  public static final NameSuffixer voteType = new NameSuffixer("vote");

  private final SheetService store;
  private final ElectionService summary;

  /**
   * The row service is the delegate handed to the base constructor, and construction only goes
   * through the private constructor, so this cast holds.
   */
  protected RowService getVoteData() {
    return (RowService) super.getDelegate();
  }

  private VoteModel(UserManager userManager, RowService rowService, SheetService sheetService, ElectionService voteSummaryService) {
    super(userManager, rowService);
    this.store = sheetService;
    this.summary = voteSummaryService;
  }

  public static VoteModel create(UserManager userManager, Rota rota, String reference, Serializer serial) {
    return new VoteModel(
        userManager,
        RowServiceImpl.create(rota, voteType.withSuffix(reference), rota.getSalt(), userManager, serial),
        SheetServiceImpl.create(rota, voteType.withSuffix(reference), rota.getSalt(), userManager, serial),
        ElectionServiceImpl.create(rota, voteType.withSuffix(reference), rota.getSalt(), userManager, serial)
    );
  }

  /**
   * Narrows the delegate to the row service, which also supplies the account passed with writes
   * and counts.
   */
  @Override
  protected LongCallback getDelegate() {
    return getVoteData();
  }

  public VoteAdapter createBinding(Key source) {
    return new VoteAdapter(this, source);
  }

  void addVote(final VoidCallback callback, Key source, StarRating vote) {
    getVoteData().add(callback, source, getVoteData().getAccount(), vote);
  }

  void removeVote(final VoidCallback callback, Key source, StarRating vote) {
    getVoteData().remove(callback, source, getVoteData().getAccount(), vote);
  }

  public void loadVotes(Callback callback, KeyList items) {
    store.fetchItems(callback, items);
  }

  public void loadAllVotes(Callback callback) {
    // The range 0 to Long.MAX_VALUE covers every non-negative value, so the whole range the sheet
    // service holds is fetched.
    store.fetchRange(callback, 0L, Long.MAX_VALUE);
  }

  public void countVotes(Callback callback, KeyList items) {
    // The counts are computed with the row service's account passed along with the requested
    // items.
    summary.elect(callback, items, getVoteData().getAccount());
  }

  public void countAllVotes(Callback callback) {
    summary.fetchRangeWith(callback, 0L, Long.MAX_VALUE, getVoteData().getAccount());
  }

}

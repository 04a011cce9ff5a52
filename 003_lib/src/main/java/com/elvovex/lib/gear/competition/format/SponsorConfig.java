/*
 * Holds what a competition charges and pays out: one play cost per product, groups of ranked
 * products with payout fractions, sponsor amounts per rank for play and game, and an active flag.
 * The add methods keep each list keyed: at most one cost per product, one product group per
 * product with each rank at most once, and one play sponsor entry per rank with each product at
 * most once. validate then checks the whole state: no negative sponsor amount, every product group
 * backed by a non-zero, non-negative play cost, and every group's factors summing to no more than
 * one.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductType;

/**
 * Configures dues or winnings regarding competitions.
 */
public final class SponsorConfig {
	
	  public static final AbstractSerializer serializer = new SponsorConfigSerializer();

	  public static final int[] amountSteps = {
		    3, 5, 10, 20, 25, 50, 100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000
		};
	
    public static final int[] rankSteps = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 25, 30, 40, 50, 75, 100, 125, 150, 200, 250, 300, 400, 500, 750, 1000
    };
    
    /**
     * Each row holds three entries and the first column rises. From the second row on, the last
     * two entries split the first 60 to 40, for example {10, 6, 4}; the first row is {3, 1, 1}.
     */
    public static final int[][] awardSplits = {
        {   3, 1, 1 },
        {   5, 3, 2 },
        {  10, 6, 4 },
        {  15, 9, 6 },
        {  20, 12, 8 },
        {  25, 15, 10 },
        {  30, 18, 12 },
        {  35, 21, 14 },
        {  40, 24, 16 },
        {  50, 30, 20 },
        { 100, 60, 40 },
        { 150, 90, 60 },
        { 200, 120, 80 },
        { 250, 150, 100 },
        { 300, 180, 120 },
        { 400, 240, 160 },
        { 500, 300, 200 }
    };

    /** "Play" cost for players to join the competition. */
    ObjectList playCosts;

    /** Ranked product groups for awarding products. */
    ObjectList productRanks;

    /** "Play" sponsors (if any) with amounts and ranks to win. */
    ObjectList playSponsors;

    /** "Game" sponsors (if any) with amounts and ranks to win. */
    ObjectList gameSponsors;

    /** Whether these settings are actually used. */
    boolean active;
    
	/**
	 * The serializer uses this constructor and assigns every list itself; create is the path that
	 * supplies empty lists.
	 */
	SponsorConfig() {
	}

    public static SponsorConfig create() {
        SponsorConfig config = new SponsorConfig();
        config.playCosts = new ObjectList(2);
        config.productRanks = new ObjectList(4);
        config.playSponsors = new ObjectList(16);
        config.gameSponsors = new ObjectList(16);
        config.active = false;
        return config;
    }
    
    public void validate() throws FullException {
        
        // validate sponsoring amounts
        for (int i = 0; i < getPlaySponsorCount(); i++) {
            // Zero amounts pass, and only a negative amount in any entry at any rank fails; the
            // first failure ends validation.
            RankedItemCosts sponsor = getPlaySponsor(i);
            for (int j = 0; j < sponsor.getAmountCount(); j++) {
                    long size = sponsor.getAmount(j).getAmount();
                    if (size < 0) {
                        throw new FullException("Play sponsoring amount needs to be positive or 0.");
                    }
                }
        }
        // Same rule for game sponsors; this class has no method that adds to that list, so its
        // entries come in through the serializer.
        for (int i = 0; i < getGameSponsorCount(); i++) {
            RankedItemCosts sponsor = getGameSponsor(i);
            for (int j = 0; j < sponsor.getAmountCount(); j++) {
                long size = sponsor.getAmount(j).getAmount();
                if (size < 0) {
                    throw new FullException("Game sponsoring amount needs to be positive or 0.");
                }
            }
        }
        
        // validate betting amounts
        for (int i = 0; i < getProductGroupCount(); i++) {
            // Each group is keyed by its first element's product, so item[0].item stands for the
            // whole group. getCost returns 0 for a missing product, so a stored cost of 0 also
            // counts as missing here.
            RankedProduct[] item = getProductGroup(i);
            if (!hasCost(item[0].item)) {
                throw new FullException("Product needs a cost for betting: " + item[0].item);
            } else {
                if (getCost(item[0].item) < 0) {
                    throw new FullException("Product betting amount needs to be larger than 0: " + item[0].item); 
                }
            }
        }
        
        // validate factors
        for (int i = 0; i < getProductGroupCount(); i++) {
            RankedProduct[] item = getProductGroup(i);
            // Sums all factors of the group and reduces after each addition. Example: 1/2 and 1/3
            // give 5/6 and pass, while 1/2 and 2/3 give 7/6 and fail. A total of exactly 1 passes,
            // because only a total greater than 1 throws.
            Fraction total = Fraction.copyOf(item[0].factor);
            // Only the first factor is tested for sign here; addProductRank already rejects
            // negative factors when entries are added.
            if (total.isLessThan(0L)) {
                throw new FullException("Total winnings factor needs to be larger or equal to 0.");
            }
            for (int j = 1; j < item.length; j++) {
                total.add(item[j].factor);
                total.reduce();
            }
            if (total.isGreaterThan(1L)) {
                throw new FullException("Total winnings add up to more than 100%.");
            }
        }
        
    }
    
    
    public boolean hasPlayCosts() {
    	return (playCosts.size() > 0);
    }

    /**
     * Relies on getCost returning 0 when no entry matches. A product stored with amount 0
     * therefore reads as having no cost; addPlayCost rejects 0, so only costs read by the
     * serializer can be in that state.
     */
    public boolean hasCost(Product item) {
    	return (getCost(item) != 0);
    }

    /**
     * Linear scan using Product.equals; the first match wins, and 0 means no match.
     */
    public long getCost(Product item) {
        for (int i = 0; i < playCosts.size(); i++) {
            if (((ItemCost) playCosts.get(i)).item.equals(item)) {
                return ((ItemCost) playCosts.get(i)).amount;
            }
        }
        return 0;
    }

    public ItemCost getPlayCost(int index) {
        return (ItemCost) playCosts.get(index);
    }

    public int getPlayCostCount() {
        return playCosts.size();
    }

    /**
     * Keeps at most one cost per product: a duplicate by equals throws rather than replacing the
     * old cost. Negative amounts are not rejected here, and validate only checks the sign for
     * products that head a product group.
     */
    public void addPlayCost(Product item, long amount) {
        if (item.getType() != ProductType.CONSUMABLE) {
            throw new RuntimeBootException("Item needs to be of type CONSUMABLE.");
        }
        if (amount == 0) {
            throw new RuntimeBootException("Item amount cannot be 0.");
        }

        // fail if a cost for the item already exists
        for (int i = 0; i < playCosts.size(); i++) {
            if (((ItemCost) playCosts.get(i)).item.equals(item)) {
                throw new RuntimeBootException("Product already added: " + item);
            }
        }
        
        playCosts.add(ItemCost.create(item, amount));
    }
    
	public void clearPlayCosts() {
		playCosts.clear();
	}

    public boolean hasProductRanks() {
    	return (productRanks.size() > 0);
    }
    
    /**
     * Adds to the product's group or starts a new one. The group array is never grown in place: a
     * copy one element longer is built with the new entry last, the old array is removed, and the
     * copy is added to productRanks. Example: for item X, adding rank 1 and then rank 2 leaves one
     * group [rank 1, rank 2], and adding rank 1 again throws. Factor totals are not checked here;
     * validate does that.
     */
    public void addProductRank(long rank, Product item, Fraction factor) {
        if (item.getType() != ProductType.CONSUMABLE) {
            throw new RuntimeBootException("Item needs to be of type CONSUMABLE.");
        }
        if (factor.isLessThan(0L)) {
            throw new RuntimeBootException("Item factor cannot be less than 0.");
        }

        // find products
        RankedProduct[] group = findProducts(item);
        if (group != null) {
            
            // prevent double awarding
            for (int i = 0; i < group.length; i++) {
                if (group[i].rank == rank) {
                    throw new RuntimeBootException("Product already added for rank: " + item + " (rank " + rank + ")");
                }
            }
            
            // add the ranked products
            RankedProduct[] expanded = new RankedProduct[group.length + 1];
            for (int i = 0; i < group.length; i++) {
                expanded[i] = group[i];
            }
            expanded[expanded.length - 1] = new RankedProduct(rank, item, factor);
            
            // replace in the list
            productRanks.remove(group);
            productRanks.add((Object) expanded);
            
        } else {
            // add products
            productRanks.add((Object) new RankedProduct[] { new RankedProduct(rank, item, factor) });
        }
    }
    
    /**
     * Returns null when the cost's product has no group.
     */
    public RankedProduct[] getProductsOf(ItemCost cost) {
        return findProducts(cost.item);
    }
    
    /**
     * Matches on the first element only, because addProductRank extends a group only with entries
     * for that group's own product. Returns null when no group matches.
     */
    public RankedProduct[] findProducts(Product item) {
        for (int i = 0; i < productRanks.size(); i++) {
            if (((RankedProduct[]) productRanks.get(i))[0].item.equals(item)) {
                return (RankedProduct[]) productRanks.get(i);
            }
        }
        return null;
    }
    
    public RankedProduct[] getProductGroup(int index) {
    	return (RankedProduct[]) productRanks.get(index);
    }
    
    public int getProductGroupCount() {
    	return productRanks.size();
    }
    
	public void clearProductRanks() {
		productRanks.clear();
	}
    
    public boolean hasSponsors() {
        return (hasPlaySponsors() || hasGameSponsors());
    }
    
    public boolean hasPlaySponsors() {
    	return (playSponsors.size() > 0);
    }
    
    public boolean hasGameSponsors() {
    	return (gameSponsors.size() > 0);
    }
    
    public RankedItemCosts getPlaySponsor(int index) {
    	return (RankedItemCosts) playSponsors.get(index);
    }
    
    public int getPlaySponsorCount() {
    	return playSponsors.size();
    }
    
    public RankedItemCosts getGameSponsor(int index) {
    	return (RankedItemCosts) gameSponsors.get(index);
    }
    
    public int getGameSponsorCount() {
    	return gameSponsors.size();
    }
    
    /**
     * Entries are keyed by rank. The first entry whose rank matches gets the new ItemAmount
     * appended, after a check that the product is not already in it; otherwise a new entry is
     * started. Example: (1, X, 50) then (1, Y, 20) gives one rank-1 entry with two amounts, and a
     * further (1, X, 10) throws. Only zero is rejected, so negative amounts are left for validate.
     */
    public void addPlaySponsor(long rank, Product item, long amount) {
        if (amount == 0) {
            throw new RuntimeBootException("Amount cannot be 0.");
        }

        // find rank for item
        for (int i = 0; i < playSponsors.size(); i++) {
            if (rank == ((RankedItemCosts) playSponsors.get(i)).rank) {
                // found rank
                // check if item is already added - if so, fail
                for (int j = 0; j < ((RankedItemCosts) playSponsors.get(i)).amounts.size(); j++) {
                    if (((ItemAmount) ((RankedItemCosts) playSponsors.get(i)).amounts.get(j)).item.equals(item)) {
                        throw new RuntimeBootException("Product already added: " + item);
                    }
                }
                // enlarge
                ((RankedItemCosts) playSponsors.get(i)).amounts.add(new ItemAmount(item, amount));
                // Stopping once the amount is appended keeps a second entry from being created for
                // this rank.
                return;
            }
        }
        
        // rank wasn't used so far so add the item directly
        playSponsors.add(new RankedItemCosts(rank, item, amount));
    }
    
	public void clearPlaySponsors() {
		playSponsors.clear();
	}

  public boolean isActive() {
  	return active;
  }
  
  public void setActive(boolean active) {
  	this.active = active;
  }
  
}

package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.base.math.number.Decimal;
import com.elvovex.lib.boot.core.lang.exception.ArgumentException;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.shop.item.ExchangeRates;
import com.elvovex.lib.gear.shop.item.Item;
import com.elvovex.lib.gear.shop.item.ItemCatalog;
import com.elvovex.lib.gear.shop.item.ItemType;

/**
 * Sponsoring settings for a game. These are the 
 * sponsoring rules for a game and includes the sponsorship for players and
 * games.
 *
 */
public final class SponsorSettings {

	public static final AbstractCodec serializer = new SponsorSettingsSerializer();

	/** The amount steps to select from. */
	public static final int[] amountSteps = new int[] {3, 5, 10, 20, 25, 50, 100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};
	/** The rank steps to select from. */
	public static final int[] rankSteps = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 25, 30, 40, 50, 75, 100, 125, 150, 200, 250, 300, 400, 500, 750, 1000};
	
	/**
	 * Each row holds a total and its two shares, which add up to that total. For example, 10
	 * splits as 6 and 4, and 100 splits as 60 and 40.
	 */
	public static final int ratioTable[][] = {
		{   3,   1,   1 }, // 1/3, 1/3
		{   5,   3,   2 }, // 3/5, 2/5 
		{  10,   6,   4 },
		{  15,   9,   6 },
	  {  20,  12,   8 },
	  {  25,  15,  10 },
	  {  30,  18,  12 },
	  {  35,  21,  14 },
	  {  40,  24,  16 },
	  {  50,  30,  20 },
	  { 100,  60,  40 }, // equals 60%/40% ratio
	  { 150,  90,  60 },
	  { 200, 120,  80 },
	  { 250, 150, 100 },
	  { 300, 180, 120 },
	  { 400, 240, 160 },
	  { 500, 300, 200 },
	};	
	
	/**
	 * Each element is a BettingProduct array that groups all ranks for one item. The first entry's
	 * item is the key used by findBetProducts.
	 */
	ObjectList consumableCosts;
	ObjectList betProducts;
	ObjectList playSponsors; // RankAmounts
	ObjectList gameSponsors; // RankAmounts
	
	/** Enabled/disabled state. */
	boolean enabled;
	
	SponsorSettings() {
	}

	public static SponsorSettings create() {
		// create new
		SponsorSettings settings = new SponsorSettings();
		settings.consumableCosts = new ObjectList(2);
		settings.betProducts = new ObjectList(4);
		settings.playSponsors = new ObjectList(16);
		settings.gameSponsors = new ObjectList(16);
		settings.enabled = false;

		// done
		return settings;
	}
	

	/**
	 * Negative amounts are rejected here, while the add methods only reject zero. Call this after
	 * the settings are built.
	 */
	public void validate() throws CheckedException {
		// check play sponsors (validates amounts from 0 and upwards)
		for (int i = 0; i < getPlaySponsorCount(); i++) {
			RankAmounts amounts = getPlaySponsor(i);
			for (int j = 0; j < amounts.getAmountCount(); j++) {
				if (amounts.getAmountAt(j).getAmount() < 0) {
					throw new CheckedException("Play sponsoring amount needs to be positive or 0.");
				}
			}
		}
		
		// check game sponsors (validates amounts from 0 and upwards)
		for (int i = 0; i < getGameSponsorCount(); i++) {
			RankAmounts amounts = getGameSponsor(i);
			for (int j = 0; j < amounts.getAmountCount(); j++) {
				if (amounts.getAmountAt(j).getAmount() < 0) {
					throw new CheckedException("Game sponsoring amount needs to be positive or 0.");
				}
			}
		}

		// for each of the betting products
		for (int i = 0; i < getBetProductCount(); i++) {
			// get the products
			BettingProduct[] products = getBetProductsAt(i);

			// check if it has cost
			if (!hasConsumableCost(products[0].item)) {
				throw new CheckedException("Product needs a cost for betting: " + products[0].item);
			}

			// check if the cost is larger than 0
			if (getCost(products[0].item) < 0) {
				throw new CheckedException("Product betting amount needs to be larger than 0: " + products[0].item);
			}
		}

		// for each of the betting products
		for (int i = 0; i < getBetProductCount(); i++) {
			// get the products
			BettingProduct[] products = getBetProductsAt(i);
			
			// check if total winnings ratio does not exceed 100%
			Decimal total = Decimal.valueOf(products[0].winningsFactor);
			if (total.isLessThan(0L)) {
				throw new CheckedException("Total winnings factor needs to be larger or equal to 0.");
			}
			// Factors are summed across all ranks of one item. For example, 0.6 plus 0.4 is
			// allowed, but 0.6 plus 0.5 gives 1.1 and fails.
			for (int j = 1; j < products.length; j++) {
				total.add(products[j].winningsFactor);
				total.normalize();
			}
			if (total.isGreaterThan(1L)) {
				throw new CheckedException("Total winnings add up to more than 100%.");
			}
		}
	}

	public boolean hasConsumableCosts() {
		return consumableCosts.size() > 0;
	}
	
	/**
	 * A stored cost of zero would count as absent, but addConsumableCost refuses a zero amount.
	 */
	public boolean hasConsumableCost(Item item) {
		return getCost(item) != 0;
	}
	
	/**
	 * Returns 0 when the item has no cost entry, so callers cannot tell "no cost" apart from a
	 * zero cost.
	 */
	public long getCost(Item item) {
		for (int i = 0; i < consumableCosts.size(); i++) {
			if (((ConsumableCost)consumableCosts.get(i)).item.equals(item)) {
				return ((ConsumableCost)consumableCosts.get(i)).amount;
			}
		}
		return 0L;
	}
	
	public ConsumableCost getCostAt(int index) {
		return (ConsumableCost)consumableCosts.get(index);
	}

	public int getConsumableCostCount() {
		return consumableCosts.size();
	}

	public void addConsumableCost(Item item, long amount) {
		if (item.getType() != ItemType.CONSUMABLE) {
			throw new ArgumentException("Item needs to be of type CONSUMABLE.");
		} if (amount == 0) {
			throw new ArgumentException("Item amount cannot be 0.");
		}
		
		// check if the item is already in a product
		for (int i = 0; i < consumableCosts.size(); i++) {
			if (((ConsumableCost)consumableCosts.get(i)).item.equals(item)) {
				throw new ArgumentException("Product already added: " + item);
			}
		}
		
		// add
		consumableCosts.add(ConsumableCost.create(item, amount));
	}

	public void clearConsumableCosts() {
		consumableCosts.clear();
	}

	public boolean hasBetProducts() {
		return betProducts.size() > 0;
	}
	
	/**
	 * An item gets one group of products, and each rank may appear in that group only once. A new
	 * rank rebuilds the group as a longer array with the new entry at the end, then swaps it into
	 * the list.
	 */
	public void addBetProduct(long rank, Item item, Decimal factor) {
		if (item.getType() != ItemType.CONSUMABLE) {
			throw new ArgumentException("Item needs to be of type CONSUMABLE.");
		} if (factor.isLessThan(0L)) {
			throw new ArgumentException("Item factor cannot be less than 0.");
		}
		
		// find an existing product of the item
		BettingProduct[] products = findBetProducts(item);
		
		// does it exist?
		if (products != null) {
			// check if the item for the rank already exists
			for (int i = 0; i < products.length; i++) {
				if (products[i].rank == rank) {
					throw new ArgumentException("Product already added for rank: " + item + " (rank " + rank + ")");
				}
			}
			
			// add at the end
			BettingProduct[] expanded = new BettingProduct[products.length + 1];
			
			// copy
			for (int i = 0; i < products.length; i++) {
				expanded[i] = products[i];
			}
			
			// add the new item
			expanded[expanded.length - 1] = new BettingProduct(rank, item, factor);
			
			// remove the old
			betProducts.remove(products);
			
			// add the new one with the new try
			betProducts.add((Object)expanded);
			
		} else {
			// add new
			betProducts.add((Object)new BettingProduct[] { new BettingProduct(rank, item, factor) });
		}
	}
	
	public BettingProduct[] getProductsOf(ConsumableCost cost) {
		return findBetProducts(cost.item);
	}
	
	public BettingProduct[] findBetProducts(Item item) {
		// find the betting products with the specified item
		for (int i = 0; i < betProducts.size(); i++) {
			if (((BettingProduct[])betProducts.get(i))[0].item.equals(item)) {
				return (BettingProduct[])betProducts.get(i);
			}
		}
		return null;
	}
	
	public BettingProduct[] getBetProductsAt(int index) {
		return (BettingProduct[])betProducts.get(index);
	}

	public int getBetProductCount() {
		return betProducts.size();
	}

	public void clearBetProducts() {
		betProducts.clear();
	}

	public boolean hasSponsoring() {
		return hasPlaySponsors() || hasGameSponsors();
	}
	
	public boolean hasPlaySponsors() {
		return playSponsors.size() > 0;
	}

	public boolean hasGameSponsors() {
		return gameSponsors.size() > 0;
	}
	
	/**
	 * Amounts in the base currency are added as they are. Other items are converted only when
	 * account is non-null and are skipped otherwise.
	 */
	public long sumPlaySponsoring(ExchangeRates account) {
		long sum = 0;
		for (int i = 0; i < getPlaySponsorCount(); i++) {
			for (int j = 0; j < getPlaySponsor(i).getAmountCount(); j++) {
				PlayAmount amount = getPlaySponsor(i).getAmountAt(j);
				if (amount.getItem().equals(ItemCatalog.BASE_CURRENCY)) {
					sum += amount.getAmount();
				} else if (account != null) {
					sum += account.convert(ItemCatalog.BASE_CURRENCY, amount.getItem(), amount.getAmount());
				}
			}
		}
		return sum;
	}
	
	public RankAmounts getPlaySponsor(int index) {
		return (RankAmounts)playSponsors.get(index);
	}
	
	public int getPlaySponsorCount() {
		return playSponsors.size();
	}
	
	public RankAmounts getGameSponsor(int index) {
		return (RankAmounts)gameSponsors.get(index);
	}
	
	public int getGameSponsorCount() {
		return gameSponsors.size();
	}
	
	/**
	 * Adds only to playSponsors, merging into an existing entry with the same rank. The same item
	 * twice within one rank is rejected.
	 */
	public void addSponsor(long rank, Item item, long amount) {
		if (amount == 0) {
			throw new ArgumentException("Amount cannot be 0.");
		}
		
		// match on rank
		for (int i = 0; i < playSponsors.size(); i++) {
			if (rank == ((RankAmounts)playSponsors.get(i)).rank) {
				// check if the item is already in a product
				for (int j = 0; j < ((RankAmounts)playSponsors.get(i)).amounts.size(); j++) {
					if (((PlayAmount)((RankAmounts)playSponsors.get(i)).amounts.get(j)).item.equals(item)) {
						throw new ArgumentException("Product already added: " + item);
					}
				}
				
				// add
				((RankAmounts)playSponsors.get(i)).amounts.add(new PlayAmount(item, amount));
				return;
			}
		}
		
		// add a new
		playSponsors.add(new RankAmounts(rank, item, amount));
	}

	/**
	 * Only playSponsors is cleared here; gameSponsors keeps its entries.
	 */
	public void clearSponsors() {
		playSponsors.clear();
	}

	/**
	 * Returns if the sponsor settings is enabled.
	 * @return enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the enabled state of the sponsor settings.
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}

package com.elvovex.lib.gear.product.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.gear.inventory.ProductEntry;

/** The purchase list order (PurchaseLoadTask sorts with it): undated purchases go last. */
class PurchaseDateComparatorTest {

	@Test
	void twoUndatedPurchasesCompareEqual() {
		ProductEntry a = new ProductEntry(new Purchase(Market.getAll()[0], "a"), null, 0, null);
		ProductEntry b = new ProductEntry(new Purchase(Market.getAll()[0], "b"), null, 0, null);
		PurchaseDateComparator order = new PurchaseDateComparator(null);
		assertEquals(0, order.compare(a, b));
		assertEquals(0, order.compare(b, a));
	}
}

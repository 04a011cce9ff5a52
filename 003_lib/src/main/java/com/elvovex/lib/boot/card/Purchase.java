package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * A purchasing transaction.
 */
public final class Purchase implements Keyed {

    /** Standard serializer. */
    public static final AbstractSerializer serializer = new PurchaseSerializer();

    /** Purchase uid (primary key together with exchange). */
    final Market exchange;
    final String exchangeCode;

    /** The product identifier. */
    String productId;

    /** Transaction identifier. */
    String transactionId;
    String receiptData;

    /** The purchase state. */
    CalendarTime purchaseState;

    String signature;

    String signatureData;

    TimeStamp receipt;

    String refundId;
    /** Refund state of the transaction. */
    CalendarTime refundState;

    String reserved;

    String extra;

    TimeStamp refundReceipt;

    String extraData;

    /**
     * Creates a purchase; exchange and exchange code must not be null.
     */
    public Purchase(Market exchange, String exchangeCode) {
        // Both parts form the identity used by equals, hashCode and the key, so a null here would
        // break all three.
        if ((exchange == null) || (exchangeCode == null)) {
            throw new RuntimeBootException("Purchase: exchange and exchangeCode cannot be null.");
        }
        this.exchange = exchange;
        this.exchangeCode = exchangeCode;
    }

    public PurchaseKey toKey() {
        return new PurchaseKey(exchange, exchangeCode);
    }

    /**
     * Returns the purchase key.
     */
    public static String purchaseKey(Market exchange, String code) {
        // Joins the exchange name and the code with a slash, e.g. an exchange named X and code
        // "42" give "X/42".
        return exchange.getName()+ "/" +code;
    }

    /**
     * The exchange.
     */
    public Market getExchange() {
        return exchange;
    }

    /**
     * The exchange code.
     */
    public String getExchangeCode() {
        return exchangeCode;
    }

    /**
     * The product id.
     */
    public String getProductId() {
        return productId;
    }

    /**
     * User id from the given string (or null if the string is null).
     */
    public static UserId userId(String code) {
        if (code == null) return null;
        else return new UserId(new Suid(code));
    }

    /**
     * Returns the user id made from the receipt data.
     */
    public UserId getRefundIdentifier() {
        return userId(receiptData);
    }

    /**
     * Returns the receipt data.
     */
    public String getTransactionId() {
        return receiptData;
    }

    /**
     * Returns the status of this purchase (in wording style).
     */
    public String getStatus() {
        // isPending is checked first, so a purchase that counts as purchased and has no refund
        // state reads as "Purchased".
        if (isPending()) {
            return "Purchased[i18n]: Purchased";
        } else if (refundState != null) {
            return "Refunded[i18n]: Refunded";
        } else {
            return "Incomplete[i18n]: Incomplete";
        }
    }

    /**
     * Returns true if a purchase state is set.
     */
    public boolean isPurchased() {
        return purchaseState != null;
    }

    /**
     * Returns true if the purchase counts as purchased (always so for Steam and Apple) and is not refunded.
     */
    public boolean isPending() {
        return ((purchaseState != null) || (exchange == Market.STEAM) || (exchange == Market.APPLE)) && (refundState == null);
    }

    /**
     * Returns the purchase state timestamp.
     */
    public CalendarTime getPurchaseState() {
        return purchaseState;
    }

    /**
     * Returns the purchase receipt.
     */
    public TimeStamp getReceipt() {
        return receipt;
    }

    /**
     * Uses only the key fields, matching equals; the mutable fields never change the hash.
     */
    @Override
    public int hashCode() {
        return exchange.hashCode() ^ exchangeCode.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if ((o == null) || !(o instanceof Purchase)) {
            return false;
        }
        Purchase p = (Purchase)o;
        return this.exchange.equals(p.exchange) && this.exchangeCode.equals(p.exchangeCode);
    }

    @Override
    public String toString() {
        return purchaseKey(exchange, exchangeCode);
    }

    @Override
    public Key getKey() {
        return toKey();
    }

}

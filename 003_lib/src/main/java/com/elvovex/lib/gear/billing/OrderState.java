/*
 * Mutable record of one order: the offer fixed at construction, plus user and item time stamps, a
 * deal, strings such as token and currency, a picture, a quantity, and start and end times.
 * OrderStateSerializer in this package reads and sets the package-private fields directly, and
 * until it does they hold null or zero.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.card.Deal;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.TimeStamp;

/**
 * Order state.
 *
 */
public final class OrderState implements PictSlot {
	
	public static final AbstractSerializer serializer = new OrderStateSerializer();

    final Offer connection;
    TimeStamp user;
    OrderedMap items;
    Deal status;
    String token;
    String locale;
    Picture2 extra;
    int quantity;
    String orderId;
    String country;
    String currency;
    CalendarTime startDate;
    CalendarTime endDate;
    
    public OrderState(Offer connection) {
    	this.connection = connection;
    }

    public TimeStamp getUser() {
        return user;
    }

    public TimeStamp getUserDetails() {
        // Applies the status deal to the user stamp; if status is still null, this throws
        // NullPointerException.
        return status.apply(getUser());
    }

    public Deal getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    @Override
    public Picture2 getPict() {
        return extra;
    }

    @Override
    public void setPict(Picture2 extra) {
        this.extra = extra;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

}

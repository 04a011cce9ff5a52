/*
 * Implements each RemoteApi operation as one request over the session inherited from
 * RemoteSession. Each call opens an authenticated writer, writes a one-byte operation code,
 * serializes the arguments in a fixed order, and then hands the writer a PageCallback that decodes
 * the reply and informs the caller. Any exception thrown while opening or writing is caught and
 * passed to the caller's fail. The operation codes used here are all distinct, and the field order
 * after each code is the request layout, so changing either changes what is sent.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ListingId;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;

public final class RemoteApiImpl extends RemoteSession implements RemoteApi {
	
	public RemoteApiImpl(Pages pages, SecretKey key, AuthState auth) {
		super(pages, key, auth);
	}
	
	/**
	 * Builds an instance on the Pages that rota returns for hostname. Unlike the operations, any
	 * exception from rota.request propagates to whoever calls create.
	 */
	public static RemoteApiImpl create(Rota rota, String hostname, SecretKey key, AuthState auth) {
		return new RemoteApiImpl(rota.request(hostname), key, auth);
	}
	
	// page --------------------------------------------------------------------------------------

	@Override
	public void sendPage(final Callback caller, Product info) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 19);
			Product.serializer.write(writer, info);
			// BooleanCallback decodes the reply, so caller.succeed receives a boolean.
			writer.process(new BooleanCallback(this, caller));
		} catch (Exception e) {
			// Catches failures while opening the connection, serializing or starting processing.
			// The reply callback is never constructed if the failure comes before writer.process.
			caller.fail(e);
		}
	}
	
	
	// record --------------------------------------------------------------------------------------

	@Override
	public void sendRecord(final Callback caller, ProductType type) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 3);
			ProductType.serializer.write(writer, type);
			// On success the reply holds a Product, which BpResultCallback gives to the caller.
			writer.process(new BpResultCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	
	// store --------------------------------------------------------------------------------------

	@Override
	public void submitItem(final VoidCallback caller, StoreItem item) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 4);
			StoreItem.serializer.write(writer, item);
			// submitItem and withdrawItem write the same StoreItem payload; only the code byte and
			// the reply callback differ.
			writer.process(new BmAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void withdrawItem(final VoidCallback caller, StoreItem item) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 5);
			StoreItem.serializer.write(writer, item);
			writer.process(new BmCancelCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	
	// buyorder --------------------------------------------------------------------------------------
	
	@Override
	public void sendNotice(final Callback caller, ListingId id) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 20);
			ListingId.serializer.write(writer, id);
			// The caller receives the second boolean of the reply as its result.
			writer.process(new BooleanResultCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void submitOrder(final VoidCallback caller, Listing order) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			// submitOrder and cancelOrder write the same Listing payload and differ only in the
			// code byte and the reply callback.
			writer.writeByte2((byte) 7);
			Listing.serializer.write(writer, order);
			writer.process(new ItemAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void cancelOrder(final VoidCallback caller, Listing order) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 8);
			Listing.serializer.write(writer, order);
			writer.process(new ItemCancelCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	
	// info --------------------------------------------------------------------------------------
	
	@Override
	public void fetchStatus(final Callback caller) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			// No arguments follow the code byte, and the reply carries a CoinInformation.
			writer.writeByte2((byte) 22);
			writer.process(new BiResultCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void queryStats(final Callback caller, UserId user) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 18);
			UserId.serializer.write(writer, user);
			// GResultCallback decodes an EntryList, which becomes the caller's result.
			writer.process(new GResultCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	
	// transfer --------------------------------------------------------------------------------------

	@Override
	public void transfer(final VoidCallback caller, UserId toUser, Product toAsset, long toBalance, Product fromAsset) {
		// A zero amount succeeds at once, without opening a connection or writing anything. Any
		// other value, negative included, is sent. For toBalance 5 the request is the code byte,
		// toUser, toAsset, the long 5, then fromAsset.
		if (toBalance == 0) {
			caller.succeed();  // nothing to transfer
		} else {
			try {
				PageWriter writer = openAuthenticatedConnection();
				writer.writeByte2((byte) 14);
				UserId.serializer.write(writer, toUser);
				Product.serializer.write(writer, toAsset);
				writer.writeLong(toBalance);
				Product.serializer.write(writer, fromAsset);
				writer.process(new TransferAckCallback(this, caller));
			} catch (Exception e) {
				caller.fail(e);
			}
		}
	}

	
	// search --------------------------------------------------------------------------------------

	@Override
	public void sendBatch(final Callback caller, Level level, ProductPrice[] items, String token, int maxResults) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 15);
			Level.SERIALIZER.write(writer, level);
			// The count goes before the items. With two items this writes 2, then both prices,
			// then token and maxResults. A null items array throws NullPointerException here, and
			// the catch passes it to fail.
			writer.writeInt(items.length);
			for (int i=0; i<items.length; i++) ProductPrice.serializer.write(writer, items[i]);
			writer.writeString(token);
			writer.writeInt(maxResults);
			// StringArrayCallback returns the reply's strings as a String array.
			writer.process(new StringArrayCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	
	// lookup --------------------------------------------------------------------------------------

	@Override
	public void sendNamed(final VoidCallback caller, String token, UserId exclude) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 16);
			// The token is written before the excluded UserId; swapping them changes the request
			// layout.
			writer.writeString(token);
			UserId.serializer.write(writer, exclude);
			writer.process(new StringXAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void submitMessage(final VoidCallback caller, Purchase data) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 42);
			Purchase.serializer.write(writer, data);
			writer.process(new AoAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void submitMessages(final VoidCallback caller, Purchase[] data) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 43);
			// Length-prefixed like sendBatch. An empty array writes a count of 0 and still sends
			// the request.
			writer.writeInt(data.length);
			for (int i=0; i<data.length; i++) Purchase.serializer.write(writer, data[i]);
			writer.process(new AoArrayAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

	@Override
	public void requestLookup(final VoidCallback caller, String nameStart) {
		try {
			PageWriter writer = openAuthenticatedConnection();
			writer.writeByte2((byte) 17);
			// Only the prefix string follows the code byte, and the reply is a bare success or
			// failure.
			writer.writeString(nameStart);
			writer.process(new StringAckCallback(this, caller));
		} catch (Exception e) {
			caller.fail(e);
		}
	}

}

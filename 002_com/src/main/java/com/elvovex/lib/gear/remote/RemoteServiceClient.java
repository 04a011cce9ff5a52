/*
 * Implements each remote call with the same steps: create a request, write one opcode byte that
 * selects the operation, serialize the arguments in a fixed order, and send it with a handler that
 * parses the reply and notifies the caller's listener. A LocalizedException thrown while building
 * or sending is routed to that same listener, so callers see a single failure path whether the
 * problem arose locally or on the server. The connection, publisher and signer are passed to the
 * base class, and this class keeps no state of its own.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.data.Record;
import com.elvovex.lib.boot.core.net.Connection;
import com.elvovex.lib.boot.core.net.message.Request;
import com.elvovex.lib.codec.data.filter.Filter;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.app.discovery.Registry;
import com.elvovex.lib.gear.app.service.remote.BaseServiceClient;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.server.model.Book;
import com.elvovex.lib.gear.server.model.GameCoinInfo;
import com.elvovex.lib.gear.server.model.Item;
import com.elvovex.lib.gear.server.model.Member;
import com.elvovex.lib.gear.server.model.User;
import com.elvovex.lib.gear.server.model.UserRequest;
import com.elvovex.lib.gear.server.security.Publisher;
import com.elvovex.lib.gear.server.security.Signer;

/**
 * Client side of {@link RemoteService}: each call is written as a request tagged
 * with an opcode byte and the reply is handed to the listener.
 */
public final class RemoteServiceClient extends BaseServiceClient implements RemoteService {
	
	public RemoteServiceClient(Connection connection, Publisher publisher, Signer signer) {
		super(connection, publisher, signer);
	}

	/**
	 * Looks up the connection registered under name and builds a client on it with the given
	 * publisher and signer.
	 */
	public static RemoteServiceClient create(Registry registry, String name, Publisher publisher, Signer signer) {
		return new RemoteServiceClient(registry.getConnection(name), publisher, signer);
	}

	@Override
	public void sendRecord(Completion listener, Record item) {
        try {
	        Request message = createRequest();
	        // The opcode and the order of the writes after it must match what the server reads;
	        // changing either one breaks the exchange.
	        message.writeByte((byte)42);
	        Record.serializer.write(message, item);
	        // Nothing is sent until every argument has been written, and the handler created here
	        // is the object that later receives the reply.
	        message.send(new RecordCallback(this, listener));
		} catch (LocalizedException e) {
			// A failure while building or sending is reported through fail rather than thrown to
			// the caller.
			listener.fail(e);
		}
	}

	@Override
	public void sendRecords(Completion listener, Record[] items) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)43);
	        // The array is prefixed with its length so the reader knows how many records follow.
	        // An empty array sends only the count 0, and a null array throws NullPointerException,
	        // which this catch does not intercept.
	        message.writeInt(items.length);
	        for (int i = 0; i < items.length; i++) {
		        Record.serializer.write(message, items[i]);
	        }
	        message.send(new RecordArrayCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

	@Override
	public void sendString(Completion listener, String text) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)17);
	        message.writeString(text);
	        message.send(new StringCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

	@Override
	public void checkUser(Callback listener, User user) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)19);
	        User.serializer.write(message, user);
	        message.send(new UserCheckCallback(this, listener));
		} catch (LocalizedException e) {
			// A Callback listener receives both results and exceptions through accept, so local
			// errors here also use accept instead of fail.
			listener.accept(e);
		}
	}

	@Override
	public void requestUser(Callback listener, UserRequest user) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)3);
	        UserRequest.serializer.write(message, user);
	        message.send(new UserCallback(this, listener));
		} catch (LocalizedException e) {
			listener.accept(e);
		}
	}

	@Override
	public void sendCoinInfo(Completion listener, GameCoinInfo info) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)4);
	        GameCoinInfo.serializer.write(message, info);
	        message.send(new CoinInfoCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

	@Override
	public void removeCoinInfo(Completion listener, GameCoinInfo info) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)5);
	        GameCoinInfo.serializer.write(message, info);
	        message.send(new CoinInfoRemoveCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

	@Override
	public void checkBook(Callback listener, Book book) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)20);
	        Book.serializer.write(message, book);
	        message.send(new BookCheckCallback(this, listener));
		} catch (LocalizedException e) {
			listener.accept(e);
		}
	}

	@Override
	public void sendItem(Completion listener, Item item) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)7);
	        Item.serializer.write(message, item);
	        message.send(new ItemCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

	@Override
	public void removeItem(Completion listener, Item item) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)8);
	        Item.serializer.write(message, item);
	        message.send(new ItemRemoveCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

    @Override
    public void requestObject(Callback listener, ObjectId objectId) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)18);
	        ObjectId.serializer.write(message, objectId);
	        message.send(new ObjectCallback(this, listener));
		} catch (LocalizedException e) {
			listener.accept(e);
		}
	}

    @Override
    public void sendXfer(Completion listener, ObjectId objectId, User sender, long dollar, User receiver) {
    	// nothing to transfer: complete without contacting the server
    	if (dollar == 0) {
        	listener.done();
    	} else {
	        try {
		        Request message = createRequest();
		        // Layout: object id, sender, amount as a long, then receiver. For example, an
		        // amount of 250 writes opcode 14, the id, the sender, 250 and the receiver, in
		        // that order.
		        message.writeByte((byte)14);
		        ObjectId.serializer.write(message, objectId);
		        User.serializer.write(message, sender);
		        message.writeLong(dollar);
		        User.serializer.write(message, receiver);
		        message.send(new XferCallback(this, listener));
			} catch (LocalizedException e) {
				listener.fail(e);
			}
    	}
	}

	@Override
	public void requestMembers(Callback listener, Filter low, Member[] users, String after, int orderBy) {
        try {
	        Request message = createRequest();
	        message.writeByte((byte)15);
	        Filter.serializer.write(message, low);
	        // The members are prefixed with their count, so a three-element array writes 3
	        // followed by three serialized members. A null array throws NullPointerException
	        // outside the catch.
	        message.writeInt(users.length);
	        for (int i = 0; i < users.length; i++) {
	        	Member.serializer.write(message, users[i]);
	        }
	        // The string after is written following the members, and orderBy is written last as an
	        // int.
	        message.writeString(after);
	        message.writeInt(orderBy);
	        // The reply to this request is decoded as a count followed by that many strings.
	        message.send(new StringArrayCallback(this, listener));
		} catch (LocalizedException e) {
			listener.accept(e);
		}
	}

    @Override
    public void sendName(Completion listener, String name, ObjectId x) {
        try {
	        Request message = createRequest();
	        // The name is written before the object id, and the server must read them in this
	        // order.
	        message.writeByte((byte)16);
	        message.writeString(name);
	        ObjectId.serializer.write(message, x);
	        message.send(new NameCallback(this, listener));
		} catch (LocalizedException e) {
			listener.fail(e);
		}
	}

}

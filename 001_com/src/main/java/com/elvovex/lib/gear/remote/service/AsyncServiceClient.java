package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.net.Connection;
import com.elvovex.lib.boot.io.net.request.Request;
import com.elvovex.lib.data.codec.ObjectSerializer;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.session.SessionListener;
import com.elvovex.lib.gear.account.session.SessionOwner;
import com.elvovex.lib.gear.api.remote.reference.ServiceReference;
import com.elvovex.lib.gear.api.remote.service.userdb.UserDbClient;
import com.elvovex.lib.gear.game.remote.Point;
import com.elvovex.lib.gear.game.remote.Preference;
import com.elvovex.lib.gear.game.remote.ServiceRequest;
import com.elvovex.lib.gear.game.remote.Subscription;
import com.elvovex.lib.gear.game.remote.User;
import com.elvovex.lib.gear.game.remote.UserGroup;
import com.elvovex.lib.gear.game.setup.GameConfig;

// Each call writes a command byte followed by its arguments, then sends the request.
public final class AsyncServiceClient extends UserDbClient implements AsyncService {

	/**
	 * Encodes the free-form content of sendMessage, whose type is not fixed by the API.
	 */
	private final ObjectSerializer context;
	
	public AsyncServiceClient(Connection server, SessionListener listener, SessionOwner owner, ObjectSerializer context) {
		super(server, listener, owner);
		this.context = context;
	}
	
	/**
	 * Opens a connection for the named module on the referenced service and wraps it in a client.
	 */
	public static AsyncServiceClient create(ServiceReference ref, String module, SessionListener listener, SessionOwner owner, ObjectSerializer context) {
		return new AsyncServiceClient(ref.connect(module), listener, owner, context);
	}

	@Override
	public void open(Callback callback) {
		try {
			Request request = openRawRequest();
			// Command bytes must match what the server expects; changing one value without the
			// server breaks that call.
			request.writeByte((byte) 16);
			request.send(new ReplyHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void close(Callback callback) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 11);
			request.send(new LoadHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void sendMessage(VoidCallback callback, User sender, GearConfig gear, String contentType, GameConfig game, Object content) {
		try {
			Request request = openRawRequest();
			// Arguments follow in exactly this order; the server reads them back in the same
			// order, so reordering or adding fields breaks decoding.
			request.writeByte((byte) 12);
			User.serializer.write(request, sender);
			GearConfig.serializer.write(request, gear);
			request.writeString(contentType);
			GameConfig.serializer.write(request, game);
			// The content goes through the injected serializer, so its type must be one that
			// serializer can encode.
			context.write(request, content);
			request.send(new SendHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void sendRequest(VoidCallback callback, User sender, GearConfig gear, String contentType) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 13);
			User.serializer.write(request, sender);
			GearConfig.serializer.write(request, gear);
			request.writeString(contentType);
			request.send(new NotifyHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void fetchData(VoidCallback listener, User user) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 14);
			User.serializer.write(request, user);
			// The handler is chosen only by the reply shape: a VoidCallback handler that signals
			// onDone.
			request.send(new ResetHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void store(Callback callback, Preference preference) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 20);
			Preference.serializer.write(request, preference);
			request.send(new ToggleHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void reset(Callback callback) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 21);
			request.send(new QueryHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void remove(VoidCallback listener, Point point) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 22);
			Point.serializer.write(request, point);
			request.send(new BindHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void update(VoidCallback listener, Point point) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 23);
			Point.serializer.write(request, point);
			request.send(new RemoveHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void insert(VoidCallback listener, Preference data) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 24);
			Preference.serializer.write(request, data);
			request.send(new UpdateHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void subscribe(VoidCallback listener, Subscription subscription) {
		try {
			Request request = openRawRequest();
			// Command numbers are not contiguous; 31 to 33 and 41 to 44 form separate groups, and
			// check uses 49.
			request.writeByte((byte) 31);
			Subscription.serializer.write(request, subscription);
			request.send(new AddHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}
	
	@Override
	public void start(Callback callback) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 32);
			request.send(new GetHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void stop(Callback callback) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 33);
			request.send(new ListHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void check(Callback callback, UserGroup users) {
		try {
			Request request = openRawRequest();
			// check sends 49 while its neighbours use 41 to 44; the server must agree on this
			// value.
			request.writeByte((byte) 49);
			UserGroup.serializer.write(request, users);
			request.send(new FlagHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void list(Callback callback) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 41);
			request.send(new FetchHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void apply(VoidCallback listener, ServiceRequest request) {
		try {
			// Named requestCall because the parameter already holds the name request.
			Request requestCall = openRawRequest();
			requestCall.writeByte((byte) 42);
			ServiceRequest.serializer.write(requestCall, request);
			requestCall.send(new ChangeHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void revoke(VoidCallback listener, ServiceRequest request) {
		try {
			Request requestCall = openRawRequest();
			requestCall.writeByte((byte) 43);
			ServiceRequest.serializer.write(requestCall, request);
			requestCall.send(new RevokeHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

	@Override
	public void verify(VoidCallback listener, UserGroup users) {
		try {
			Request request = openRawRequest();
			request.writeByte((byte) 44);
			UserGroup.serializer.write(request, users);
			request.send(new SaveHandler(this, listener));
		} catch (Exception e) {
			listener.onError(e);
		}
	}

}

/*
 * Implements AsyncService over a RemoteSession: each method opens a raw request, writes its
 * arguments in a fixed order, and sends it with a handler that later decodes the reply for the
 * caller's callback. Every reply handler first reads a success flag. On failure it decodes a
 * SerializableException; on success it reads nothing more, one boolean or one serialized object.
 * Any Exception thrown while opening, writing or sending is passed to the callback's fail rather
 * than propagating, so callers learn outcomes through the callback rather than through a thrown
 * exception.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.session.SessionListener;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.gear.api.remote.reference.ServiceReference;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.game.remote.Point;
import com.elvovex.lib.gear.game.remote.Preference;
import com.elvovex.lib.gear.game.remote.ServiceRequest;
import com.elvovex.lib.gear.game.remote.Subscription;
import com.elvovex.lib.gear.game.remote.User;
import com.elvovex.lib.gear.game.remote.UserGroup;
import com.elvovex.lib.gear.competition.format.GameSettings;

// Each call writes a command byte followed by its arguments, then sends the request.
public final class AsyncServiceClient extends RemoteSession implements AsyncService {

	/**
	 * Used only for sendMessage's untyped content argument; every other argument goes through its
	 * own type's static serializer.
	 */
	private final Serializer context;
	
	/**
	 * Hands server, listener and owner to RemoteSession unchanged and keeps context for encoding
	 * message content.
	 */
	public AsyncServiceClient(Pages server, SessionListener listener, StarRating owner, Serializer context) {
		super(server, listener, owner);
		this.context = context;
	}
	
	/**
	 * Connects the reference to the named module and uses the resulting channel as the session's
	 * server.
	 */
	public static AsyncServiceClient create(ServiceReference ref, String module, SessionListener listener, StarRating owner, Serializer context) {
		return new AsyncServiceClient(ref.connect(module), listener, owner, context);
	}

	@Override
	public void open(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 16 has no arguments; ReplyHandler turns a successful reply into a
			// ServiceInfo.
			request.writeByte((byte) 16);
			request.send(new ReplyHandler(this, callback));
		} catch (Exception e) {
			// If openRawRequest throws, nothing is sent and the callback learns of the error only
			// through this call.
			callback.fail(e);
		}
	}

	@Override
	public void close(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 11 has no arguments; LoadHandler decodes a User from the reply.
			request.writeByte((byte) 11);
			request.send(new LoadHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void sendMessage(VoidCallback callback, User sender, UserId gear, String contentType, GameSettings game, Object content) {
		try {
			PageWriter request = openRawRequest();
			// Command 12 writes the sender, the gear id, the content type, the settings (via
			// serializer18) and then the content through context. The order of these writes is the
			// request layout.
			request.writeByte((byte) 12);
			User.serializer.write(request, sender);
			UserId.serializer.write(request, gear);
			request.writeString(contentType);
			GameSettings.serializer18.write(request, game);
			context.write(request, content);
			request.send(new SendHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void sendRequest(VoidCallback callback, User sender, UserId gear, String contentType) {
		try {
			PageWriter request = openRawRequest();
			// Command 13 writes the same three leading fields as command 12, but no settings or
			// content.
			request.writeByte((byte) 13);
			User.serializer.write(request, sender);
			UserId.serializer.write(request, gear);
			request.writeString(contentType);
			request.send(new NotifyHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	@Override
	public void fetchData(VoidCallback listener, User user) {
		try {
			PageWriter request = openRawRequest();
			// Command 14 sends one User; ResetHandler gives the listener no value, only success or
			// failure.
			request.writeByte((byte) 14);
			User.serializer.write(request, user);
			request.send(new ResetHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void store(Callback callback, Preference preference) {
		try {
			PageWriter request = openRawRequest();
			// Command 20 sends a Preference; ToggleHandler returns the boolean that follows the
			// success flag.
			request.writeByte((byte) 20);
			Preference.serializer.write(request, preference);
			request.send(new ToggleHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void reset(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 21 has no arguments; QueryHandler decodes a Preference.
			request.writeByte((byte) 21);
			request.send(new QueryHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void remove(VoidCallback listener, Point point) {
		try {
			PageWriter request = openRawRequest();
			// Command 22 sends a Point; BindHandler reports only success or failure.
			request.writeByte((byte) 22);
			Point.serializer.write(request, point);
			request.send(new BindHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void update(VoidCallback listener, Point point) {
		try {
			PageWriter request = openRawRequest();
			// Command 23 sends a Point in the same layout as command 22; RemoveHandler handles the
			// reply.
			request.writeByte((byte) 23);
			Point.serializer.write(request, point);
			request.send(new RemoveHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void insert(VoidCallback listener, Preference data) {
		try {
			PageWriter request = openRawRequest();
			// Command 24 sends a Preference like command 20, but UpdateHandler returns no value.
			request.writeByte((byte) 24);
			Preference.serializer.write(request, data);
			request.send(new UpdateHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void subscribe(VoidCallback listener, Subscription subscription) {
		try {
			PageWriter request = openRawRequest();
			// Command 31 sends a Subscription; AddHandler reports success or failure.
			request.writeByte((byte) 31);
			Subscription.serializer.write(request, subscription);
			request.send(new AddHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	@Override
	public void start(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 32 has no arguments; GetHandler decodes a RunState.
			request.writeByte((byte) 32);
			request.send(new GetHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void stop(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 33 has no arguments; ListHandler also decodes a RunState.
			request.writeByte((byte) 33);
			request.send(new ListHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void check(Callback callback, UserGroup users) {
		try {
			PageWriter request = openRawRequest();
			// Command 49 sends a UserGroup; FlagHandler returns a boolean.
			request.writeByte((byte) 49);
			UserGroup.serializer.write(request, users);
			request.send(new FlagHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void list(Callback callback) {
		try {
			PageWriter request = openRawRequest();
			// Command 41 has no arguments; FetchHandler decodes a UserGroup.
			request.writeByte((byte) 41);
			request.send(new FetchHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void apply(VoidCallback listener, ServiceRequest request) {
		try {
			// Named requestCall because the parameter request already holds the ServiceRequest to
			// encode.
			PageWriter requestCall = openRawRequest();
			// Command 42 sends the ServiceRequest; ChangeHandler reports success or failure.
			requestCall.writeByte((byte) 42);
			ServiceRequest.serializer.write(requestCall, request);
			requestCall.send(new ChangeHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void revoke(VoidCallback listener, ServiceRequest request) {
		try {
			PageWriter requestCall = openRawRequest();
			// Command 43 uses the same payload layout as command 42 and is answered by
			// RevokeHandler.
			requestCall.writeByte((byte) 43);
			ServiceRequest.serializer.write(requestCall, request);
			requestCall.send(new RevokeHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void verify(VoidCallback listener, UserGroup users) {
		try {
			PageWriter request = openRawRequest();
			// Command 44 sends a UserGroup like command 49, but SaveHandler gives no value back.
			request.writeByte((byte) 44);
			UserGroup.serializer.write(request, users);
			request.send(new SaveHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

}

package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.core.data.ids.impl.UidKey;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.play.host.GameHost;

/**
 *
 * Representation of a globally unique game address.
 *
 */
public final class GameAddress extends UidKey {

    /**
     * Encodes only the wrapped time uid; see GameIdSerializer.
     */
    public static final AbstractSerializer serializer = new GameIdSerializer();

    /**
     * Creates a new game address.
     */
    public GameAddress() {
        // Address with no uid set.
        super(null);
    }

    /**
     * Creates a new game address.
     * @param address the address of the game instance.
     */
    public GameAddress(Suid address) {
        super(address);
    }

    /**
     * Creates a game address url in the following format: game://host,location,game.
     * @param host the host of the game.
     * @param location the location of the game.
     * @param game the address of the game.
     * @return the URL.
     */
    public static String toUrl(GameHost host, PlayLocation location, GameAddress game) {
        // Relies on each part's toString; a null part prints as "null".
        return "game://" + host + "," + location + "," + game;
    }

}

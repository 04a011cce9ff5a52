/*
 * Groups the world-change codecs: ChangeCodec writes the type id and player and hands bodies to
 * the join, kick, quit and send codecs, which share this object's connection serializer and Codec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;

@Deprecated
final class AlterCodecs {

    ////////////////
    // variables ...
    ////////////////

    final AbstractSerializer connection;
    final Codec codec;

    ////////////////////
    // constructors ...
    ////////////////////

    AlterCodecs(AbstractSerializer connection, Codec codec) {
        this.connection = connection;
        this.codec = codec;
    }

    ////////////
    // codecs //
    ////////////

    AbstractSerializer getChangeCodec() {
        return this.changeCodec;
    }

    /**
     * Field initializers run before the constructor body, so each codec gets this object while
     * connection and codec are still null and may read them only later.
     */
    private final AbstractSerializer changeCodec = new ChangeCodec(this);
    final AbstractSerializer joinCodec = new JoinCodec(this);
    final AbstractSerializer kickCodec = new KickCodec(this);
    final AbstractSerializer quitCodec = new QuitCodec(this);
    final AbstractSerializer sendCodec = new SendCodec(this);
}

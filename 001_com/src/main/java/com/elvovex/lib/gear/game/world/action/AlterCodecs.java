package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.CodecContext;

/**
 * Holds one codec per change type. All of them share the connection context and the payload codec
 * passed in.
 */
@Deprecated
final class AlterCodecs {

    ////////////////
    // variables ...
    ////////////////

    final CodecContext connection;
    final Codec codec;

    ////////////////////
    // constructors ...
    ////////////////////

    AlterCodecs(CodecContext connection, Codec codec) {
        this.connection = connection;
        this.codec = codec;
    }

    ////////////
    // codecs //
    ////////////

    AbstractCodec getChangeCodec() {
        // Only the change codec is exposed. The per-type codecs are reached through it.
        return this.changeCodec;
    }

    /**
     * These fields are initialised after the constructor body has set the connection and codec, so
     * each sub-codec sees both fields already set.
     */
    private final AbstractCodec changeCodec = new ChangeCodec(this);
    final AbstractCodec joinCodec = new JoinCodec(this);
    final AbstractCodec kickCodec = new KickCodec(this);
    final AbstractCodec quitCodec = new QuitCodec(this);
    final AbstractCodec sendCodec = new SendCodec(this);
}

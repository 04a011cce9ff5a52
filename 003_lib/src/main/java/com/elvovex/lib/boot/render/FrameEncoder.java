package com.elvovex.lib.boot.render;

/**
 * The GIF frame encoder that owns a ColorQuantizer (written from its one caller, which only keeps
 * the reference; the encoder itself was not shipped, GifEncoder does the GIF export).
 */
class FrameEncoder {

}

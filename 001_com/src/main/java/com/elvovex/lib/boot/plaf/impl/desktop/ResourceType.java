/*
 * Seven resource kinds, with buffered variants of image and weave.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

enum ResourceType {
    BITMAP,
    IMAGE,
    IMAGE_BUFFERED,
    WEAVE,
    WEAVE_BUFFERED,
    SOUND,
    MUSIC
}

/*
 * Seven asset kinds as bare enum constants, with no fields or methods.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

enum AssetType {
	BITMAP, IMAGE, IMAGE_BUFFERED, PATTERN, PATTERN_BUFFERED, SOUND, MUSIC;
}

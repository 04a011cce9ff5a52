/*
 * Plain start, end and length ints; nothing here keeps them consistent.
 */
package com.elvovex.lib.font.bitmap;

final class Range {
	int start;
	int end;
	int length;
}

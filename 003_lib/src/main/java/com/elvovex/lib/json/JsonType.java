package com.elvovex.lib.json;

/**
 * The kind of a JSON value.
 */
enum JsonType {
	STRING,
	NUMBER,
	OBJECT,
	ARRAY,
	BOOLEAN,
	NULL
}

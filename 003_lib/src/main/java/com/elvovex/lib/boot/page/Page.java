/*
 * Adds no members to ByteStream; page sources return this type.
 */
package com.elvovex.lib.boot.page;

import com.elvovex.lib.boot.handle.ByteStream;

public interface Page extends ByteStream {
	
}

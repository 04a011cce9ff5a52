/*
 * Package-private class with no fields, constructors or methods of its own.
 */
package com.elvovex.lib.boot.handle;

class ResourceMarker {
}

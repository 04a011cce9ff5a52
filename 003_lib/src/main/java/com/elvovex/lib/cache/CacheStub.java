/*
 * Empty package-private class with no members or behavior.
 */
package com.elvovex.lib.cache;

class CacheStub {
}

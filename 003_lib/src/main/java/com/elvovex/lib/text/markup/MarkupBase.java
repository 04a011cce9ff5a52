/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.elvovex.lib.text.markup;

class MarkupBase {
}

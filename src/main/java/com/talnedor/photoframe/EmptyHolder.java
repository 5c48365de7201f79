/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talnedor.photoframe;

class EmptyHolder {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.raldelor.xunpao.ui.home;

class EmptyStub {
}

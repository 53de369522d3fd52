/*
 * Declares a package-private class with no fields, no methods and an empty constructor.
 */
package com.tf.showviewer.util;

class EmptyHolder {

    EmptyHolder() {
    }
}

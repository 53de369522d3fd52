package com.tf.showviewer.doc.beltran.style.factory;

/**
 * Groups of the built-in table styles. Basic holds the styles without a gallery group.
 */
public enum TableStyleCategory {
    Basic,
    Theme,
    Light,
    Medium,
    Dark
}

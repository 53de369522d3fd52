package com.tf.showviewer.doc.beltran;

/**
 * Kind of the OOXML item that an {@link ElementInfo} field describes: a child element or an
 * attribute of the element.
 */
public enum FieldType {
    Element,
    Attribute
}

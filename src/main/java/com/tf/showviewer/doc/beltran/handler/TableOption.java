package com.tf.showviewer.doc.beltran.handler;

/**
 * Table look options that switch parts of the table style on and off.
 */
public enum TableOption {
    First_Row,
    Last_Row,
    First_Column,
    Last_Column,
    Row_Banding,
    Column_Banding
}

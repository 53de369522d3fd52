// Stand-in for the outside drawing library: the text box a shape carries.
package com.tf.drawing;

/**
 * The text of a shape. The program's text box models implement it.
 */
public interface IClientTextbox {
}

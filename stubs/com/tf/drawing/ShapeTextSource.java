// Stand-in for the outside drawing library: the text model of a shape, as Shape2 hands it out.
package com.tf.drawing;

/**
 * The text model a shape holds under Shape2.TEXT_KEY. The program's text box models implement
 * it; its text is painted by the text view the program attaches to the shape's view.
 */
public interface ShapeTextSource extends IClientTextbox {
}

package com.tf.showviewer.text;

/**
 * A named text style, for example one level of a master's title, body or other text style. A
 * paragraph uses it as its logical style ({@link StyledTextDocument#setLogicalStyle}), so what
 * the paragraph does not define is read from the style and then from the style's resolve parent.
 */
public class TextStyle extends ChangeSourceImpl {

    /**
     * @param name   the name of the style
     * @param parent the style it inherits from, or null
     */
    public TextStyle(String name, AttributeSet parent) {
        super(name, parent);
    }
}

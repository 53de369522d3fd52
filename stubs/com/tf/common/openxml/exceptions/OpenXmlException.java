// Stand-in for the outside framework: an Open XML package or part that cannot be read.
package com.tf.common.openxml.exceptions;

/**
 * An Open XML package, or a part or value in it, that is not valid.
 */
public class OpenXmlException extends Exception {
    private static final long serialVersionUID = 1L;

    public OpenXmlException(String message) {
        super(message);
    }

    public OpenXmlException(String message, Throwable cause) {
        super(message, cause);
    }
}

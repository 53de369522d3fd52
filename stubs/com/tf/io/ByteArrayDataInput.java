// Stand-in for the outside framework: binary data read from a byte array.
package com.tf.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Reads binary data from a byte array.
 */
public class ByteArrayDataInput extends DataInputStream {

    public ByteArrayDataInput(byte[] data) {
        super(new ByteArrayInputStream(data));
    }
}

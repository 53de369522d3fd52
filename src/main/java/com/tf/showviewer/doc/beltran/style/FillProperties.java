/*
 * Keeps a FillFormat in a plain field rather than in the inherited attribute store. getFill
 * returns the reference that setFill last assigned, or null before any call.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.drawing.FillFormat;
import com.tf.showviewer.doc.beltran.TableElement;

public class FillProperties extends TableElement {
    private FillFormat fill;

    public FillProperties(String name) {
        super(name);
    }

    public void setFill(FillFormat fill) {
        this.fill = fill;
    }

    public FillFormat getFill() {
        return this.fill;
    }
}

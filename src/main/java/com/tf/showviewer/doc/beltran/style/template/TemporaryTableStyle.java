package com.tf.showviewer.doc.beltran.style.template;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.text.TextProperties;

import java.util.EnumMap;
import java.util.Map;

/**
 * A table style defined in the document itself (its table styles part). The reader gives it the
 * parts it finds; the master whose text styles it uses is set when a table first uses it.
 */
public class TemporaryTableStyle extends DefaultTableStyle {

    private final Map<CellStyleType, TextProperties> textProperties = new EnumMap<CellStyleType, TextProperties>(CellStyleType.class);

    private Master master;

    private Integer backgroundIndex;

    private DrawingColor backgroundFill;

    public TemporaryTableStyle() {
        super(null);
    }

    /**
     * Sets the master whose text styles the table's text inherits; each part that has text
     * properties gets its level text styles made of them.
     */
    public void setMaster(Master master) {
        if (master == this.master) {
            return;
        }
        this.master = master;
        setStyler(master);
        for (Map.Entry<CellStyleType, TextProperties> entry : textProperties.entrySet()) {
            if (getStyleContext(entry.getKey()) != null) {
                getStyleContext(entry.getKey()).setTableModel(createFontStyle(entry.getValue()));
            }
        }
    }

    public boolean hasTextProperties(CellStyleType part) {
        return textProperties.containsKey(part);
    }

    /**
     * Returns the text properties read for a part, or null.
     */
    public TextProperties getTextProperties(CellStyleType part) {
        return textProperties.get(part);
    }

    public void setTextProperties(CellStyleType part, TextProperties properties) {
        textProperties.put(part, properties);
    }

    public void setBackgroundIndex(Integer backgroundIndex) {
        this.backgroundIndex = backgroundIndex;
    }

    public void setBackgroundFill(DrawingColor backgroundFill) {
        this.backgroundFill = backgroundFill;
    }
}

/*
 * Turns the r, g and b attributes of an element into a DrawingColor and routes it by the element's
 * grandparent: the cell text context for tcTxStyle, the table background for tblBg, and otherwise
 * only a call to getReader(), whose result is dropped.
 */
package com.tf.showviewer.filter.xml;

import java.awt.Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.text.TextStyleUtils;

class ColorSchemeHandler extends ChildHandler
{
    public ColorSchemeHandler( String name, ChildHandler parent, TableStyleReader reader )
    {
        super(name, parent, reader);
    }

    @Override
    public void startElement( String name, Attributes attributes ) throws SAXException
    {
        String sRed   = attributes.getValue("r");
        String sGreen = attributes.getValue("g");
        String sBlue  = attributes.getValue("b");

        // Integer.valueOf throws NumberFormatException if an attribute is missing or not decimal.
        // The channels are percentages in 1/1000 %, so "100000", "0", "0" gives pure red.
        Integer red = Integer.valueOf(sRed);
        Integer green = Integer.valueOf(sGreen);
        Integer blue = Integer.valueOf(sBlue);

        // Dividing by 100000f maps each channel into 0..1 for the float Color constructor, e.g.
        // 50000 becomes 0.5; a value above 100000 or below 0 makes Color throw
        // IllegalArgumentException.
        DrawingColor colorObj = new DrawingColor(new Color(red / 100000f, green / 100000f, blue / 100000f));
        
        String gpn = getParent().getParent().getElementName();
        if (gpn.equals("tcTxStyle"))
        {
            TextStyleUtils.setColor(reader.getTextContext(), colorObj);
        }
        else if (gpn.equals("tblBg"))
        {
            reader.getTableStyle().setBackgroundFill(colorObj);
        }
        else
        {
            getReader();
        }
    }

}

/*
 * Applies a scheme color, read from the val attribute, to a table style, choosing the target from
 * the names of the enclosing elements. Under solidFill the color goes to the cell style source or
 * the table background when the fill sits in tcStyle or tblBg, or to one border when it sits in a
 * line; under tcTxStyle it colors the text context; under lnRef it sets one border; fillRef,
 * effectRef and fontRef are skipped. Each check walks getParent() upward, so the ancestors it
 * reads must exist.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.beltran.style.context.BorderType;
import com.tf.showviewer.text.TextProperties;
import com.tf.showviewer.text.TextStyleUtils;

class TableStyleHandler extends ChildHandler
{
    public TableStyleHandler( String name, ChildHandler parent, TableStyleReader reader )
    {
        super(name, parent, reader);
    }

    @Override
    public void startElement( String name, Attributes attributes ) throws SAXException
    {
        // The attribute string is passed straight to SchemeColor.fromValue; each branch below then
        // reads val, either whole for border colors or through getIndex() for a DrawingColor.
        SchemeColor val = SchemeColor.fromValue(attributes.getValue("val"));

        String parentName = getParent().getElementName();
        if (parentName.equals("solidFill"))
        {
            String gpn = getParent().getParent().getElementName();
            if (gpn.equals("fill"))
            {
                // The fill color is built as a DrawingColor of type 8 holding the scheme index
                // rather than an RGB value; the same three steps recur for tcTxStyle below.
                DrawingColor colorObj = new DrawingColor(0);
                colorObj.setType(8);
                colorObj.setValue(val.getIndex());

                // gpn is reused for the great-grandparent, so a solidFill in fill in tcStyle,
                // three levels up, reaches setSource; any other name there only calls getReader().
                gpn = getParent().getParent().getParent().getElementName();
                if (gpn.equals("tcStyle"))
                {
                    reader.getTableStyleContext().setSource(colorObj);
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
            else if (gpn.equals("ln"))
            {
                // For a line, the great-grandparent names the border side, e.g. solidFill in ln in
                // top sets TopBorder's color; a name matching none of the eight sides changes
                // nothing.
                gpn = getParent().getParent().getParent().getElementName();
                if (gpn.equals("top"))
                {
                    reader.getTableStyleContext().getContext(BorderType.TopBorder).setColor(val);
                }
                else if (gpn.equals("bottom"))
                {
                    reader.getTableStyleContext().getContext(BorderType.BottomBorder).setColor(val);
                }
                else if (gpn.equals("left"))
                {
                    reader.getTableStyleContext().getContext(BorderType.LeftBorder).setColor(val);
                }
                else if (gpn.equals("right"))
                {
                    reader.getTableStyleContext().getContext(BorderType.RightBorder).setColor(val);
                }                
                else if (gpn.equals("tl2br"))
                {
                    reader.getTableStyleContext().getContext(BorderType.TopLefttoBottomRightBorder).setColor(val);
                }
                else if (gpn.equals("tr2bl"))
                {
                    reader.getTableStyleContext().getContext(BorderType.TopRighttoBottomLeftBorder).setColor(val);
                }                
                else if (gpn.equals("insideH"))
                {
                    reader.getTableStyleContext().getContext(BorderType.InsideHorizontalBorder).setColor(val);
                }
                else if (gpn.equals("insideV"))
                {
                    reader.getTableStyleContext().getContext(BorderType.InsideVerticalBorder).setColor(val);
                }
            }
            else
            {
                getReader();
            }
        }
        else if (parentName.equals("tcTxStyle"))
        {
            TextProperties style = reader.getTextContext();
            DrawingColor colorObj = new DrawingColor(0);
            colorObj.setType(8);
            colorObj.setValue(val.getIndex());
            TextStyleUtils.setColor(style, colorObj);
        }
        else if (parentName.equals("lnRef"))
        {
            // lnRef sits one level closer to the side element than solidFill in ln does, so only
            // the grandparent is checked here, against the same eight side names.
            String gpn = getParent().getParent().getElementName();
            if (gpn.equals("top"))
            {
                reader.getTableStyleContext().getContext(BorderType.TopBorder).setColor(val);
            }
            else if (gpn.equals("bottom"))
            {
                reader.getTableStyleContext().getContext(BorderType.BottomBorder).setColor(val);
            }
            else if (gpn.equals("left"))
            {
                reader.getTableStyleContext().getContext(BorderType.LeftBorder).setColor(val);
            }
            else if (gpn.equals("right"))
            {
                reader.getTableStyleContext().getContext(BorderType.RightBorder).setColor(val);
            }    
            else if (gpn.equals("tl2br"))
            {
                reader.getTableStyleContext().getContext(BorderType.TopLefttoBottomRightBorder).setColor(val);
            }
            else if (gpn.equals("tr2bl"))
            {
                reader.getTableStyleContext().getContext(BorderType.TopRighttoBottomLeftBorder).setColor(val);
            }                
            else if (gpn.equals("insideH"))
            {
                reader.getTableStyleContext().getContext(BorderType.InsideHorizontalBorder).setColor(val);
            }
            else if (gpn.equals("insideV"))
            {
                reader.getTableStyleContext().getContext(BorderType.InsideVerticalBorder).setColor(val);
            }
        }
        else if (parentName.equals("fillRef")
                    || parentName.equals("effectRef")
                    || parentName.equals("fontRef"))
        {
            // do nothing...
            return;
        }
        else
        {
            // Any other parent name calls getReader() and ignores its result, so the color is
            // dropped.
            getReader();
        }
    }

}

/*
 * Parses a background-fill XML fragment with SAX and applies the result to a Shape2. When nothing
 * is open, a bgRef, solidFill or gradFill start tag picks a root TagHandler. Each nested element
 * goes to the child handler returned by the handler on top of elementStack, so the stack mirrors
 * the open elements. When the root closes, its model becomes either a style reference (for bgRef)
 * or a FillFormat (for the two fills). The fill flag is toggled, and currentHandler is cleared so
 * a later root can start. Other elements seen while nothing is open are ignored along with their
 * end tags.
 */
package com.tf.showviewer.filter.xml.rt;

import com.tf.drawing.FillFormat;
import com.tf.drawing.Shape2;
import com.tf.drawing.StyleRefType;
import com.tf.drawing.StyleReference;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ColorContextFactory;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.DefaultElementModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ModelWrapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GradientFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.SolidFillModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BgRefTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.GradFillTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.SolidFillTagHandler;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;

import java.io.InputStream;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BackgroundFillHandler extends DefaultHandler {

    /**
     * The shape that receives the fill. For bgRef it is cast to ExtendedShape, so the shape must
     * be that type in that case.
     */
    private Shape2 shape;
    /**
     * Null while no fill root is open. It is set when a root starts and replaced by the parent's
     * child handler for each nested element.
     */
    private TagHandler currentHandler = null;
    /**
     * One TagHandler per open element inside the current root. A size of 1 means only the root is
     * open, which is how endElement recognizes the root's end tag.
     */
    private Stack elementStack = new Stack();
    
    /**
     * 생성자.
     * @param shape the shape to update
     */
    private BackgroundFillHandler(Shape2 shape) {
        this.shape = shape;
    }
    
    /**
     * Uses a namespace-aware parser so that startElement and endElement receive local names
     * without prefixes. A fresh handler is created for every call, so no stack state carries over
     * between parses.
     */
    public static void parse(Shape2 shape, InputStream xml) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        try {
            // keep the parser from loading external entities
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // not every parser supports these features
        }
        
        BackgroundFillHandler bkgFillHandler = new BackgroundFillHandler(shape);
        SAXParser parser = spf.newSAXParser();
        parser.parse(xml, bkgFillHandler);
    }

    public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException{

        Object element = null;
        // A new root can start only when the stack is empty; a nested element with the same name
        // is routed through the child handler instead.
        if(elementStack.size() == 0){
            if(localName.equals("bgRef")){
                ElementHolder holder = new ElementHolder(new DefaultElementModel());
                currentHandler = new BgRefTagHandler(holder);
            } else if(localName.equals("solidFill")){
                PictureElementHolder holder = new PictureElementHolder(new PictureElementModel(),null);
                currentHandler = new SolidFillTagHandler(holder);
            } else if(localName.equals("gradFill")){
                PictureElementHolder holder = new PictureElementHolder(new PictureElementModel(),null);
                currentHandler = new GradFillTagHandler(holder);
            }
        }

        if(currentHandler != null){
            // The root handler is pushed as-is. Every deeper element asks the handler of the
            // enclosing element for its child handler, then starts and pushes that handler so that
            // endElement pops in matching order.
            if(elementStack.size() > 0 && elementStack.lastElement() != null){
                currentHandler = ((TagHandler)elementStack.lastElement()).getChildHandler(localName);
            }
            currentHandler.startElement(localName, attr);
            elementStack.push(currentHandler);
        }
    }
    
    public void endElement(String uri, String localName, String qName) throws SAXException{

        // End tags with no open root belong to ignored elements.
        if(elementStack.size() == 0){
            return;
        }
        
        // A nested end tag only notifies its own handler and pops it; applying to the shape waits
        // for the root.
        if(elementStack.size() > 1){
            ((TagHandler)elementStack.lastElement()).endElement(localName);
            elementStack.pop();
        } else {
            // The stack holds only the root, so this end tag closes the fill element and its
            // finished model is applied to the shape.
            if(localName.equals("bgRef")){
                // bgRef has it's own model, get it and create background to apply
                Object model = ((TagHandler)elementStack.lastElement()).getModel();
                
                // in order to get an element-holder
                ((TagHandler)elementStack.lastElement()).endElement(localName);
                
                // get a model
                StyleRefModel bgRefModel = (StyleRefModel)((ModelWrapper)model).getModel();
                
                // set properties to the background
                StyleReference bkg = new StyleReference();
                // The theme index comes from the model's index value, converted to int.
                bkg.setIndex(bgRefModel.getIndex().getValue().intValue()); // set idx
                
                // set the context to the bg
                ColorContext context = ColorContextFactory.create(bgRefModel.getColor());
                // The color and alpha are resolved through a ColorContext created from the bgRef's
                // color model.
                bkg.setColor(context.getColor());
                bkg.setAlpha(context.getAlpha());
                
                // add to the shape
                ((ExtendedShape)shape).setStyleReference(StyleRefType.bgRef, bkg);
                
                // The fill flag is toggled once for each root fill element that closes.
                shape.toggleFlag(Shape2.FLAG_FILL);
                elementStack.pop();
            } else if(localName.equals("solidFill")){
                Object smodel = ((TagHandler)elementStack.lastElement()).getModel();
                //in order to get an element-holder
                ((TagHandler)elementStack.lastElement()).endElement(localName);
                ColorContext context = ((SolidFillModel) smodel).getColorContext();
    
                DrawingColor color = context.getColor();
                int alpha = context.getAlpha();
                
                shape.toggleFlag(Shape2.FLAG_FILL);
                FillFormat ff = new FillFormat();
                ff.setForeColor(color);
                // Alpha is scaled by 255 to get an opacity from 0 to 1. For example, an alpha of
                // 128 gives about 0.502.
                ff.setOpacity(alpha / 255.);
                shape.setFillFormat(ff);
                elementStack.pop();
            } else if(localName.equals("gradFill")){
                Object smodel = ((TagHandler)elementStack.lastElement()).getModel();
                //in order to get an element-holder
                ((TagHandler)elementStack.lastElement()).endElement(localName);
                
                shape.toggleFlag(Shape2.FLAG_FILL);
                // A gradient builds its complete FillFormat from its context, so only the solid
                // branch sets the color and opacity here.
                FillFormat ff = ((GradientFillModel) smodel).getContext().toFillFormat();
                shape.setFillFormat(ff);
                elementStack.pop();
            }
            // Cleared after any root end, so the next start tag at an empty stack chooses a new
            // root handler.
            currentHandler = null;
        }
    }
}

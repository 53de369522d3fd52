/*
 * Parses shape-property (spPr) and style XML fragments with SAX and applies them to a Shape2 that
 * must also be an ExtendedShape. The constructor first toggles flags on the target: the fill flag
 * under a transparency and fill-type test, and the line and effect flags always. Nested elements
 * are dispatched through a stack of TagHandlers, where each open handler supplies the handler for
 * its child. When a root spPr closes, its context is applied to the shape and the line may be set
 * to none. When a root style closes, each style reference except fontRef is copied onto the shape.
 */
package com.tf.showviewer.filter.xml.rt;

import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.StyleRefType;
import com.tf.drawing.StyleReference;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapePropertiesModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapeStyleModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ShapePropertiesTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.StyleTagHandler;
import com.tf.drawing.util.DrawingUtil;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.util.ShapeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ShapeStyleHandler extends DefaultHandler{

    /**
     * The shape that receives the parsed properties; it is cast to ExtendedShape when either root
     * closes.
     */
    private Shape2 target;
    private TagHandler currentHandler = null;
    private Stack elementStack = new Stack();
    private ArrayList entries = null;    
    
    /**
     * 생성자.
     * @param target the shape to update
     */
    private ShapeStyleHandler(Shape2 target){
        this.target = target;

        // if fillFormat has not transparency, set off the fill flag
        if(target.isFlagSet(Shape2.FLAG_FILL)){
            FillFormat ff = target.getFillFormat();
            
            // The fill flag is toggled only if it is set, the transparency is zero or less, and
            // the fill type is not 9. For example, transparency 0 with fill type 1 toggles the
            // flag, while fill type 9 is never toggled here.
            if(ff.getTransparency() <= 0 && ff.getFillType() != 9){
                target.toggleFlag(Shape2.FLAG_FILL);
            }
        }
        
        // These two toggles run once per handler, and parse creates one handler per call, so each
        // parse flips the line and effect flags once.
        target.toggleFlag(Shape2.FLAG_LINE);
        target.toggleFlag(Shape2.FLAG_EFFECT);

        entries = new ArrayList();
    }

    /**
     * Uses a namespace-aware parser so local names arrive without prefixes; a new handler, and
     * with it a new set of flag toggles, is made for each stream.
     */
    public static void parse(Shape2 target, InputStream xml) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        try {
            // keep the parser from loading external entities
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // not every parser supports these features
        }
        
        ShapeStyleHandler handler = new ShapeStyleHandler(target);
        SAXParser parser = spf.newSAXParser();
        parser.parse(xml, handler);
    }
    
    public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException{
        
        Object element = null;
        // Only with an empty stack can spPr or style start a root. Any other element at that level
        // is ignored, and so is everything under it.
        if(elementStack.size() == 0){
            if(localName.equals("spPr")){
                PictureElementHolder holder = new PictureElementHolder(new PictureElementModel(),null);
                currentHandler = new ShapePropertiesTagHandler(holder);
            } else if(localName.equals("style")){
                PictureElementHolder holder = new PictureElementHolder(new PictureElementModel(),null);
                currentHandler = new StyleTagHandler(holder);
            }
        }

        if(currentHandler != null){
            // Deeper elements take their handler from the enclosing element's handler. Each
            // handler is pushed after startElement so that endElement can pop in the same order.
            if(elementStack.size() > 0 && elementStack.lastElement() != null){
                currentHandler = ((TagHandler)elementStack.lastElement()).getChildHandler(localName);
            }
            currentHandler.startElement(localName, attr);
            elementStack.push(currentHandler);
        }
        
    }
    
    public void endElement(String uri, String localName, String qName) throws SAXException{
        // End tags that arrive with no open root are ignored.
        if(elementStack.size() == 0){
            return;
        }

        // A nested end tag closes only its own handler; the shape is changed only when the root
        // closes.
        if(elementStack.size() > 1){
            ((TagHandler)elementStack.lastElement()).endElement(localName);
            elementStack.pop();
        } else {
            // A root spPr has closed, so its collected context is applied to the target.
            if(localName.equals("spPr")){
                Object model = ((TagHandler)elementStack.lastElement()).getModel();
                // in order to get an element-holder
                ((TagHandler)elementStack.lastElement()).endElement(localName);
                ShapePropertiesContext context = ((ShapePropertiesModel)model).getContext();
                context.setInheritedStyle((ShapeStyle)null);
                Integer spThemeIdx = context.getThemeIndex();
                // The index rewrite runs only when a theme index is present and DrawingUtil
                // reports it as a default index. In that case the index is replaced by the
                // target's own theme index and the values array is cleared; a null index skips the
                // rewrite.
                if(spThemeIdx != null && DrawingUtil.isDefaultIndex(spThemeIdx)){
                    // 맨처음에 만들어진 스타일은 inherit할 스타일이 필요하지 않주므로 참조포인터를 null로 변경한다. 
                    // 이렇게 하지 않으면  receiver에서 style reference를 해제하면서 ShapeStyle내의 엔트리들이 null이 되어 props중요 property를 참조하는 곳에서 exception이 발생한다.
                    context.setThemeIndex(Integer.valueOf(target.getThemeIndex()));
                    context.setValues((int[])null);                    
                }
              
                // The cast fails with ClassCastException if the target is not an ExtendedShape.
                ExtendedShape extendedShape = (ExtendedShape)target;
                context.applyTo(extendedShape);
                // When ShapeUtils allows a line, a line context that has no fill sets the line
                // style to LINE_NONE and toggles the line flag. A missing line context leaves the
                // line as applyTo set it.
                if (ShapeUtils.shouldApplyLine(extendedShape)) {
                    // line format apply
                    LineStyleContext lineFormat = context.getLineContext();
                    if(lineFormat != null){
                        if(lineFormat.getFill() == null){
                              LineFormat lineFormat1 = target.getLineFormat();
                              lineFormat1.setLineStyle(LineFormat.LINE_NONE);
                              target.toggleFlag(Shape2.FLAG_LINE);
                              target.setLineFormat(lineFormat1);
                        }
                    }
                }
        
                elementStack.pop();
            } else if(localName.equals("style")){
                Object model = ((TagHandler)elementStack.lastElement()).getModel();
                //  in order to get an element-holder
                ((TagHandler)elementStack.lastElement()).endElement(localName);
                // The style root's model is a ShapeStyleModel that maps each StyleRefType to its
                // StyleReference.
                ShapeStyleModel context = (ShapeStyleModel)model;
                Map styles = context.getStyleReferences();
                
                StyleRefType key = null;
                // Each key is applied on its own, so the map's iteration order does not affect the
                // result. Only fontRef is skipped.
                Iterator iter = styles.keySet().iterator();
                while(iter.hasNext()){
                    key = (StyleRefType)iter.next();
                    if (key != StyleRefType.fontRef) {
                        // fontRef를 적용안한다면 ShapeStyleModel에서 엔트리를 제거하는 것으로 수정필요.
                        ((ExtendedShape)target).setStyleReference(key, (StyleReference) styles.get(key));
                    }
                }
                elementStack.pop();
            }
            // Cleared after a root closes, so the next start tag at an empty stack chooses a new
            // root handler.
            currentHandler = null;
        }
    }
}

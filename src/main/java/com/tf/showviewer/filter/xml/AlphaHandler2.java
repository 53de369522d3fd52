/*
 * Stores a scaled val attribute as the table style context's saturation modulation, but only when
 * the element's ancestry leads to fill, either directly above the parent or through solidFill. Any
 * other ancestry goes to handleUnsupported.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A class that handles the saturation modulation (satMod) of a table style fill.
 * */
class AlphaHandler2 extends ChildHandler{

    public AlphaHandler2(String tag, ChildHandler parent, TableStyleReader reader){
        super(tag, parent, reader);
    }

    @Override
    public void onStartElement(String tag, Attributes atts)
            throws SAXException {
    	// The value is divided by 100000, so val 50000 becomes 0.5.
    	Float alpha = (Float.valueOf(atts.getValue("val")) / 100000);
    	
    	String lastTag = getParent().getParent().getElementName(); 
    	if(lastTag.equals("solidFill")){
    		String lastTag2 = getParent().getParent().getParent().getElementName();
    		if(lastTag2.equals("fill")){
    			reader.getTableStyleContext().setSatMod(alpha);
    		}
    		else{
    			handleUnsupported();
    		}
    	}
    	else if(lastTag.equals("fill")){
    		reader.getTableStyleContext().setSatMod(alpha);
    	}
    	else{
    		handleUnsupported();
    	}
    }
}

/*
 * Builds a Beltran table model from table XML, keeping a stack of TableElement objects. begin()
 * resets the state and pushes a root element. Each start tag then becomes an element by
 * reflection: it finds a static field in the top element's class whose value equals the tag name
 * and takes the class name from that field's ElementInfo annotation; attributes are converted and
 * set the same way. End tags pop the matching element and attach it either to the Beltran or to
 * its parent. getBeltran() fills merged borders before returning the model.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.TableGrid;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.TableStyleID;
import com.tf.showviewer.doc.beltran.handler.TableBorderUtils;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.util.UnitConverter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * This class is a state machine for table element parsing
 */
public class TableParser  extends BaseTagHandler {
		
	/**
	 * Filled by endElement; replaced by a new Beltran on every begin() and not cleared by reset().
	 */
	private Beltran beltran;

	/**
	 * Character data buffer, emptied after each use and on reset().
	 */
	private StringBuilder text = new StringBuilder();
	
	/**
	 * Open elements, with the root at the bottom; it is a raw Stack, so entries are cast to
	 * TableElement when read.
	 */
	private Stack elementStack = new Stack();

	public TableParser(FilterContext filterContext) {
		super(filterContext, null);
	}

    /**
     * Returns whether current stack has any elements 
     * @return flag
     */
    public boolean hasElements() {
    	return elementStack.size() > 0;
    }
    
    @Override
    public void startElement(String namespaceURI, Attributes atts) {
		// A child is created only while some element is open, so tags before begin() are ignored.
		// Its class comes from the current top element's class, not from the tag alone.
		TableElement elem = null;
		TableElement top = peekElement();
		if (top != null) {
			elem = TableParser.createElement(namespaceURI, top);
		}
		
		// When creation fails or the tag is unknown, nothing is pushed, so the matching end tag
		// sees a different top name and is ignored.
		if (elem != null) {
			TableParser.applyAttributes(elem, atts);
			pushElement(elem);
		}
	}
	
    @Override
    public void endElement(String namespaceURI) {
		TableElement topElem = peekElement();
		if (topElem != null) {
			// Only an end tag whose name matches the top is handled; any other end tag is ignored
			// without popping.
			if (topElem.getName().equals(namespaceURI)) {
				topElem = popElement();
				
				// Properties, grid and rows go straight onto the Beltran, with rows appended in
				// document order. Any other element is added to the element now on top, which is
				// its parent.
				if (topElem instanceof TableProperties) {
					beltran.setTableProperties((TableProperties)topElem);
					
				} else if (topElem instanceof TableGrid) {
					beltran.setTableGrid((TableGrid)topElem);
					
				} else if (topElem instanceof TableRow) {
					beltran.getTableRowList().add((TableRow)topElem);
					
				} else {
					TableElement topElem2 = peekElement();
					if (topElem2 != null) {
						topElem2.addChildElement(topElem);
					}
				}
			}
		} else {
			DebugLog.warn(DebugCategory.SHOW, "AnimationTagAction.end(): Cannot find element for '" + namespaceURI + "'.");
		}
	}

    @Override
	public void characters(String chars) {
		// Characters must arrive while an element is open, because peek on an empty Stack throws
		// EmptyStackException.
		TableElement current = (TableElement)elementStack.peek();
		
		// Only text inside a TableStyleID is kept. The buffer is emptied after each chunk, so each
		// characters() call sets the id to that chunk alone.
		if (current instanceof TableStyleID) {
			text.append(chars);
			((TableStyleID)current).setTableStyleID(text.toString());
			text.delete(0, text.length());
		} 
	}

	/**
	 * Must be called before a table is parsed: it clears the stack, starts a new Beltran and makes
	 * tbl the root under which child tags are created.
	 */
	public void begin(TableElement tbl) {
		reset();
		beltran = new Beltran();
		pushElement(tbl);
	}

	public void reset() {
		elementStack.clear();
		text.delete(0, text.length());
	}

	public Beltran getBeltran() {
		// Merged borders are filled on every call, so this getter changes the model.
		TableBorderUtils.fillMergedBorders(beltran);
		return beltran;
	}
	
	
	/**
	 * Get the top table element in current stack
	 */
	public TableElement peekElement() {
		if (!elementStack.isEmpty()) {
			return (TableElement)elementStack.peek();
		}
		
		return null;
	}

	/**
	 * Pop out the top table element in current stack
	 */
	private TableElement popElement() {
		TableElement v = null;
		if (!elementStack.isEmpty()) {
			v = (TableElement)elementStack.pop();
		}
		
		return v;
	}

	/**
	 * Push one table element to the stack
	 */
	private void pushElement(TableElement tElement) {
		elementStack.push(tElement);
	}
	
	/**
	 * Create one proper table element by starting tag
	 * 
	 * @param qname
	 * @param curTag
	 */
	private static TableElement createElement(String qname,TableElement curTag) {
		TableElement info = null;
		try {
			// Element [0] is the container class name. An unknown tag gives an empty array, so [0]
			// throws; the exception is caught, logged, and null is returned.
			Class<?> tmp = Class.forName(getElementTypes(curTag.getClass(), qname)[0]);
			Constructor<?> cons = tmp.getConstructor(String.class);
			info = (TableElement)cons.newInstance(qname);

		} catch (Exception e) {
			DebugLog.warn(DebugCategory.SHOW, "Failed to create element object for '" + qname);
		}

		return info;
	}
	
	/**
	 * Apply one TableElement object with attributes
	 * 
	 * @param info
	 * @param atts
	 */
	private static void applyAttributes(TableElement info,Attributes atts) {
		if (atts != null) {
			for (int i = 0; i < atts.getLength(); ++i) {
				String qname = atts.getLocalName(i);
				String value = atts.getValue(i);
				try {
					// Same lookup as createElement, but on the element's own class with the
					// attribute name. A failed lookup or conversion skips only that attribute.
					Class<?> tmp = Class.forName(getElementTypes(info.getClass(), qname)[0]);
					Object v = convertValue(value, tmp); 
					
					// convertValue returns null for unsupported types, and that null is still
					// passed to setAttribute.
					info.setAttribute(qname, v);
				} catch (Exception e) {
					DebugLog.warn(DebugCategory.SHOW, "Failed to put attribute '" + qname + "=" + value + "' to '" + info.getName() + "(" + info.getClass() + ")'.");
				}
			}
		}
	}
	
	/**
	 * Get the class type array for the given key
	 * 
	 * @param clz
	 * @param key
	 */
	private static String[] getElementTypes(Class clz,String key) {
		String[] types = null;
		// The field is matched by its static value, not by its field name, so the tag text must
		// equal a constant declared on clz.
		Field fld = findStaticFieldByValue(clz, key);
		if (fld != null) {
			ElementInfo mi = (ElementInfo)fld.getAnnotation(ElementInfo.class);
			if (mi != null) {
				types = parseTypeSpec(mi.value());
			}
		}

		// A missing field or annotation gives an empty array, never null.
		return (types != null ? types : new String[0]);
	}
	
	/**
	 * Parse the type specification
	 * 
	 * @param spec
	 */
	private static String[] parseTypeSpec(String spec) {
		// Splits a "Container<A, B>" spec: "List<Foo, Bar>" gives {List, Foo, Bar}, with the
		// sub-types trimmed. '<' must not be the first character and '>' must be the last,
		// otherwise the whole spec is returned as one entry; for example, "Foo" gives {Foo}.
		int a = spec.indexOf('<');
		int b = spec.lastIndexOf('>');
		if ((a > 0) && (b == (spec.length() - 1))) {
			String contType = spec.substring(0, a);
			String contSubTypes = spec.substring(a + 1, b);
			String[] subs = contSubTypes.split(",");
			String[] types = new String[subs.length + 1];
			types[0] = contType;
			for (int i = 0; i < subs.length; ++i) {
				types[i + 1] = subs[i].trim();
			}

			return types;
		}

		return new String[] { spec };
	}
	
	/**
	 * Find the static field whose value equals the given name
	 * 
	 * @param cls
	 * @param name
	 */
	private static Field findStaticFieldByValue(Class cls,Object name) {
		Field ret = null;
		// Only fields declared on this class are searched, not inherited ones. The first static
		// field in getDeclaredFields order whose value equals name is returned.
		Field[] flds = cls.getDeclaredFields();
		for (Field fld : flds) {
			if (Modifier.isStatic(fld.getModifiers())) {
				boolean acc = fld.isAccessible();
				// Access is opened so private static fields can be read, and restored in finally.
				// A read error leaves v null, so that field is skipped.
				fld.setAccessible(true);
				Object v = null;
				try {
					v = fld.get(null);

				} catch (IllegalArgumentException iae){
				
				} catch (IllegalAccessException iae){
					
				} finally {
					fld.setAccessible(acc);	
				}
				
                if (v != null  && v.equals(name)) {
					ret = fld;
					break;
                }
                
			}
		}

		return ret;
	}


	/**
	 * Convert the string value to object with specific type cls
	 * 
	 * @param value
	 * @param cls
	 * @throws Exception
	 */
	private static Object convertValue(String value,Class<?> cls) throws Exception {
		// Enums are converted through their static fromValue(String) method.
		if (cls.isEnum()) {
			Method mtd = cls.getDeclaredMethod("fromValue", String.class);
			return mtd.invoke(null, value);

		} 
		
		if (String.class.equals(cls)) {
			return value;

		} 
		
		// The numeric constructors throw NumberFormatException on bad text, which applyAttributes
		// catches and logs.
		if (Integer.class.equals(cls)) {
			return new Integer(value);

		} 
		
		if (Long.class.equals(cls)) {
			return new Long(value);

		} 
		
		if (Float.class.equals(cls)) {
			return new Float(value);

		} 
		
		if (Double.class.equals(cls)) {
			return new Double(value);

		} 
		
		// Only "1" and "true" give true; any other text, including "TRUE", gives false.
		if (Boolean.class.equals(cls)) {
			return new Boolean("1".equals(value) || "true".equals(value));

		} 
		
		if (STCoordinate.class.equals(cls)) {
			Double d = Double.valueOf(value);
			Double dd = UnitConverter.convertUnits(d, 3, 2);
			// The converted double is truncated by longValue(), so 12.9 becomes 12.
			long l = dd.longValue();
			
			return STCoordinate.valueOf(l);
		} 

		// Any other target type logs a warning and yields null.
		DebugLog.warn(DebugCategory.SHOW, "Failed to find attribute type");
		
		return null;
	}
}

/*
 * Stores one table border line's settings (head and tail end styles, pen alignment, cap, compound
 * type and width) as named attributes in the inherited element store. Each getter casts the stored
 * value back and returns null when the attribute was never set. A TableLineContext is kept apart
 * in its own field. That field is the only content appendXml writes, clone and copyElement copy,
 * and equals compares besides the name.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.simpletype.STCompoundLine;
import com.tf.showviewer.doc.beltran.simpletype.STLineCap;
import com.tf.showviewer.doc.beltran.simpletype.STPenAlignment;

/**
 * Table Line Properties
  */
public class TableLineProperties extends TableElement {

	/**
	 * Each key's ElementInfo annotation names the same class that the matching getter casts to;
	 * the string itself is the attribute name passed to setAttribute and getAttribute.
	 */
	@ElementInfo("com.tf.showviewer.doc.beltran.TableLineEndProperties")
	private static final String HEAD_END = "headEnd";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.TableLineEndProperties")
	private static final String TAIL_END = "tailEnd";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STPenAlignment")
	private static final String ALIGNMENT = "algn";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STLineCap")
	private static final String CAP = "cap";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCompoundLine")
	private static final String COMPOUND = "cmpd";
	
	@ElementInfo("java.lang.Integer")
	private static final String WIDTH = "w";
	
	/**
	 * Held as a plain field, not an attribute, so it is reached only through its own setter and
	 * getter and the copy, equality and XML methods below.
	 */
	private TableLineContext lineContext;


	public TableLineProperties(String paramString) {
		super(paramString);
	}

	public void setLineHeadEndStyle(TableLineEndProperties lineEndProperties) {
		this.setAttribute(HEAD_END, lineEndProperties);
	}
	
	public TableLineEndProperties getLineHeadEndStyle() {
		// A null result means no head end was stored; a stored value of another type would make
		// the cast throw ClassCastException.
		TableLineEndProperties retLine = null;
		Object line = this.getAttribute(HEAD_END);
		if (line != null) {
			retLine = (TableLineEndProperties) line;
		}
		return retLine;
	}
	
	public void setTailLineEndStyle(TableLineEndProperties lineEndProperties) {
		this.setAttribute(TAIL_END, lineEndProperties);
	}
	
	public TableLineEndProperties getTailLineEndStyle() {
		TableLineEndProperties retLine = null;
		Object line = this.getAttribute(TAIL_END);
		if (line != null) {
			retLine = (TableLineEndProperties) line;
		}
		return retLine;
	}
	
	public void setStrokeAlignment(STPenAlignment align) {
		this.setAttribute(ALIGNMENT, align);
	}
	
	public STPenAlignment getStrokeAlignment() {
		STPenAlignment retAlignet = null;
		Object algin = this.getAttribute(ALIGNMENT);
		if (algin != null) {
			retAlignet = (STPenAlignment) algin;
		}
		return retAlignet;
	}

	
	public void setLineEndingCapType(STLineCap lineCap) {
		this.setAttribute(CAP, lineCap);
	}
	
	public STLineCap getLineEndingCapType() {
		STLineCap retLineCap = null;
		Object cap = this.getAttribute(CAP);
		if (cap != null) {
			retLineCap = (STLineCap) cap;
		}
		return retLineCap;
	}
	
	public void setCompoundLineType(STCompoundLine compundLine) {
		this.setAttribute(COMPOUND, compundLine);
	}
	
	public STCompoundLine getCompoundLineType() {
		STCompoundLine retCompoundLine = null;
		Object compound = this.getAttribute(COMPOUND);
		if (compound != null) {
			retCompoundLine = (STCompoundLine) compound;
		}
		return retCompoundLine;
	}

	/**
	 * Width is a boxed Integer, so an unset width reads back as null rather than 0.
	 */
	public void setLineWidth(Integer width) {
		this.setAttribute(WIDTH, width);
	}
	
	public Integer getLineWidth() {
		Integer retLineWidth = null;
		Object width = this.getAttribute(WIDTH);
		if (width != null) {
			retLineWidth = (Integer) width;
		}
		return retLineWidth;
	}
	
	public void setLineContext(TableLineContext lineContext) {
		this.lineContext = lineContext;
	}
	
	public TableLineContext getLineContext() {
		return this.lineContext;
	}

	@Override
	protected void appendXml(StringBuilder paramStringBuilder, int paramInt) {
		// Output is a newline, the open tag and '>', then the context's toString on its own line
		// indented one level deeper (depth 2 gives appendIndent with 3), then the close tag on a
		// new line.
		paramStringBuilder.append('\n');
		this.appendOpenTag(paramStringBuilder, paramInt);
		paramStringBuilder.append('>');

		if (this.lineContext != null) {
			paramStringBuilder.append('\n');
			appendIndent(paramStringBuilder, paramInt + 1);
			paramStringBuilder.append(this.lineContext.toString());
		}

		paramStringBuilder.append('\n');
		this.appendCloseTag(paramStringBuilder, paramInt);
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds a fresh instance from the name plus a copy of the context; attribute values such
		// as width or cap are not carried over by this method, and since super.clone is never
		// called the declared exception is never thrown here.
		TableLineProperties tableLine = new TableLineProperties(this.getName());
		if (this.lineContext != null) {
			tableLine.setLineContext(this.lineContext.copy());
		}
		return tableLine;
		
	}
	
	public TableElement copyElement() {
		// Same construction as clone but typed as TableElement and without the checked exception,
		// so generic element-copying code can call it.
		TableLineProperties newLine = new TableLineProperties(this.getName());
		if(this.lineContext != null) {
			newLine.setLineContext(lineContext.copy());
		}
		
		return newLine;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal when the names match and both contexts are null or the contexts are equal by their
		// own equals; stored attributes play no part, so two lines differing only in width compare
		// equal.
		if (obj instanceof TableLineProperties) {
			TableLineProperties compareTarget = (TableLineProperties) obj;
			if (!compareTarget.getName().equals(this.getName())) {
				return false;
			}
			
			if (this.lineContext == null && compareTarget.getLineContext() == null) {
				return true;
			}
			
			if (this.lineContext == null || compareTarget.getLineContext() == null) {
				return false;
			}
			
			return this.lineContext.equals(compareTarget.getLineContext());
		}
		return false;
	}
}

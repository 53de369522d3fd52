/*
 * Holds a table style either as a resolved TableStyleKey or, when a string id cannot be resolved
 * to an available style, as that raw string. appendXml writes whichever is set between square
 * brackets, preferring the key.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleLoader;

/**
 * TableStyle 정보를 의미하는 Element
 * 
 * <PRE>
 * 1. 테이블 스타일을 갖고 있는 Element
 * 2. tableStyle 지정안한경우는 temporaryTableStyleId에 temporary 설정한다
 * </PRE>
  */
public class TableStyleID extends TableElement {

	private TableStyleKey tableStyle;
	private String temporaryTableStyleId;

	public TableStyleID(String paramString) {
		super(paramString);
	}
	
	public TableStyleKey getTableStyleID() {
		return this.tableStyle;
	}

	public void setTableStyleID(TableStyleKey tableStyle) {
		this.tableStyle = tableStyle;
	}

	public void setTableStyleID(String tableStyleId) {
		TableStyleKey id = TableStyleKey.fromId(tableStyleId);
		// Kept as a key only when fromId returns non-null and TableStyleLoader reports it
		// available for this class's loader; otherwise only the raw string is stored and any key
		// set earlier stays in place and still wins in appendXml.
		if (id != null &&
				TableStyleLoader.isAvailable(getClass().getClassLoader(), id)) {
			tableStyle = id;
		} else {
			temporaryTableStyleId = tableStyleId;
		}
	}
	
	public String getTemporaryTableStyleID() {
		return this.temporaryTableStyleId;
	}
	
	public void setTemporaryTableStyleID(String id) {
		this.temporaryTableStyleId = id;
	}
	
	@Override
	protected void appendXml(StringBuilder paramStringBuilder, int paramInt) {
		paramStringBuilder.append('\n');
		this.appendOpenTag(paramStringBuilder, paramInt);
		paramStringBuilder.append('>');
		
		paramStringBuilder.append("[");
		// The key takes precedence; with neither set, StringBuilder.append of a null String writes
		// "null", giving "[null]".
		if(this.tableStyle != null) {
			paramStringBuilder.append(tableStyle.toString());
		}
		else {
			paramStringBuilder.append(this.temporaryTableStyleId);
		}
		paramStringBuilder.append("]");
		paramStringBuilder.append('\n');
		this.appendCloseTag(paramStringBuilder, paramInt);
	}
}

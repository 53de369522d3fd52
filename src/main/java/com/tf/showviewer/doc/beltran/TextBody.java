/*
 * Wraps the StyledTextDocument that holds a table cell's paragraphs and their attributes, starting
 * from an empty document. appendXml writes the document's full text for inspection. clone gives
 * the copy its own document through copy(), and cloneWithOutText clones first and then deletes all
 * text from the copy.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextStyleUtils;

/**
 * Table Cell 에 있는  paragraph 와 attributes 데이터를 담고 있는 Element
 * 
 * <PRE>
 * 1. paragraph , attributes 정보를 담고 있는 StyleDocument 를 갖고 있다.
 * </PRE>
  */
public class TextBody extends TableElement {
	
	private StyledTextDocument styledDocument;
	
	public TextBody(String paramString) {
		super(paramString);
		this.styledDocument = new StyledTextDocument();
	}
	
	public StyledTextDocument getDefaultStyledDocument() {
		return this.styledDocument;
	}
	
	public void setDefaultStyledDocument(StyledTextDocument document) {
		this.styledDocument = document;
	}

	@Override
	protected void appendXml(StringBuilder paramStringBuilder, int paramInt) {
		paramStringBuilder.append('\n');
		this.appendOpenTag(paramStringBuilder, paramInt);
		paramStringBuilder.append('>');
		
		if(this.styledDocument != null) {
			try {
				paramStringBuilder.append("\n");
				appendIndent(paramStringBuilder, paramInt + 1);
				paramStringBuilder.append("[Text Content : \"");
				// Reads from offset 0 for getLength characters, so the whole text is written; any
				// exception is only logged, and the close tag is still appended afterwards.
				paramStringBuilder.append(this.styledDocument.getText(0,this.styledDocument.getLength()));
				paramStringBuilder.append("\"]");
			} catch (Exception e) {
				DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
			}
		}
		
		paramStringBuilder.append('\n');
		this.appendCloseTag(paramStringBuilder, paramInt);
	}

	@Override
	public Object clone() 
	{
		TextBody textBody = new TextBody(this.getName());
		// Uses the document's copy() instead of sharing the reference with the original.
		textBody.styledDocument = this.styledDocument.copy();
		return textBody;
	}
	
	public Object cloneWithOutText() {
		TextBody textBody = (TextBody) clone();
		// Removal runs only when there is text: a copy of length 12 gets removeText(doc, 0, 12),
		// and the cast requires the document to also be a Document2.
		if( textBody.styledDocument.getLength() > 0){
			TextStyleUtils.removeText((Document2) textBody.styledDocument, 0, textBody.styledDocument.getLength());
		}
		
		return  textBody;
	}
}

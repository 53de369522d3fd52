/*
 * Holds a slide's note text in a Swing PlainDocument, together with a caret offset and an index.
 * An empty note is stored as a localized placeholder string: setText writes it for null or empty
 * input, and the getters turn it back into null or an empty string.
 */
package com.tf.showviewer.doc;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.common.ShowResourceManager;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Contains the note document info

public class NoteDocument {

	/**
	 * Stays -1 until setIndex is called; SlideCounter compares it with page indices.
	 */
	private int selectedIndex = -1;

	private PlainDocument document = new PlainDocument();

	private String emptyText;

	int caretOffset;

	public NoteDocument() {
		// Document text equal to this placeholder counts as no note.
		emptyText = ShowResourceManager.getString("IDS_ETC_NOTEPANE_CLICKTONOTE");

	}

	/**
	 * Null both for an empty document and for one that holds only the placeholder.
	 */
	public String getTextOrNull() {
		if(document.getLength() == 0) {
			return null;
		}
		String text = null;
		try {
			text = document.getText(0, document.getLength());
		} catch (BadLocationException e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
		if(text.equals(emptyText)) {
			text = null;
		}
		return text;
	}
	
	public String getText() {
				
		String text = "";
		try {
			text = document.getText(0, document.getLength());
		} catch (BadLocationException e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
		if(text.equals(emptyText)) {
			text = "";
		}
		return text;
	}
	
	/**
	 * Replaces the whole content; null and the empty string both become the placeholder.
	 */
	public void setText(String str) {
		if(str == null || str.equals("")) {
			str = emptyText;
		}
		try {
			document.remove(0, document.getLength());
			document.insertString(0, str, null);
		} catch (BadLocationException e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
	}

	public PlainDocument getDocument() {
		return document;
	}

	public void setDocument(PlainDocument text) {
		// The given document is used as is, not copied.
		document = text;
	}

	public int getOffset() {
		return caretOffset;
	}

	public void setOffset(int offset) {
		caretOffset = offset;
	}

	public int getIndex() {
		return selectedIndex;	
	}

	public void setIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * Only the offset and text are carried over, so the copy's index is back at -1; the text goes
	 * through getText, so a placeholder becomes the empty string and then the placeholder again.
	 */
	public NoteDocument copy() {
		NoteDocument nodo = new NoteDocument();
		nodo.setOffset(getOffset());
		nodo.setText(getText());
		
		return nodo;

	}
}

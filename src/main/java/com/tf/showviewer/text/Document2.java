package com.tf.showviewer.text;

import javax.swing.event.UndoableEditListener;

/**
 * Model interface for text documents.
 */

public interface Document2 {

    /**
     * Keys for getProperty and setProperty; TITLE_KEY and STREAM_KEY name the title and stream
     * properties mentioned in their docs.
     */
    public final static String TITLE_KEY = "title";
    public final static String STREAM_KEY = "stream";

    /**
     * Length of contained text.
     *
     * @return the length
     */
    public int getLength();

    /**
     * Adds a text listener.
     *
     * @param listener the text listener to add
     * @see #removeTextListener
     */
    public void addTextListener(com.tf.showviewer.text.event.TextListener listener);

    /**
     * Removes a text listener.
     *
     * @param listener the text listener to remove
     * @see #addTextListener
     */
    public void removeTextListener(com.tf.showviewer.text.event.TextListener listener);

    /**
     * Adds an undoable edit listener.
     *
     * @param listener the undoable edit listener to add
     * @see #removeUndoableEditListener
     */
    public void addUndoableEditListener(UndoableEditListener listener);

    /**
     * Removes an undoable edit listener.
     *
     * @param listener the undoable edit listener to remove
     * @see #addUndoableEditListener
     */
    public void removeUndoableEditListener(UndoableEditListener listener);

    /**
     * Gets one of the document properties, like title or stream.
     *
     * @param key       the property key
     * @return the property value
     */
    public Object getProperty(Object key);

    /**
     * Sets one of the document properties, like title or stream.
     *
     * @param key       the property key
     * @param value     the property value
     */
    public void setProperty(Object key, Object value);

    /**
     * Removes a part of the document.
     *
     * @param offset    the starting location of the remove
     * @param size      the number of characters to remove
     */
    public void remove(int offset, int size) throws TextException;

    /**
     * Inserts a string of characters into the document.
     *
     * @param offset    the starting location for insert
     * @param str       the string to insert
     * @param a         the attributes of the inserted text.
     */
    public void insertString(int offset, String str, AttributeSet a) throws TextException;

    /**
     * Retrieves character data for part of the document.
     *
     * @param   offset      The actual offset in the document to start copy
     * @param   nCharacters Number of characters to copy
     */
    public String getText(int offset, int nCharacters) throws TextException;

    /**
     * Applies attributes over a range of characters.
     *
     * @param offset    start index of the range.
     * @param length    length of the range.
     * @param attr      attributes to add.
     */
    public void setCharacterAttributes(int offset, int length, CharacterAttributes attr) throws TextException;

    /**
     * Fetches the position that marks the start of the document.
     *
     * @return the position
     */
    public Position getStartPosition();

    /**
     * Fetches the position that marks the end of the document.
     *
     * @return the position
     */
    public Position getEndPosition();

    /**
     * Returns a position that will track change as the document
     * gets modified.
     *
     * @param offs  the relative position from 0
     * @return a live reference to the position
     * @exception TextException for an invalid offset
     */
    public Position createPosition(int offs) throws TextException;

    /**
     * Gets all the root element components from the model.
     *
     * @return the root element array
     */
    public TextRange[] getRootElements();

    /**
     * Gets the root element for the default root.
     *
     * @return the root element
     */
    public TextRange getDefaultRootElement();

    /**
     * Runs the given runnable against the document.
     *
     * @param r The runnable to execute.
     */
    public void render(Runnable r);


}

/*
 * Holds a presentation's statistics and extended properties as boxed numbers and strings alongside
 * the summary kept by the inherited dialog data. Every field starts as null and keeps whatever its
 * setter is given, null included, so a caller can tell a value that was never set from one set to
 * zero or to an empty string.
 */
package com.tf.showviewer.doc;

import com.tf.common.dlg.DocumentPropertiesData;

/**
 * The properties of a document: the summary (title, author, ...) and its dates, as the document
 * properties dialog holds them, and the statistics it shows. The reader fills them from the
 * package's core and extended properties.
 */
public class DocumentProperties extends DocumentPropertiesData {

    /**
     * The counts are Integer rather than int so that null can mean the count was never set; a
     * getter then returns null, not 0.
     */
    private Integer slideCount;
    private Integer paragraphCount;
    private Integer wordCount;
    private Integer characterCount;
    private Integer hiddenSlideCount;
    private Integer notesCount;
    /**
     * The text properties are kept as given, without trimming or checks, and stay null until set.
     */
    private String presentationFormat;
    private String contentStatus;
    private String contentType;
    private String identifier;
    private String language;
    private String version;
    private String application;
    /**
     * The count of characters with spaces is kept in its own field, apart from the character count
     * above, and is set independently of it.
     */
    private Integer charactersWithSpaces;
    private Integer docSecurity;
    private String hyperlinkBase;
    private Integer lines;
    private Integer mmClips;
    private Integer pages;
    private String template;

    /**
     * Returns null when setSlideCount was never called or was last given null; a caller that shows
     * the number must test for that first.
     */
    public Integer getSlideCount() {
        return slideCount;
    }

    public void setSlideCount(Integer slideCount) {
        this.slideCount = slideCount;
    }

    public Integer getParagraphCount() {
        return paragraphCount;
    }

    public void setParagraphCount(Integer paragraphCount) {
        this.paragraphCount = paragraphCount;
    }

    public Integer getWordCount() {
        return wordCount;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public Integer getCharacterCount() {
        return characterCount;
    }

    public void setCharacterCount(Integer characterCount) {
        this.characterCount = characterCount;
    }

    /**
     * The hidden slide count is kept in its own field and is set independently of the slide count.
     */
    public Integer getHiddenSlideCount() {
        return hiddenSlideCount;
    }

    public void setHiddenSlideCount(Integer hiddenSlideCount) {
        this.hiddenSlideCount = hiddenSlideCount;
    }

    public Integer getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(Integer notesCount) {
        this.notesCount = notesCount;
    }

    public String getPresentationFormat() {
        return presentationFormat;
    }

    public void setPresentationFormat(String presentationFormat) {
        this.presentationFormat = presentationFormat;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCharactersWithSpaces(Integer charactersWithSpaces) {
        this.charactersWithSpaces = charactersWithSpaces;
    }

    public void setDocSecurity(Integer docSecurity) {
        this.docSecurity = docSecurity;
    }

    public void setHyperlinkBase(String hyperlinkBase) {
        this.hyperlinkBase = hyperlinkBase;
    }

    public void setLines(Integer lines) {
        this.lines = lines;
    }

    public void setMmClips(Integer mmClips) {
        this.mmClips = mmClips;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}

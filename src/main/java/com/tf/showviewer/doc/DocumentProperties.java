package com.tf.showviewer.doc;

import java.math.BigInteger;
import java.util.Date;

/**
 * The properties of a document: the summary (title, author, ...), its dates and the statistics
 * that the document properties dialog shows. The reader fills them from the package's core and
 * extended properties.
 */
public class DocumentProperties {

    private String title;
    private String subject;
    private String author;
    private String keywords;
    private String comments;
    private String category;
    private String company;
    private String manager;
    private Date createdTime;
    private Date lastSavedTime;
    private Date lastPrintedTime;
    private String lastAuthor;
    private Integer revisionNumber;
    private BigInteger totalEditTime;
    private Integer slideCount;
    private Integer paragraphCount;
    private Integer wordCount;
    private Integer characterCount;
    private Integer hiddenSlideCount;
    private Integer notesCount;
    private String presentationFormat;
    private String contentStatus;
    private String contentType;
    private String identifier;
    private String language;
    private String version;
    private String application;
    private Integer charactersWithSpaces;
    private Integer docSecurity;
    private String hyperlinkBase;
    private Integer lines;
    private Integer mmClips;
    private Integer pages;
    private String template;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getLastSavedTime() {
        return lastSavedTime;
    }

    public void setLastSavedTime(Date lastSavedTime) {
        this.lastSavedTime = lastSavedTime;
    }

    public Date getLastPrintedTime() {
        return lastPrintedTime;
    }

    public void setLastPrintedTime(Date lastPrintedTime) {
        this.lastPrintedTime = lastPrintedTime;
    }

    public String getLastAuthor() {
        return lastAuthor;
    }

    public void setLastAuthor(String lastAuthor) {
        this.lastAuthor = lastAuthor;
    }

    public Integer getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(Integer revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public BigInteger getTotalEditTime() {
        return totalEditTime;
    }

    public void setTotalEditTime(BigInteger totalEditTime) {
        this.totalEditTime = totalEditTime;
    }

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

// Stand-in for the outside framework: what the document properties dialog shows and edits.
package com.tf.common.dlg;

import java.math.BigInteger;
import java.util.Date;

/**
 * What the document properties dialog shows (file, dates, statistics) and edits (summary texts).
 */
public class DocumentPropertiesData {

    private String fileName;
    private String title;
    private String subject;
    private String author;
    private String keywords;
    private String comments;
    private Date createdTime;
    private Date lastSavedTime;
    private Date modifiedTime;
    private Date lastPrintedTime;
    private String lastAuthor;
    private Integer revisionNumber;
    private BigInteger totalEditTime;
    private String manager;
    private String company;
    private String category;
    private Object[] statistics;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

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

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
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

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatistics(Object[] statistics) {
        this.statistics = statistics;
    }
}

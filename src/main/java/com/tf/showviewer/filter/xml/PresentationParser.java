/*
 * Reads a presentation package from a zip file into a ShowDocument. A PackageReader resolves the
 * root relationships, the main document part and its relationships, the property parts and an
 * optional thumbnail, and then passes the main part's stream to a lazily created SlideReader that
 * is given this parser. Relationship lookups and sub-part parsing work relative to the part URI on
 * top of uriStack, so a part must be on that stack before its relationships can be resolved.
 * parse, loadTheme, parseSlide and loadImages each start a fresh ShowDocument and PackageReader
 * from the zip file field, which parse and release set to null.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.CachedImage;
import com.tf.common.openxml.PackageReader;
import com.tf.common.openxml.types.CT_CoreProperties;
import com.tf.common.openxml.types.CT_CustomProperties;
import com.tf.common.openxml.types.CT_ExtendedProperties;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.common.openxml.types.CT_Types;
import com.tf.common.openxml.types.ST_ContentType;
import com.tf.common.util.DateUtil;
import com.tf.drawing.DrawingComponent;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.common.image.MemoryImageCache;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.FileSpec;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.filter.binary.record.BinaryRecord;
import com.tf.showviewer.filter.event.ShowViewEvent;
import com.tf.showviewer.filter.event.ShowViewListener;
import com.tf.showviewer.filter.exception.DocumentFormatException;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.zip.ZipFile;

public class PresentationParser{
    //
    //  Private Member Variables
    //
    private ZipFile zipFile;
    /**
     * Created anew by each entry point from zipFile; every part and relationship read goes through
     * it.
     */
    private PackageReader packageReader;
    /**
     * Package-level relationships; parse treats their absence as a format error.
     */
    private CT_Relationships rootRelationships;
    /**
     * Relationships of the main document part, read only in parse and null before that.
     */
    private CT_Relationships documentRelationships;
    private CT_CoreProperties coreProperties;
    /**
     * Read in parse; the fire methods take the slide count from it when present, and
     * applyDocumentProperties needs it set.
     */
    private CT_ExtendedProperties extendedProperties;
    private CT_CustomProperties customProperties;
    /**
     * Kept only when exactly one thumbnail stream opens; this class never closes it, so whoever
     * reads it through getThumbnailStream owns it.
     */
    private InputStream thumbnailStream;

    private ShowDocument document;
    /**
     * Part names as strings, peeked by getCurrentPartName and recreated by each entry point.
     */
    private Stack partStack;
    /**
     * URIs of the parts being parsed; the top entry selects the relationships used by every
     * lookup. It is created only in the constructor.
     */
    private Stack uriStack;
    /**
     * Created on first use by getContentParser and released by release.
     */
    private SlideReader contentParser;
    /**
     * Listeners to notify, set by setListeners; while it is null, events are dropped.
     */
    List listeners;

    /**
     * Create a PresentationParser
     *
     * @param zipFile input zip file
     */
    public PresentationParser(ZipFile zipFile){
        this.uriStack = new Stack();
        this.zipFile = zipFile;
    }

    /**
     * Returns the parsed ShowDocument
     *
     * @return Abstracted SHOW document model
     */
    public ShowDocument getDocument(){
        return document;
    }

    /**
     * Initialize the SHOW document
     */
    private void initDocument(){
        // Each document built by parse starts with a record from Util.createBiffRecord and a fresh
        // FileSpec before any part is read.
        BinaryRecord fl = (BinaryRecord)Util.createBiffRecord(2005);
        document.addRecord(fl);

        document.setFileSpec(new FileSpec());
    }

    /**
     * Reads the relationships of the part on top of uriStack through the package reader on each
     * call, and returns null when the stack is empty.
     */
    public CT_Relationships getCurrentRelationships(){
        CT_Relationships relationships = null;
        if(!this.uriStack.isEmpty()){
            // Get slide part name from uriStack
            URI uri = (URI) this.uriStack.peek();
            relationships = this.packageReader.readRelationships(uri.toString());
        }

        return relationships;
    }

    /**
     * Parse a zip file
     *
     * @return parsed SHOW document
     * @throws FilterException
     */
    public ShowDocument parse() throws FilterException{
        // A fresh document is built on every call, so a second parse replaces the previous result.
        document = new ShowDocument();
        initDocument();

        try{
            this.partStack = new Stack();

            // Initialize
            this.packageReader = new PackageReader(this.zipFile);

            // Event 5 is sent before anything is read; on a first parse the extended properties
            // are not loaded yet, so it carries no slide count.
            fireSimpleEvent(5);

            // Read [Content_Types]
            CT_Types contentTypes = this.packageReader.readContentTypes();
            // Resolve Schema root relationships
            this.rootRelationships = this.packageReader.readRootRelationships();
            // Without root relationships the package cannot be navigated. This exception, like
            // every other one below, is caught and rewrapped by the catch at the end.
            if(this.rootRelationships == null){
                throw new DocumentFormatException();
            }
            // Read officeDocument part name
            CT_Relationship[] officeDocumentRelationships = this.rootRelationships.getByType(PackageConstants.officeDocumentUri);
            // Exactly one officeDocument relationship is required; none or several is a format
            // error.
            if (officeDocumentRelationships == null || officeDocumentRelationships.length != 1) {
                throw new DocumentFormatException();
            }
            // The main part name is resolved against the root relationships and used both to read
            // the part's own relationships and to look up its content type.
            String documentPartName = officeDocumentRelationships[0].toPartName(this.rootRelationships).toString();
            documentRelationships = this.packageReader.readRelationships(documentPartName);
            if (documentRelationships == null) {
                throw new DocumentFormatException();
            }

            // Read core properties
            this.coreProperties = this.packageReader.readCoreProperties();
            // Read extended properties
            this.extendedProperties = this.packageReader.readExtendedProperties();
            // Read custom properties
            this.customProperties = this.packageReader.readCustomProperties();
            // Read thumbnail
            CT_Relationship[] thumbnailRelationships = this.rootRelationships.getByType(PackageConstants.thumbnailUri);
            // The thumbnail is optional: with no thumbnail relationship the array stays null and
            // the stream field is left unchanged.
            InputStream[] thumbnailStreamArray = null;
            if(thumbnailRelationships != null){
                // Only the first thumbnail relationship names the part, and a slash is prefixed
                // before the content type lookup.
                URI thumbnailPartName = thumbnailRelationships[0].toPartName(this.rootRelationships);
                thumbnailStreamArray = this.packageReader.openPartStreams(this.rootRelationships, PackageConstants.thumbnailUri, contentTypes.getContentType("/" + thumbnailPartName));
            }

            if (thumbnailStreamArray != null) {
                // A single stream is kept; for any other count every opened stream is closed and
                // no thumbnail is exposed.
                if (thumbnailStreamArray.length == 1) {
                    this.thumbnailStream = thumbnailStreamArray[0];
                } else {
                    for (int i = 0; i < thumbnailStreamArray.length; i++) {
                        closeQuietly(thumbnailStreamArray[i]);
                    }
                }
            }

            // Read document body
            InputStream[] documentStreamArray = this.packageReader.openPartStreams(this.rootRelationships, PackageConstants.officeDocumentUri, contentTypes.getContentType("/" + documentPartName));
            // The main document must open as exactly one stream.
            if (documentStreamArray == null || documentStreamArray.length != 1) {
                throw new DocumentFormatException();
            }
            // The officeDocument relationship is looked up again to get its part name as a URI for
            // the SlideReader.
            CT_Relationship[] ctRels = this.rootRelationships.getByType(PackageConstants.officeDocumentUri);
            URI uri = ctRels[0].toPartName(this.rootRelationships);

            // The SlideReader receives the stream and the part URI; it was created with a
            // reference to this parser.
            this.getContentParser().parse(documentStreamArray[0], uri);
        }catch(Exception e){
            // Every failure, including the format errors thrown above, is logged and rethrown as a
            // DocumentFormatException wrapping the cause.
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            throw new DocumentFormatException(e);
        }

        // The flags and event 4 are applied only after a successful read, because failures leave
        // through the throw above.
        document.setFlags(2048);

        fireSimpleEvent(4);

        // clear the reference to the zip file
        this.zipFile = null;

        return document;
    }

    /**
     * Creates the SlideReader on the first call and reuses it afterwards; release discards it, so
     * a later call makes a new one.
     */
    public SlideReader getContentParser(){
        if(contentParser == null)
            contentParser = new SlideReader(this);
        return contentParser;
    }
    //
    //  Public Methods
    //
    /**
     * Resolve the part name from Relationship ID
     *
     * @param relationshipId Relationship ID, starting from r:id
     * @param source
     * @param mediaType
     * @return part name for the relationship ID
     */
    public URI resolveRelationshipUriById(String relationshipId, URI source,
            ST_ContentType mediaType) {

        URI partName = null;
        // The id is looked up among the relationships of the part on top of uriStack, so a part
        // must be pushed first.
        CT_Relationships partRelationships = this.getCurrentRelationships();
        // Find the relationship
        CT_Relationship ctRel = partRelationships.getByID(relationshipId);
        // An unknown id gives null; a failure converting the relationship to a part name is logged
        // and also gives null.
        if (ctRel == null) {
            return null;
        }
        // Resolve slide part name using the relationship and source
        try{
            partName = ctRel.toPartName(partRelationships);
        }catch(Exception e){
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }

        return partName;
    }

    /**
     * Returns a part name only when exactly one relationship of the current part has the type;
     * zero, several or a conversion failure give null.
     */
    public URI resolveRelationshipUriByType(URI type, ST_ContentType mediaType) {
        URI partName = null;
        CT_Relationships partRelationships = this.getCurrentRelationships();

        CT_Relationship[] ctRels = partRelationships.getByType(type);
        // Resolve part name using the relationship and source
        if (ctRels != null && ctRels.length == 1) {
            try{
                partName = ctRels[0].toPartName(partRelationships);
            }catch(Exception e){
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }

        return partName;
    }

    /**
     * Parse the part designated by the relationship id
     *
     * @param relationshipId Relationship ID, starting from r:id
     * @param source
     * @param mediaType
     */
    public void parseRelationshipById(String relationshipId, URI source,
            ST_ContentType mediaType) {

        CT_Relationships partRelationships = this.getCurrentRelationships();

        // Find the relationship
        CT_Relationship ctRel = partRelationships.getByID(relationshipId);
        try{
            // Parses only when the id exists and its relationship type equals source; otherwise it
            // returns without reading.
            if (ctRel == null || !ctRel.getType().equals(source)) {
                return;
            }

            // Read the part
            InputStream partStream = this.getPackageReader().openPartStream(partRelationships, relationshipId,source, mediaType);
            URI partName = ctRel.toPartName(partRelationships);

            if (ShowConfig.DEBUG_XML) {
                DebugLog.debug(DebugCategory.SHOW, " start parse :: partName is " + partName);
            }

            this.getContentParser().parse(partStream, partName);
        }catch(Exception e){
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    /**
     * Parse the part designated by the relationship type
     *
     * @param type relationship type uri
     */
    public void parseRelationshipByType(URI type, ST_ContentType mediaType){
        CT_Relationships partRelationships = getCurrentRelationships();
        try{
        	// With no part on the URI stack the call does nothing.
        	if(partRelationships != null){

                InputStream[] partStreams = this.getPackageReader().openPartStreams(partRelationships, type, mediaType);
                // Resolve slide part name
                if(partStreams != null){
                	// An empty array is treated as an error; the FilterException is caught below
                	// and only logged.
                	if(partStreams.length <= 0){
						throw new FilterException();
					}
					// Streams after the first are closed, because only the first one is parsed.
					for (int i = 1; i < partStreams.length; i++) {
						closeQuietly(partStreams[i]);
					}
	                // The part name also comes from the first relationship of the type.
	                CT_Relationship[] ctRels = (CT_Relationship[]) partRelationships.getByType(type);
	                CT_Relationship ctRel = ctRels[0];
					URI partName = ctRel.toPartName(partRelationships);
	
					if(ShowConfig.DEBUG_XML){
						DebugLog.debug(DebugCategory.SHOW," start parse :: partName is "+ partName);
	                }
	
					getContentParser().parse(partStreams[0], partName);
                }
            }        	
        }catch(Exception e){
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    public Stack getPartStack(){ return this.partStack; }

    /**
     * Closes the stream if it is non-null, logging an IOException instead of propagating it.
     */
    private static void closeQuietly(InputStream stream){
        try{
            if(stream != null){
                stream.close();
            }
        }catch(IOException e){
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    public PackageReader getPackageReader(){
        return this.packageReader;
    }

    public CT_Relationships getRootRelationships(){
        return this.rootRelationships;
    }

    public CT_Relationships getDocumentRelationships() {
        return this.documentRelationships;
    }

    public CT_CoreProperties getCoreProperties() {
        return this.coreProperties;
    }

    public CT_CustomProperties getCustomProperties() {
        return this.customProperties;
    }

    public CT_ExtendedProperties getExtendedProperties() {
        return this.extendedProperties;
    }

    public InputStream getThumbnailStream() {
        return this.thumbnailStream;
    }

    /**
     * Apply the deserialized document properties into the input document properties
     */
    public void applyDocumentProperties(DocumentProperties properties) {
        // Copies core properties first, then extended ones; both must have been read by parse,
        // since each getter result is used directly.
        properties.setCategory(this.getCoreProperties().getCategory());
        properties.setContentStatus(this.getCoreProperties().getContentStatus());
        properties.setContentType(this.getCoreProperties().getContentType());

        // Each date is parsed only when present; a ParseException is logged and that time is left
        // unset.
        if (this.getCoreProperties().getCreated() != null) {
            try {
                properties.setCreatedTime(DateUtil.parseDate(this.getCoreProperties()
                        .getCreated()));
            } catch (ParseException e) {
                // tolerate the exception and handle gracefully
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }

        properties.setAuthor(this.getCoreProperties().getCreator());
        properties.setComments(this.getCoreProperties().getDescription());
        properties.setIdentifier(this.getCoreProperties().getIdentifier());
        properties.setKeywords(this.getCoreProperties().getKeywords());
        properties.setLanguage(this.getCoreProperties().getLanguage());
        properties.setLastAuthor(this.getCoreProperties().getLastModifiedBy());
        if (this.getCoreProperties().getLastPrinted() != null) {
            try {
                properties.setLastPrintedTime(DateUtil.parseDate(this
                        .getCoreProperties().getLastPrinted()));
            } catch (ParseException e) {
                // tolerate the exception and handle gracefully
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }
        if (this.getCoreProperties().getModified() != null) {
            // tolerate the exception and handle gracefully
            try {
                properties.setLastSavedTime(DateUtil.parseDate(this
                        .getCoreProperties().getModified()));
            } catch (ParseException e) {
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }
        // The revision string becomes an Integer; any failure, such as non-numeric text, is logged
        // and the revision is left unset.
        if (this.getCoreProperties().getRevision() != null) {
            try {
                properties.setRevisionNumber(Integer.valueOf(Integer
                        .parseInt(this.getCoreProperties().getRevision())));
            } catch (Exception e) {
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }
        properties.setSubject(this.getCoreProperties().getSubject());
        properties.setTitle(this.getCoreProperties().getTitle());
        properties.setVersion(this.getCoreProperties().getVersion());

        properties.setApplication(this.getExtendedProperties().getApplication());
        // Counts from the extended properties are boxed to Integer, and the total edit time to
        // BigInteger.
        properties.setCharacterCount(Integer.valueOf(this.getExtendedProperties().getCharacters()));
        properties.setCharactersWithSpaces(Integer.valueOf(this.getExtendedProperties().getCharactersWithSpaces()));
        properties.setCompany(this.getExtendedProperties().getCompany());
        properties.setDocSecurity(Integer.valueOf(this.getExtendedProperties().getDocSecurity()));
        properties.setHiddenSlideCount(Integer.valueOf(this.getExtendedProperties().getHiddenSlides()));
        properties.setHyperlinkBase(this.getExtendedProperties().getHyperlinkBase());
        properties.setLines(Integer.valueOf(this.getExtendedProperties().getLines()));
        properties.setManager(this.getExtendedProperties().getManager());
        properties.setMmClips(Integer.valueOf(this.getExtendedProperties().getMmClips()));
        properties.setNotesCount(Integer.valueOf(this.getExtendedProperties().getNotes()));
        properties.setPages(Integer.valueOf(this.getExtendedProperties().getPages()));
        properties.setParagraphCount(Integer.valueOf(this.getExtendedProperties().getParagraphs()));
        properties.setPresentationFormat(this.getExtendedProperties().getPresentationFormat());
        properties.setSlideCount(Integer.valueOf(this.getExtendedProperties().getSlides()));
        properties.setTemplate(this.getExtendedProperties().getTemplate());
        properties.setTotalEditTime(BigInteger.valueOf(this.getExtendedProperties().getTotalTime()));
        properties.setWordCount(Integer.valueOf(this.getExtendedProperties().getWords()));
    }

    /**
     * Returns the theme cached in the context's document under the resolved part name. On a miss
     * it parses the theme part by type and reads the cache again, and when uri is the themeUri
     * constant itself, compared by reference, with load state 1, it also sends event 6.
     */
    public Theme getTheme(URI uri, ST_ContentType mediaType){

    	FilterContext context = getContentParser().getSlideContext();
    	URI partName = context.resolvePartName(uri);

        ShowDocument doc = context.getShowDocument();
        Theme theme = doc.getTheme(partName);
        if(theme == null){
            parseRelationshipByType(uri, mediaType);

            if(uri == PackageConstants.themeUri &&
                doc.getLoadState() == 1){

                this.fireSimpleEvent(6);
            }

            theme = doc.getTheme(partName);
        }

        return theme;
    }

    /**
     * set listeners
     * @param listeners listeners
     */
    public void setListeners(List listeners) {
        this.listeners = listeners;
    }

    /**
     * fire show event that doesn't contain slide model
     * @param eventCode
     */
    protected void fireSimpleEvent(int eventCode) {
        // The event carries the current document; the slide count is set only once extended
        // properties have been read.
        ShowViewEvent event = new ShowViewEvent(eventCode, this.getDocument());
        if (this.extendedProperties != null) {
        event.setSlideCount(this.extendedProperties.getSlides());
        }

        dispatchEvent(event);
    }

    /**
     * fire show event
     * @param eventCode
     * @param slide
     * @param progress
     */
    protected void fireEvent(int eventCode, Slide slide, int progress) {
        // Works like fireSimpleEvent, but the event carries a slide and a progress value instead
        // of the document.
        ShowViewEvent event = new ShowViewEvent(eventCode, slide, progress);
        if (this.extendedProperties != null) {
            event.setSlideCount(this.extendedProperties.getSlides());
        }

        dispatchEvent(event);
    }
    /**
     * fire event to listeners
     * @param event
     */
    private void dispatchEvent(ShowViewEvent event){
        // With no listeners registered, the event is dropped.
        if (this.listeners == null) {
            return;
        }

        // Iteration holds the list's monitor, so code that also synchronizes on the list cannot
        // change it mid-dispatch; the size is read once before the loop.
        synchronized(this.listeners){
            int size = this.listeners.size();
            for (int i = 0; i < size; i++) {
                ShowViewListener listener = (ShowViewListener)this.listeners.get(i);

                // Type 3 goes to onComplete; every other type, including 4, 5 and 6 fired by this
                // class, goes to onProgress.
                switch (event.getType()) {
                case 3:
                    listener.onComplete(event);
                    break;

                default:
                    listener.onProgress(event);
                    break;
                }

            }
        }
    }

    public Stack getUriStack() {
        return this.uriStack;
    }

    /**
     * Peeks the part stack and casts the entry to String; Stack.peek throws EmptyStackException
     * when the stack is empty.
     */
    public String getCurrentPartName(){
        return (String)this.partStack.peek();
    }

    /**
     * Drops every reference and releases the SlideReader. uriStack is set to null and only the
     * constructor creates it, so this should be the last call on an instance.
     */
    public void release(){
        this.zipFile = null;
        this.packageReader = null;
        this.rootRelationships = null;
        this.documentRelationships = null;
        this.coreProperties = null;
        this.extendedProperties = null;
        this.customProperties = null;
        this.thumbnailStream = null;

        this.document = null;
        // partStack is still null if no entry point ran.
        if(this.partStack != null){
            this.partStack.clear();
        }
        this.partStack = null;
        this.uriStack.clear();
        this.uriStack = null;

        if(this.contentParser != null){
            this.contentParser.release();
        }
        this.contentParser = null;
    }

    /**
     * Load the theme and its images from zip
     */
    public Theme loadTheme(ShowDocument other, int offset, boolean overrideTheme){

        // Builds a fresh document from the zip and returns the theme found through the main part's
        // relationships, copying up to three of its images into the image cache of other; any
        // exception gives null.
        this.document = new ShowDocument();

        Theme theme = null;

        ST_ContentType MEDIA_TYPE = null;
        URI PART_NAME = null;
        // overrideTheme selects the theme override relationship type and content type instead of
        // the plain theme ones.
        if(overrideTheme) {
            PART_NAME = PackageConstants.themeOverrideUri;
            MEDIA_TYPE = PackageConstants.themeOverrideContentType;
        }else{
            PART_NAME = PackageConstants.themeUri;
            MEDIA_TYPE = PackageConstants.themeContentType;
        }

        try {
            this.partStack = new Stack();
            // Initialize
            this.packageReader = new PackageReader(this.zipFile);

            // Resolve Schema root relationships
            this.rootRelationships = this.packageReader.readRootRelationships();
            // At least one officeDocument relationship is needed; without one, indexing fails into
            // the catch and the method returns null.
            CT_Relationship[] ctRels = this.rootRelationships.getByType(PackageConstants.officeDocumentUri);
            URI partName = ctRels[0].toPartName(this.rootRelationships);
            // The officeDocument part is pushed so the theme relationship is found among its
            // relationships. It is popped once the theme is parsed or the lookup fails.
            this.getUriStack().push(partName);
            URI uri;
            try {
                // Resolve theme part name
                uri = this
                        .getCurrentRelationships().getByType(PART_NAME)[0]
                        .toPartName(this.getCurrentRelationships());

                parseRelationshipByType(PART_NAME, MEDIA_TYPE);
            } finally {
                this.getUriStack().pop();
            }

            // Get the Theme from the document
            theme = this.document.getTheme(uri);
            DrawingComponent component = this.document.getImageCache();
            // Images 1 to 3 are copied in order, stopping at the first missing one, and each goes
            // to the next offset slot in other's cache. For example, offset 10 with images 1 and 2
            // present stores them at 11 and 12 and sets the theme's image indexes 1 to 11 and 2 to
            // 12; the advanced offset is not returned.
            for(int i = 1; i <= 3; i++){
                CachedImage cachedImage = component.getImage(i);
                if(cachedImage == null){
                    break;
                }
                DrawingComponent target = other.getImageCache();
                ++offset;
                target.putImage(offset, cachedImage.getData(), cachedImage.getType(), 1);
                theme.setImageIndex(i, offset);
            }
        } catch (Exception e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            return null;
        }

        return theme;
    }

    /**
     * Parses the single slide layout part named by the root relationships into a fresh document
     * holding master and the context's current slide, then returns the first entry of the slide
     * list cast to SlideRef; any failure is logged and gives null.
     */
    public SlideRef parseSlide(Master master){
        this.document = new ShowDocument();

        try {
            // Initialize
            this.partStack = new Stack();
            this.packageReader = new PackageReader(this.zipFile);

            // Resolve Schema root relationships
            this.rootRelationships = this.packageReader.readRootRelationships();

            // Read the slide layout part
            InputStream[] layoutStreams = this.packageReader.openPartStreams(this.rootRelationships,
                PackageConstants.slideLayoutUri, null);
            // Exactly one layout stream is required.
            if (layoutStreams == null || layoutStreams.length != 1) {
                throw new DocumentFormatException();
            }

            CT_Relationship[] slideRels = this.rootRelationships.getByType(PackageConstants.slideLayoutUri);
            URI layoutPartName = slideRels[0].toPartName(this.rootRelationships);

            this.document.addSlide(master);
            this.document.setDocumentProperties(master.getDocument().getDocumentProperties());

            FilterContext context = this.getContentParser().getSlideContext();
            // master is added before the current slide, and the layout is parsed only after both
            // are in the document.
            context.setSlideState(1);
            context.getCurrentSlide().setMasterIndex(master.getIndex());
            this.document.addSlide(context.getCurrentSlide());

            this.getContentParser().parse(layoutStreams[0], layoutPartName);

            return (SlideRef)this.document.getSlides().get(0);
        } catch (Exception e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }

        return null;
    }

    /**
     * Load the slide master and its images from zip
     * @param master the master to load into
     */
    public void loadImages(Master master){

        // Parses the single slide master part into a fresh document with master set on the
        // context, then copies every image loaded into that document into master's own document
        // image cache under the same key; failures are only logged.
        this.document = new ShowDocument();

        try {
            this.partStack = new Stack();
            // Initialize
            this.packageReader = new PackageReader(this.zipFile);

            // Resolve Schema root relationships
            this.rootRelationships = this.packageReader.readRootRelationships();

            // Read the slide master part
            InputStream[] masterStreams = this.packageReader.openPartStreams(this.rootRelationships,
                PackageConstants.slideMasterUri, null);
            // Exactly one master stream is required.
            if (masterStreams == null || masterStreams.length != 1) {
                throw new DocumentFormatException();
            }

            CT_Relationship[] slideRels = this.rootRelationships.getByType(PackageConstants.slideMasterUri);
            URI masterPartName = slideRels[0].toPartName(this.rootRelationships);

            FilterContext context = this.getContentParser().getSlideContext();
            context.setMaster(master);

            // master's index is saved before parsing and restored afterwards, so any change made
            // to it during parsing is undone.
            int masterIdx = master.getIndex();
            this.document.addSlide(master);
            this.document.setDocumentProperties(master.getDocument().getDocumentProperties());

            this.getContentParser().parse(masterStreams[0], masterPartName);

            master.setIndex(masterIdx);

            // Copy the loaded images into the master
            MemoryImageCache imageCache = this.document.getImageCache();

            Iterator it = imageCache.keyIterator();
            while(it.hasNext()){
                // Cache keys are iterated as strings and converted back to int before the lookup;
                // a null image is skipped.
                Integer key = Integer.valueOf((String)it.next());
                CachedImage cimg = imageCache.getImage(key.intValue());
                if(cimg != null){
                    master.getDocument().getImageCache().putImage(key.intValue(), cimg.getData(), cimg.getType(), 1);
                }
            }

        } catch (Exception e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }
}

package com.tf.showviewer.doc;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.util.IdMap;
import com.tf.showviewer.common.image.MemoryImageCache;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleManager;
import com.tf.showviewer.doc.external.HyperlinkBase;
import com.tf.showviewer.filter.binary.record.BinaryRecord;
import com.tf.showviewer.mediasupport.MediaManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A presentation: its slides in show order, the slide layouts and masters they are built on,
 * the page setup, properties, settings, custom shows, themes and pictures, and the tables of
 * hyperlinks, sounds and media.
 */
public class ShowDocument {

    /** Number of indent levels of outline text. */
    private static final int MAX_LEVEL = 9;

    private final ArrayList<Slide> slides = new ArrayList<Slide>();
    private final ArrayList<SlideRef> layouts = new ArrayList<SlideRef>();
    private final ArrayList<Master> masters = new ArrayList<Master>();

    private FileSpec fileSpec = new FileSpec();
    private String name = "";
    private long savedMillis = System.currentTimeMillis();

    private PaperSize pageSetup = new PaperSize();
    private DocumentProperties documentProperties = new DocumentProperties();
    private PresentationProperties presentationProperties = new PresentationProperties();
    private final ShowSettings showSettings = new ShowSettings();
    private final ShowProperties showProperties = new ShowProperties();
    private final Map<Integer, CustomShow> customShows = new TreeMap<Integer, CustomShow>();

    private final Map<URI, Theme> themes = new HashMap<URI, Theme>();
    private URI themeUri;
    private final MemoryImageCache imageCache = new MemoryImageCache();
    private final TableStyleManager tableStyleManager = TableStyleManager.create();

    private final ArrayList<BinaryRecord> records = new ArrayList<BinaryRecord>();

    private final IdMap hyperlinks = new IdMap();
    private final IdMap sounds = new IdMap();
    private final MediaManager mediaManager = new MediaManager();

    private int loadState;
    private int flags;
    private boolean preserved;
    private boolean loadingMaster;
    private boolean loadingSlide;
    private boolean loadingProperties;

    // ------------------------------------------------------------------ slides

    /**
     * Files a master among the masters, a slide layout among the layouts and any other slide at
     * the end of the slides, each in the order of the calls.
     */
    public void addSlide(Slide slide) {
        if (slide instanceof Master) {
            masters.add((Master) slide);
        } else if (slide instanceof SlideRef) {
            layouts.add((SlideRef) slide);
        } else {
            slides.add(slide);
        }
    }

    public int getSlideCount() {
        return slides.size();
    }

    /**
     * Returns the slide at the index, or null when the index is outside the slides.
     */
    public Slide getSlide(int index) {
        return index >= 0 && index < slides.size() ? slides.get(index) : null;
    }

    /**
     * Returns the index of the slide among the slides, or -1.
     */
    public int indexOf(Slide slide) {
        return slides.indexOf(slide);
    }

    /**
     * Returns the slides in show order (the list itself).
     */
    public ArrayList<Slide> getSlides() {
        return slides;
    }

    /**
     * Returns the slide layouts (the list itself).
     */
    public ArrayList<SlideRef> getSlideList() {
        return layouts;
    }

    public ArrayList<Master> getMasterList() {
        return masters;
    }

    public int getMasterCount() {
        return masters.size();
    }

    /**
     * Returns the first master, or null.
     */
    public Master getSlideMaster() {
        return masters.isEmpty() ? null : masters.get(0);
    }

    /**
     * Returns the second master, or null when there is only one.
     */
    public Master getTitleMaster() {
        return masters.size() > 1 ? masters.get(1) : null;
    }

    /**
     * Returns the layout at the index among the layouts, or null.
     */
    public SlideRef getSlideRef(int index) {
        return index >= 0 && index < layouts.size() ? layouts.get(index) : null;
    }

    /**
     * Returns the layout of a slide (the layout itself for a layout), or null.
     */
    public SlideRef getSlideRef(Slide slide) {
        if (slide instanceof SlideRef) {
            return (SlideRef) slide;
        }
        if (slide == null || slide.getLayout() == null || slide instanceof Master) {
            return null;
        }
        for (SlideRef layout : layouts) {
            if (slide.getLayout().equals(layout.getLayout())) {
                return layout;
            }
        }
        return null;
    }

    /**
     * Returns the master of a slide or layout (the master itself for a master): the one whose
     * index the layout names, else the first master.
     */
    public Master getMaster(Slide slide) {
        if (slide instanceof Master) {
            return (Master) slide;
        }
        SlideRef layout = getSlideRef(slide);
        if (layout != null) {
            for (Master master : masters) {
                if (master.getIndex() == layout.getMasterIndex()) {
                    return master;
                }
            }
        }
        return getSlideMaster();
    }

    /**
     * Returns the indices (among the layouts) of the layouts of a master.
     */
    public ArrayList<Integer> getLayoutIndices(Master master) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < layouts.size(); i++) {
            if (getMaster(layouts.get(i)) == master) {
                result.add(Integer.valueOf(i));
            }
        }
        return result;
    }

    /**
     * Returns the indices of the slides that use a layout.
     */
    public ArrayList<Integer> getSlideIndices(SlideRef layout) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < slides.size(); i++) {
            if (getSlideRef(slides.get(i)) == layout) {
                result.add(Integer.valueOf(i));
            }
        }
        return result;
    }

    /**
     * Returns the number of indent levels of outline text.
     */
    public int getMaxLevel() {
        return MAX_LEVEL;
    }

    public void addCustomShow(Integer id, CustomShow show) {
        customShows.put(id, show);
    }

    // ------------------------------------------------------------------ file

    /**
     * Returns the name shown for the document: the file name, or the untitled name given to a
     * new document; "" while it has neither.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Sets the file the document was read from; its file name becomes the document's name.
     */
    public void setFullPath(String path) {
        fileSpec.setPath(path);
        name = fileSpec.getFileName();
    }

    /**
     * Returns the path of the document's file, or "" for a document without a file.
     */
    public String getFullPath() {
        return fileSpec.getPath();
    }

    public String getFileName() {
        return fileSpec.getFileName();
    }

    /**
     * Returns the folder of the document's file, ending with the separator, so that folder and
     * file name together give the full path.
     */
    public String getDirectory() {
        return fileSpec.getDirectory();
    }

    public URI getUri() {
        return fileSpec.getUri();
    }

    /**
     * True when the document's file cannot be written.
     */
    public boolean isReadOnly() {
        return fileSpec.isReadOnly();
    }

    /**
     * True for a document opened from a recovery file (".sbf").
     */
    public boolean isRecovery() {
        return name.endsWith(".sbf");
    }

    /**
     * Sets where the document's file is.
     */
    public void setFileSpec(FileSpec spec) {
        this.fileSpec = spec;
    }

    /**
     * Starts the editing time anew (the document counts as just saved).
     */
    public void markSaved() {
        savedMillis = System.currentTimeMillis();
    }

    /**
     * Returns the milliseconds spent with the document since it was opened or saved.
     */
    public long getEditingMillis() {
        return System.currentTimeMillis() - savedMillis;
    }

    /**
     * Returns when the document was last opened or saved, in milliseconds.
     */
    public long getModifiedMillis() {
        return savedMillis;
    }

    /**
     * Makes the document ready for its controller: its editing time starts now.
     */
    public void initialize() {
        markSaved();
    }

    /**
     * Frees the document's pictures, styles and slides; the document is not used afterwards.
     */
    public void dispose() {
        imageCache.clearAll();
        tableStyleManager.dispose();
        slides.clear();
        layouts.clear();
        masters.clear();
        themes.clear();
    }

    // ------------------------------------------------------------------ reading state

    /**
     * Returns how far reading got: 1 once the themes are read, 2 once masters and layouts are.
     */
    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    /**
     * Adds a record of the document's binary model, such as its font collection.
     */
    public void addRecord(BinaryRecord record) {
        records.add(record);
    }

    /**
     * Returns the font collection record (type 2005), or null.
     */
    public BinaryRecord getFontRecord() {
        for (BinaryRecord record : records) {
            if (record.getType() == 2005) {
                return record;
            }
        }
        return null;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Whether parts the viewer does not use are kept with the document.
     */
    public void setPreserved(boolean preserved) {
        this.preserved = preserved;
    }

    public void setLoadingMaster(boolean loadingMaster) {
        this.loadingMaster = loadingMaster;
    }

    public void setLoadingSlide(boolean loadingSlide) {
        this.loadingSlide = loadingSlide;
    }

    public void setLoadingProperties(boolean loadingProperties) {
        this.loadingProperties = loadingProperties;
    }

    // ------------------------------------------------------------------ page and properties

    /**
     * Returns the page setup: the slide size and the output paper type.
     */
    public PaperSize getPageSetup() {
        return pageSetup;
    }

    public DocumentProperties getDocumentProperties() {
        return documentProperties;
    }

    public void setDocumentProperties(DocumentProperties documentProperties) {
        this.documentProperties = documentProperties;
    }

    public PresentationProperties getPresentationProperties() {
        return presentationProperties;
    }

    public void setPresentationProperties(PresentationProperties presentationProperties) {
        this.presentationProperties = presentationProperties;
    }

    public ShowSettings getShowSettings() {
        return showSettings;
    }

    public ShowProperties getShowProperties() {
        return showProperties;
    }

    // ------------------------------------------------------------------ themes, pictures, tables

    /**
     * Returns the theme read from the part, or null.
     */
    public Theme getTheme(URI part) {
        return themes.get(part);
    }

    public void putTheme(URI part, Theme theme) {
        themes.put(part, theme);
    }

    /**
     * Sets the part name of the presentation's theme.
     */
    public void setThemeUri(URI themeUri) {
        this.themeUri = themeUri;
    }

    /**
     * Returns the store of the document's pictures.
     */
    public MemoryImageCache getImageCache() {
        return imageCache;
    }

    public TableStyleManager getTableStyleManager() {
        return tableStyleManager;
    }

    // ------------------------------------------------------------------ links and media

    /**
     * Adds a link to the document's table of hyperlinks and returns its id.
     */
    public Integer addHyperlink(HyperlinkBase link) {
        return Integer.valueOf(hyperlinks.add(link));
    }

    public HyperlinkBase getHyperlink(Integer id) {
        return id == null ? null : (HyperlinkBase) hyperlinks.get(id);
    }

    public IdMap getHyperlinks() {
        return hyperlinks;
    }

    /**
     * Returns the table of the document's embedded sounds.
     */
    public IdMap getSounds() {
        return sounds;
    }

    /**
     * Returns the media (linked or embedded audio and video) of the document's media shapes.
     */
    public MediaManager getMediaManager() {
        return mediaManager;
    }
}

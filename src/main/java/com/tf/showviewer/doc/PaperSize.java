/*
 * Describes an output page as a paper type code, a Dimension, a landscape flag and an orientation
 * value. Valid type codes are listed in PAPER_TYPES, and their sizes come from
 * ClipboardUtil.getDefaultSlideSize, with width and height swapped when a rotate flag is set. The
 * one- and two-argument constructors and setPaperTypeAndLandscape reject unknown codes, while the
 * constructors taking a custom Dimension fall back to type 6 with that size. PAPER_NAMES holds
 * localized display names indexed directly by type code.
 */
package com.tf.showviewer.doc;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Dimension;
import java.util.Vector;

/**
 * This class represents a paper size in an output device.
 */
public class PaperSize {
    
    private Dimension paperSize;
    private int paperType;
    private boolean landscape;
    /**
     * Starts at 1 and is independent of both the landscape flag and the size's proportions.
     */
    private int orientation = 1;

    /**
     * Type codes are validated against this list with contains, which compares Integer values, so
     * list order does not matter.
     */
    public static Vector PAPER_TYPES = new Vector();
        
    public final static String[] PAPER_NAMES;
    static {
    	PAPER_TYPES.add(new Integer(0));
    	PAPER_TYPES.add(new Integer(1));
    	PAPER_TYPES.add(new Integer(7));
        PAPER_TYPES.add(new Integer(2));
    	
        PAPER_TYPES.add(new Integer(3));
        PAPER_TYPES.add(new Integer(4));
        PAPER_TYPES.add(new Integer(5));
        PAPER_TYPES.add(new Integer(6));
        
       
    	// Names are stored by type code rather than in PAPER_TYPES order, so getPaperName(7)
    	// returns the last entry.
    	PAPER_NAMES = new String[]{ ShowResourceManager.getString("IDS_PRESENTATION_TARGET_ONSCREENSHOW"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_LETTERPAPER"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_A4PAPER"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_35MMSLIDES"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_OVERHEAD"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_BANNER"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_CUSTOM"),
    			ShowResourceManager.getString("IDS_PRESENTATION_TARGET_A3PAPER"),
    	};
    	
    }
    public PaperSize() {
        // Type 0 with its unrotated size, marked landscape.
        setPaperType(0);
        setPaperSize(defaultPaperSize(paperType));
        setLandscape(true);
    }

    
    public PaperSize(int p_paperType) {
        if (PAPER_TYPES.contains(new Integer(p_paperType))) {
            setPaperType(p_paperType);
            setPaperSize(defaultPaperSize(paperType));
            setLandscape(true);
        } else {
            throw new IllegalArgumentException("Can not support PaperType : " + p_paperType);
        }
    }

    public PaperSize(int p_paperType, boolean isRotate) {
        if (PAPER_TYPES.contains(new Integer(p_paperType))) {
            setPaperType(p_paperType);
            // When isRotate is true, the looked-up width and height are swapped before they are
            // stored.
            setPaperSize(computePaperSize(paperType, isRotate));
            setLandscape(true);
        } else {
            throw new IllegalArgumentException("Can not support PaperType : " + p_paperType);
        }
    }

    public PaperSize(int p_paperType, boolean isRotate, Dimension customSize) {
        int paperType = -1;
		Dimension paperSize = null;
		// Unknown codes do not throw here: the type becomes 6 and customSize is taken as given,
		// even if null; landscape is always true.
		if (PAPER_TYPES.contains(new Integer(p_paperType))) {
			paperType = p_paperType;
			paperSize = computePaperSize(paperType, isRotate);
		} else {
			paperType = 6;
			paperSize = customSize;
		}
		setPaperType(paperType);
        setPaperSize(paperSize);
		setLandscape(true);
    }
    public PaperSize(int p_paperType, boolean isRotate, Dimension customSize, boolean landScape) {
        int paperType = -1;
		Dimension paperSize = null;
		// Same fallback as the three-argument constructor, but the landscape flag comes from the
		// caller.
		if (PAPER_TYPES.contains(new Integer(p_paperType))) {
			paperType = p_paperType;
			paperSize = computePaperSize(paperType, isRotate);
		} else {
			paperType = 6;
			paperSize = customSize;
		}
		setPaperType(paperType);
        setPaperSize(paperSize);
		setLandscape(landScape);
    }

    private void setPaperType(int paperType) {
        this.paperType = paperType;
    }
    public int getPaperType() {
        return paperType;
    }
    public static String getPaperName(int paperType) {
    	// Indexes PAPER_NAMES directly, so any code outside 0 to 7 throws
    	// ArrayIndexOutOfBoundsException.
    	return PAPER_NAMES[paperType];
    }
    
    private void setPaperSize(Dimension paperSize) {
        this.paperSize = paperSize;
    }
    public Dimension getPaperSize() {
        return paperSize;
    }

    /**
     * it is just attribute
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
    public boolean isLandscape() {
        return landscape;
    }

    /**
     * Returns true when the height is longer than the width.
     */
    public boolean isPortrait() {
        // Judged from the size alone, ignoring the landscape flag; a square page is not portrait,
        // and a size must be set.
        if (paperSize.width < paperSize.height) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Notes pages, handouts and outlines are laid out on portrait pages.
     */
    public boolean isNotesPortrait() {
        return true;
    }

    public void setPaperTypeAndLandscape(int p_paperType, boolean isRotate,
            boolean landscape) {
        if (PAPER_TYPES.contains(new Integer(p_paperType))) {
            setPaperType(p_paperType);
            Dimension dim = computePaperSize(paperType, isRotate);
            setPaperSize(dim);
            setLandscape(landscape);
        } else {
            throw new IllegalArgumentException("Can not support PaperType : " + p_paperType);
        }
    }

    public void setCustomPaper(int paperType, Dimension d, boolean landscape) {
        // Accepts any type code and size without checking them against PAPER_TYPES.
        setPaperType(paperType);
        setPaperSize(d);
        setLandscape(landscape);
    }

    /**
     * Looks up the size of the given paper type, with width and height swapped
     * when rotated.
     */
    private static Dimension computePaperSize(int paperType, boolean isRotate) {   
    	int width = 0;
		int height = 0;
		try{
			// Example: a lookup result of {a, b} gives a by b, or b by a when rotated. Any
			// exception from the lookup or indexing is logged and yields a null size instead of
			// propagating.
			int[] arr = ClipboardUtil.getDefaultSlideSize(paperType);
			if(isRotate){
				width  = arr[1];
				height = arr[0];

			}else{
				width = arr[0];
				height = arr[1];
			}
		}catch(Exception ex){
			DebugLog.debug(DebugCategory.SHOW, ex.getMessage(), ex);
			return null;
		}
		return new Dimension(width, height);
    }

    private Dimension defaultPaperSize(int paperType) {
        // The unrotated size for the type.
        return computePaperSize(paperType, false);
    }

    public static PaperSize createDefault() {
        return new PaperSize();
    }
    
    public void setOrientation(int orientation){
    	this.orientation = orientation;
    }
    
    public int getOrientation(){
    	return orientation;
    }
}

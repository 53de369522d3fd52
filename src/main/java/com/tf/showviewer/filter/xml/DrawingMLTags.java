/*
 * Holds DrawingML element names as string constants and inherits the presentation attribute names
 * from PresentationAttributeNames, so one interface supplies both sets. Handlers compare parsed
 * element names against these constants; for example, ColorAlphaHandler checks SOLID_FILL and FILL
 * to decide whether an alpha value applies.
 */
package com.tf.showviewer.filter.xml;

/**
 * drawing ml의 tag
 */
interface DrawingMLTags extends PresentationAttributeNames{
    /**
     * General drawing, text-body and style-list element names. The constant names differ from the
     * XML spelling, so search by the value when matching parsed tags.
     */
    public static final String THEME = "theme";
    public static final String SCHEME_CLR = "schemeClr";
    public static final String XFRM = "xfrm";
    public static final String BG_PR = "bgPr";
    public static final String SP_LOCKS = "spLocks";
    public static final String GRP_SP_LOCKS = "grpSpLocks";
    public static final String CXN_SP_LOCKS = "cxnSpLocks";
    public static final String BODY_PR = "bodyPr";
    public static final String PRST_GEOM = "prstGeom";    
    public static final String EFFECT_LST = "effectLst";    
    /**
     * PARAGRAPH maps to the one-letter element name p, so looking up uses by the XML name alone
     * will miss it.
     */
    public static final String PARAGRAPH = "p";
    public static final String BODY_STYLE = "bodyStyle";
    public static final String DEFAULT_TEXT_STYLE = "defaultTextStyle";
    public static final String LST_STYLE = "lstStyle";
    public static final String NOTES_STYLE = "notesStyle";
    public static final String OTHER_STYLE = "otherStyle";
    public static final String TITLE_STYLE = "titleStyle";
    public static final String MASTER_CLR_MAPPING = "masterClrMapping";
    public static final String OVERRIDE_CLR_MAPPING = "overrideClrMapping";
    
    /**
     * The five fill element kinds. TableStyleHandler matches these same names as literals and maps
     * them to TableFillType values.
     */
    public static final String NO_FILL = "noFill";
    public static final String BLIP_FILL = "blipFill";
    public static final String GRAD_FILL = "gradFill";
    public static final String SOLID_FILL = "solidFill";
    public static final String PATT_FILL = "pattFill";
    
    public static final String GRAPHIC = "graphic";
    
    /**
     * Theme override and connector start and end element names, followed by hyperlink and lock
     * element names.
     */
    public static final String THEME_OVERRIDE = "themeOverride";
    public static final String ST_CXN = "stCxn";
    public static final String END_CXN = "endCxn";
    
    public static final String HLINK_CLICK = "hlinkClick";
    public static final String HLINK_HOVER = "hlinkHover";
    public static final String PIC_LOCKS = "picLocks";
    public static final String GRAPHIC_FRAME_LOCKS = "graphicFrameLocks";
    
    // table tags
    public static final String TBL = "tbl";
    /**
     * Element names that make up a table's graphic frame, grid, rows, cells and the tblPr and tcPr
     * property blocks.
     */
    public static final String GRAPHIC_DATA = "graphicData";
    public static final String TBL_GRID = "tblGrid";
    public static final String GRID_COL = "gridCol";
    public static final String TBL_COL = "tblCol";
    public static final String TBL_PR = "tblPr";
    public static final String TBL_STYLE = "tblStyle";
    public static final String TABLE_STYLE_ID = "tableStyleId";
    public static final String TR = "tr";
    public static final String TC = "tc";
    public static final String TC_PR = "tcPr";
    
    //table style
    public static final String BAND1H = "band1H";
    public static final String BAND1V = "band1V";
    public static final String BAND2H = "band2H";
    public static final String BAND2V = "band2V";
    /**
     * Table-style part names: banded and first or last row and column parts, corner cells, and the
     * border, fill and text style pieces.
     */
    public static final String BEVEL = "bevel";
    public static final String BOTTOM = "bottom";
    public static final String EFFECT = "effect";
    public static final String EFFECT_REF = "effectRef";
    /**
     * FILL is the tag that ColorAlphaHandler expects as the grandparent of an alpha element,
     * directly or through an intermediate solidFill.
     */
    public static final String FILL = "fill";
    public static final String FILL_REF = "fillRef";
    public static final String FIRST_COL = "firstCol";
    public static final String FIRST_ROW = "firstRow";
    public static final String FONT = "font";
    public static final String FONT_REF = "fontRef";
    public static final String INSIDE_H = "insideH";
    public static final String INSIDE_V = "insideV";
    public static final String LAST_COL = "lastCol";
    public static final String LAST_ROW = "lastRow";
    public static final String LEFT = "left";
    public static final String LN = "ln";
    public static final String LN_REF = "lnRef";
    public static final String NE_CELL = "neCell";
    public static final String NW_CELL = "nwCell";
    public static final String RIGHT = "right";
    public static final String SE_CELL = "seCell";
    public static final String SW_CELL = "swCell";
    public static final String TBL_BG = "tblBg";
    public static final String TBL_STYLE_LST = "tblStyleLst";
    public static final String TC_BDR = "tcBdr";
    public static final String TC_STYLE = "tcStyle";
    public static final String TC_TX_STYLE = "tcTxStyle";
    public static final String TL2BR = "tl2br";
    public static final String TOP = "top";
    public static final String TR2BL = "tr2bl";
    public static final String WHOLE_TBL = "wholeTbl";    

    /**
     * Autofit and default run-property element names.
     */
    public static final String NORM_AUTOFIT = "normAutofit";
    public static final String DEF_RPR ="defRPr";

    /**
     * WIDTH and HEIGHT map to the one-letter names w and h.
     */
    public static final String WIDTH = "w";
    public static final String HEIGHT = "h";
    
    /**
     * Cell span names and the six cell border line names. TableStyleHandler tests the border names
     * as literals when it sees them directly inside tcPr.
     */
    public static final String GRID_SPAN = "gridSpan";
    public static final String ROW_SPAN = "rowSpan";
    public static final String LN_L = "lnL";
    public static final String LN_R = "lnR";
    public static final String LN_T = "lnT";
    public static final String LN_B = "lnB";
    public static final String LN_BL_TO_TR = "lnBlToTr";
    public static final String LN_TL_TO_BR = "lnTlToBr";
    
    /**
     * Cell margin names for the left, right, top and bottom sides.
     */
    public static final String MAR_L = "marL";
    public static final String MAR_R = "marR";
    public static final String MAR_T = "marT";
    public static final String MAR_B = "marB";
    
    /**
     * Group fill and embedded media file element names.
     */
    public static final String GRP_FILL = "grpFill";
    public static final String VIDEO_FILE = "videoFile";
    public static final String AUDIO_FILE = "audioFile";
    public static final String WAV_AUDIO_FILE = "wavAudioFile";

    /**
     * Color element names for sRGB and preset colors; SCHEME_CLR, declared above, is the third
     * color form.
     */
    public static final String SRGB_CLR = "srgbClr";
    public static final String PRST_CLR = "prstClr";
}

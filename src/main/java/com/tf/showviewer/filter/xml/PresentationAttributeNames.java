/*
 * Holds the string constants that the presentation XML handlers use in two ways: as element names,
 * which handler constructors pass to BaseTagHandler in a String array to declare the tags they
 * handle, and as attribute keys for Attributes.getValue. The interface has only fields, each
 * implicitly public, static and final, so a class can implement it or qualify each name with the
 * interface. Every value is a compile-time constant that Java inlines into the classes that read
 * it, so a changed value reaches those classes only when they are recompiled.
 */
package com.tf.showviewer.filter.xml;

/**
 * Constants for element and attribute names used by the handlers
 * that read Presentation XML files.
 */
public interface PresentationAttributeNames {

    /**
     * Each value is compared case-sensitively, by String.equals in the handlers and by key lookup
     * in SAX Attributes, so it must match the XML spelling exactly, mixed case included; "thruBlk"
     * does not match "thrublk". Most constant names are their value in upper case with an
     * underscore at each case change, so a new constant can follow the same rule.
     */
    public static final String DIR                  = "dir";
    public static final String THRU_BLK             = "thruBlk";
    public static final String ORIENT               = "orient";
	public static final String SPOKES               = "spokes";
    /**
     * SND, ST_SND and END_SND are distinct strings, so a lookup with one never finds an element or
     * attribute spelled as another; the same holds for later names that share a stem, such as SLD,
     * SLD_ID and SLD_ID_LST.
     */
    public static final String SND                  = "snd";
    public static final String LOOP                 = "loop";
    public static final String ST_SND               = "stSnd";
    public static final String END_SND              = "endSnd";
    /**
     * The run from BLINDS to ZOOM gives one constant per name; a constant by itself changes
     * nothing and takes effect only where a handler passes it to its constructor or to getValue.
     */
    public static final String BLINDS               = "blinds";
    public static final String CHECKER              = "checker";
    public static final String CIRCLE               = "circle";
    public static final String DISSOLVE             = "dissolve";
    public static final String COMB                 = "comb";
    public static final String COVER                = "cover";
    public static final String CUT                  = "cut";
    public static final String DIAMOND              = "diamond";
    public static final String FADE                 = "fade";
    public static final String NEWSFLASH            = "newsflash";
    public static final String PLUS                 = "plus";
    public static final String PULL                 = "pull";
    public static final String PUSH                 = "push";
    public static final String RANDOM               = "random";
    public static final String RANDOM_BAR           = "randomBar";
    public static final String SPLIT                = "split";
    public static final String STRIPS               = "strips";
    public static final String WEDGE                = "wedge";
    public static final String WHEEL                = "wheel";
    public static final String WIPE                 = "wipe";
    public static final String ZOOM                 = "zoom";
    public static final String SND_AC               = "sndAc";
    public static final String EXT_LST              = "extLst";
    public static final String SPD                  = "spd";
    public static final String ADV_CLICK            = "advClick";
    public static final String ADV_TM               = "advTm";
    /**
     * The value "val" equals the literal that TableStyleHandler passes to Attributes.getValue
     * before SchemeColor.fromValue; that handler does not read this constant, so changing VAL
     * leaves its lookup as it is.
     */
    public static final String VAL                  = "val";
    public static final String TM_ABS               = "tmAbs";
    public static final String TM_PCT               = "tmPct";
    /**
     * PresentationSizeHandler2 reads this attribute and compares it with the XML names of
     * PresentationSizeType; when the attribute is absent, getValue returns null and the handler
     * takes its custom-paper branch built from cx and cy.
     */
    public static final String TYPE                 = "type";
    public static final String BACKWARDS            = "backwards";
    public static final String SPID                 = "spid";
    public static final String CHAR_RG              = "charRg";
    public static final String P_RG                 = "pRg";
    public static final String LVL                  = "lvl";
    public static final String BG                   = "bg";
    public static final String SUB_SP               = "subSp";
    public static final String OLE_CHART_EL         = "oleChartEl";
    public static final String TX_EL                = "txEl";
    public static final String GRAPHIC_EL           = "graphicEl";
    public static final String SLD_TGT              = "sldTgt";
    public static final String SND_TGT              = "sndTgt";
    public static final String SP_TGT               = "spTgt";
    public static final String INK_TGT              = "inkTgt";
    public static final String TGT_EL               = "tgtEl";
    public static final String TN                   = "tn";
    public static final String RTN                  = "rtn";
    public static final String EVT                  = "evt";
    public static final String DELAY                = "delay";
    public static final String COND                 = "cond";
    public static final String PAR                  = "par";
    public static final String SEQ                  = "seq";
    public static final String EXCL                 = "excl";
    /**
     * ANIM is a prefix of ANIM_CLR, ANIM_EFFECT and the other names in this run, but every
     * comparison is exact, so "anim" never equals "animClr" or "animScale".
     */
    public static final String ANIM                 = "anim";
    public static final String ANIM_CLR             = "animClr";
    public static final String ANIM_EFFECT          = "animEffect";
    public static final String ANIM_MOTION          = "animMotion";
    public static final String ANIM_ROT             = "animRot";
    public static final String ANIM_SCALE           = "animScale";
    public static final String CMD                  = "cmd";
    public static final String SET                  = "set";
    public static final String AUDIO                = "audio";
    public static final String VIDEO                = "video";
    /**
     * Several names come as an item and its list, such as COND with ST_COND_LST and END_COND_LST,
     * or TN with CHILD_TN_LST; the list values end in "Lst", and a handler for the container must
     * register that longer string, not the item name.
     */
    public static final String ST_COND_LST          = "stCondLst";
    public static final String END_COND_LST         = "endCondLst";
    public static final String END_SYNC             = "endSync";
    public static final String ITERATE              = "iterate";
    public static final String CHILD_TN_LST         = "childTnLst";
    public static final String SUB_TN_LST           = "subTnLst";
    /**
     * ID is the bare name "id", while R_ID below carries a prefix; they are different keys, and a
     * getValue call with one never returns the value stored under the other.
     */
    public static final String ID                   = "id";
    /**
     * This value includes a prefix and colon. SAX Attributes.getValue(String) looks the key up as
     * a qualified name, so it finds the attribute only when the document writes it with exactly
     * the prefix r; the same attribute under another prefix yields null.
     */
    public static final String R_ID                 = "r:id";
    public static final String PRESET_ID            = "presetID";
    public static final String PRESET_CLASS         = "presetClass";
    public static final String PRESET_SUBTYPE       = "presetSubtype";
    public static final String DUR                  = "dur";
    public static final String REPEAT_COUNT         = "repeatCount";
    public static final String REPEAT_DUR           = "repeatDur";
    public static final String ACCEL                = "accel";
    public static final String DECEL                = "decel";
    public static final String AUTO_REV             = "autoRev";
    public static final String RESTART              = "restart";
    public static final String FILL                 = "fill";
    public static final String SYNC_BEHAVIOR        = "syncBehavior";
    public static final String TM_FILTER            = "tmFilter";
    public static final String EVT_FILTER           = "evtFilter";
    public static final String DISPLAY              = "display";
    public static final String MASTER_REL           = "masterRel";
    public static final String BLD_LVL              = "bldLvl";
    public static final String GRP_ID               = "grpId";
    public static final String AFTER_EFFECT         = "afterEffect";
    public static final String NODE_TYPE            = "nodeType";
    public static final String NODE_PH              = "nodePh";    
    public static final String C_TN                 = "cTn";
    public static final String PREV_COND_LST        = "prevCondLst";
    public static final String NEXT_COND_LST        = "nextCondLst";
    public static final String CONCURRENT           = "concurrent";
    public static final String PREV_AC              = "prevAc";
    public static final String NEXT_AC              = "nextAc";
    public static final String ATTR_NAME            = "attrName";
    public static final String ATTR_NAME_LST        = "attrNameLst";
    public static final String ADDITIVE             = "additive";
    public static final String ACCUMULATE           = "accumulate";
    public static final String XFRM_TYPE            = "xfrmType";
    public static final String FROM                 = "from";
    public static final String TO                   = "to";
    public static final String BY                   = "by";
    public static final String RCTX                 = "rctx";
    public static final String OVERRIDE             = "override";
    /**
     * BOOL_VAL, INT_VAL, FLT_VAL, STR_VAL and CLR_VAL differ only in their first letters, so a
     * mistyped prefix in a value quietly names a different element instead of failing; keep each
     * value and its constant name in step.
     */
    public static final String BOOL_VAL             = "boolVal";
    public static final String INT_VAL              = "intVal";
    public static final String FLT_VAL              = "fltVal";
    public static final String STR_VAL              = "strVal";
    public static final String CLR_VAL              = "clrVal";
    public static final String TM                   = "tm";
    public static final String FMLA                 = "fmla";
    public static final String TAV                  = "tav";
    public static final String C_BHVR               = "cBhvr";
    public static final String TAV_LST              = "tavLst";
    public static final String CALCMODE             = "calcmode";
    public static final String VALUE_TYPE           = "valueType";
    /**
     * R, G and B hold the same strings that ColorSchemeHandler passes as literals to getValue;
     * there each value is parsed with Integer.valueOf and divided by 100000, so an attribute of
     * 25000 becomes a channel of 0.25.
     */
    public static final String R                    = "r";
    public static final String G                    = "g";
    public static final String B                    = "b";
    public static final String H                    = "h";
    public static final String S                    = "s";
    public static final String L                    = "l";
    /**
     * RGB is the lower-case string "rgb", a different key from the three single-letter names R, G
     * and B above, just as HSL differs from H, S and L.
     */
    public static final String RGB                  = "rgb";
    public static final String HSL                  = "hsl";
    public static final String CLR_SPC              = "clrSpc";    
    public static final String PROGRESS             = "progress";
    public static final String TRANSITION           = "transition";
    public static final String FILTER               = "filter";
    public static final String PR_LST               = "prLst";
    public static final String X                    = "x";
    public static final String Y                    = "y";
    public static final String R_CTR                = "rCtr";
    public static final String ORIGIN               = "origin";
    public static final String PATH                 = "path";
    public static final String PATH_EDIT_MODE       = "pathEditMode";
    public static final String R_ANG                = "rAng";
    public static final String PTS_TYPES            = "ptsTypes";
    public static final String ZOOM_CONTENTS        = "zoomContents";
    public static final String VOL                  = "vol";
    public static final String MUTE                 = "mute";
    public static final String NUM_SLD              = "numSld";
    public static final String SHOW_WHEN_STOPPED    = "showWhenStopped";
    public static final String C_MEDIA_NODE         = "cMediaNode";
    public static final String IS_NARRATION         = "isNarration";
    public static final String FULL_SCRN            = "fullScrn";
    public static final String UI_EXPAND            = "uiExpand";
    public static final String TN_LST               = "tnLst";
    public static final String TMPL                 = "tmpl";
    public static final String TMPL_LST             = "tmplLst";
    public static final String BUILD                = "build";
    public static final String ANIM_BG              = "animBg";
    public static final String AUTO_UPDATE_ANIM_BG  = "autoUpdateAnimBg";
    public static final String REV                  = "rev";
    public static final String ADV_AUTO             = "advAuto";
    public static final String BLD                  = "bld";
    public static final String BLD_AS_ONE           = "bldAsOne";
    public static final String BLD_SUB              = "bldSub";
    public static final String BLD_P                = "bldP";
    public static final String BLD_DGM              = "bldDgm";
    public static final String BLD_OLE_CHART        = "bldOleChart";
    public static final String BLD_GRAPHIC          = "bldGraphic";
    public static final String BLD_LST              = "bldLst";
    public static final String ST                   = "st";
    public static final String END                  = "end";
    /**
     * SLD is "sld"; SLD_ALL, SLD_RG, SLD_ID, SLD_LST, SLD_SZ, SLD_LAYOUT and others begin with the
     * same letters, but only an exact match of the whole string selects one of them.
     */
    public static final String SLD                  = "sld";
    public static final String SLD_ALL              = "sldAll";
    public static final String SLD_RG               = "sldRg";
    public static final String CUST_SHOW            = "custShow";
    public static final String CUST_DATA            = "custData";
    public static final String TAGS                 = "tags";
    public static final String URI                  = "uri";
    public static final String EXT                  = "ext";
    public static final String MOD                  = "mod";
    public static final String NAME                 = "name";
    public static final String INITIALS             = "initials";
    public static final String LAST_IDX             = "lastIdx";
    public static final String CLR_IDX              = "clrIdx";
    public static final String CM_AUTHOR            = "cmAuthor";
    public static final String CM_AUTHOR_LST        = "cmAuthorLst";        
    public static final String POS                  = "pos";
    public static final String TEXT                 = "text";
    public static final String AUTHOR_ID            = "authorId";
    public static final String DT                   = "dt";
    public static final String IDX                  = "idx";
    public static final String CM                   = "cm";
    public static final String CM_LST               = "cmLst";
    public static final String SHOW_AS_ICON         = "showAsIcon";
    public static final String IMG_W                = "imgW";
    public static final String IMG_H                = "imgH";
    public static final String FOLLOW_COLOR_SCHEME  = "followColorScheme";
    public static final String UPDATE_AUTOMATIC     = "updateAutomatic";
    public static final String EMBED                = "embed";
    public static final String LINK                 = "link";
    public static final String PROG_ID              = "progId";
    public static final String OLE_OBJ              = "oleObj";
    public static final String CONTROL              = "control";
    public static final String SLD_ID               = "sldId";
    public static final String SLD_MASTER_ID        = "sldMasterId";
    public static final String NOTES_MASTER_ID      = "notesMasterId";
    public static final String HANDOUT_MASTER_ID    = "handoutMasterId";
    public static final String FONT                 = "font";
    public static final String REGULAR              = "regular";
    public static final String BOLD                 = "bold";
    public static final String ITALIC               = "italic";
    public static final String BOLD_ITALIC          = "boldItalic";
    /**
     * EmbeddedFontHandler2 and EmbeddedFontRefHandler both pass this single name to their
     * constructors and neither overrides a callback, so the two are set up identically.
     */
    public static final String EMBEDDED_FONT        = "embeddedFont";
    public static final String SLD_LST              = "sldLst";
    public static final String BW                   = "bw";
    public static final String SHOW_CAPTIONS        = "showCaptions";
    public static final String LAYOUT               = "layout";
    public static final String FRAME                = "frame";
    /**
     * PresentationSizeHandler2 reads CX and CY, wraps each in new Integer and passes the int to
     * UnitConverter.convertUnits; a missing attribute reaches the constructor as null and throws
     * NumberFormatException, as does any value outside int range.
     */
    public static final String CX                   = "cx";
    public static final String CY                   = "cy";
    public static final String LANG                 = "lang";
    public static final String INVAL_ST_CHARS                   = "invalStChars";
    public static final String INVAL_END_CHARS                  = "invalEndChars";
    /**
     * The names from here to CRYPT_PROVIDER_TYPE_EXT_SOURCE are plain attribute-name strings;
     * keeping them here gives every handler one shared spelling to read them with.
     */
    public static final String CRYPT_PROVIDER_TYPE              = "cryptProviderType";
    public static final String CRYPT_ALGORITHM_CLASS            = "cryptAlgorithmClass";
    public static final String CRYPT_ALGORITHM_TYPE             = "cryptAlgorithmType";
    public static final String CRYPT_ALGORITHM_SID              = "cryptAlgorithmSid";
    public static final String SPIN_COUNT                       = "spinCount";
    public static final String SALT_DATA                        = "saltData";
    public static final String HASH_DATA                        = "hashData";
    public static final String CRYPT_PROVIDER                   = "cryptProvider";
    public static final String ALG_ID_EXT                       = "algIdExt";
    public static final String ALG_ID_EXT_SOURCE                = "algIdExtSource";
    public static final String CRYPT_PROVIDER_TYPE_EXT          = "cryptProviderTypeExt";
    public static final String CRYPT_PROVIDER_TYPE_EXT_SOURCE   = "cryptProviderTypeExtSource";
    /**
     * The list names in this run end in "Lst" with a capital L; "sldIdLst" and "sldIdlst" are
     * different keys.
     */
    public static final String SLD_MASTER_ID_LST         = "sldMasterIdLst";
    public static final String NOTES_MASTER_ID_LST       = "notesMasterIdLst";
    /**
     * HandoutMasterIdListHandler registers this list name only; the singular HANDOUT_MASTER_ID
     * above is a separate string and is not in its array.
     */
    public static final String HANDOUT_MASTER_ID_LST     = "handoutMasterIdLst";
    public static final String SLD_ID_LST                = "sldIdLst";
    public static final String SLD_SZ                    = "sldSz";
    public static final String NOTES_SZ                  = "notesSz";
    public static final String SMART_TAGS                = "smartTags";
    public static final String EMBEDDED_FONT_LST         = "embeddedFontLst";
    public static final String CUST_SHOW_LST             = "custShowLst";
    public static final String PHOTO_ALBUM               = "photoAlbum";
    public static final String CUST_DATA_LST             = "custDataLst";
    public static final String KINSOKU                   = "kinsoku";
    public static final String DEFAULT_TEXT_STYLE        = "defaultTextStyle";
    public static final String MODIFY_VERIFIER           = "modifyVerifier";
    public static final String SERVER_ZOOM               = "serverZoom";
    public static final String FIRST_SLIDE_NUM           = "firstSlideNum";
    public static final String SHOW_SPECIAL_PLS_ON_TITLE_SLD = "showSpecialPlsOnTitleSld";
    public static final String RTL                          = "rtl";
    public static final String REMOVE_PERSONAL_INFO_ON_SAVE = "removePersonalInfoOnSave";
    public static final String COMPAT_MODE                  = "compatMode";
    public static final String STRICT_FIRST_AND_LAST_CHARS  = "strictFirstAndLastChars";
    public static final String EMBED_TRUE_TYPE_FONTS        = "embedTrueTypeFonts";
    public static final String SAVE_SUBSET_FONTS            = "saveSubsetFonts";
    public static final String AUTO_COMPRESS_PICTURES       = "autoCompressPictures";
    public static final String BOOKMARK_ID_SEED             = "bookmarkIdSeed";
    /**
     * PresentationRootHandler2 and PresentationSizeHandler2 both pass this one name to their
     * constructors; of the two, only the size handler overrides startElement, reading cx, cy and
     * type.
     */
    public static final String PRESENTATION                 = "presentation";
    public static final String SHOW_SPEAKER_NOTES           = "showSpeakerNotes";
    public static final String PUB_BROWSER                  = "pubBrowser";
    public static final String TITLE                        = "title";
    public static final String SHOW_ANIMATION               = "showAnimation";
    public static final String RESIZE_GRAPHICS              = "resizeGraphics";
    public static final String ALLOW_PNG                    = "allowPng";
    public static final String RELY_ON_VML                  = "relyOnVml";
    public static final String ORGANIZE_IN_FOLDERS          = "organizeInFolders";
    public static final String USE_LONG_FILENAMES           = "useLongFilenames";
    public static final String IMG_SZ                       = "imgSz";
    public static final String ENCODING                     = "encoding";
    public static final String CLR                          = "clr";
    public static final String PRN_WHAT                     = "prnWhat";
    public static final String CLR_MODE                     = "clrMode";
    public static final String HIDDEN_SLIDES                = "hiddenSlides";
    public static final String SCALE_TO_FIT_PAPER           = "scaleToFitPaper";
    public static final String FRAME_SLIDES                 = "frameSlides";
    /**
     * ShowPropertiesHandler2 reads this attribute on the element named by SHOW_PR and passes it to
     * ShowStyleConverter.parseBooleanAttribute with Boolean true as the second argument; the
     * result goes to ShowSettings.setShowScrollbar.
     */
    public static final String SHOW_SCROLLBAR               = "showScrollbar";
    public static final String PRESENT                      = "present";
    /**
     * The string "browse" is separate from ShowType.BROWSE, which ShowPropertiesHandler2 sets on
     * each showPr start without reading any attribute named by this constant.
     */
    public static final String BROWSE                       = "browse";
    public static final String KIOSK                        = "kiosk";
    public static final String PEN_CLR                      = "penClr";
    public static final String SHOW_NARRATION               = "showNarration";
    public static final String USE_TIMINGS                  = "useTimings";
    public static final String HTML_PUB_PR                  = "htmlPubPr";
    public static final String WEB_PR                       = "webPr";
    public static final String PRN_PR                       = "prnPr";
    public static final String SHOW_PR                      = "showPr";
    public static final String CLR_MRU                      = "clrMru";
    public static final String PRESENTATION_PR              = "presentationPr";
    public static final String SLD_NUM                      = "sldNum";
    public static final String HDR                          = "hdr";
    public static final String FTR                          = "ftr";
    public static final String SZ                           = "sz";
    public static final String HAS_CUSTOM_PROMPT            = "hasCustomPrompt";
    public static final String PH                           = "ph";
    public static final String IS_PHOTO                     = "isPhoto";
    public static final String USER_DRAWN                   = "userDrawn";
    public static final String C_NV_PR                      = "cNvPr";
    public static final String C_NV_SP_PR                   = "cNvSpPr";
    public static final String NV_PR                        = "nvPr";
    public static final String NV_SP_PR                     = "nvSpPr";
    public static final String SP_PR                        = "spPr";
    public static final String STYLE                        = "style";
    public static final String TX_BODY                      = "txBody";
    public static final String USE_BG_FILL                  = "useBgFill";
    public static final String C_NV_CXN_SP_PR               = "cNvCxnSpPr";
    public static final String NV_CXN_SP_PR                 = "nvCxnSpPr";
    public static final String C_NV_PIC_PR                  = "cNvPicPr";
    public static final String NV_PIC_PR                    = "nvPicPr";
    public static final String BLIP_FILL                    = "blipFill";
    public static final String C_NV_GRAPHIC_FRAME_PR        = "cNvGraphicFramePr";
    public static final String NV_GRAPHIC_FRAME_PR          = "nvGraphicFramePr";
    public static final String XFRM                         = "xfrm";
    public static final String C_NV_GRP_SP_PR               = "cNvGrpSpPr";
    public static final String NV_GRP_SP_PR                 = "nvGrpSpPr";
    public static final String GRP_SP_PR                    = "grpSpPr";
    /**
     * ShapeHandler registers SP with empty startElement and endElement bodies, so that handler
     * makes no change to the context for a shape element.
     */
    public static final String SP                           = "sp";
    /**
     * GroupTreeHandler2 registers GRP_SP and SP_TREE together; each start calls beginGroup(1) and
     * each end calls endGroup, and because well-formed XML nests elements, every begin is paired
     * with exactly one end.
     */
    public static final String GRP_SP                       = "grpSp";
    public static final String GRAPHIC_FRAME                = "graphicFrame";
    public static final String CXN_SP                       = "cxnSp";
    public static final String PIC                          = "pic";
    public static final String CLR_MAP                      = "clrMap";
    public static final String CLR_MAP_OVR                  = "clrMapOvr";
    public static final String SHOW_MASTER_SP               = "showMasterSp";
    public static final String SHOW_MASTER_PH_ANIM          = "showMasterPhAnim";
    public static final String SHADE_TO_TITLE               = "shadeToTitle";
    public static final String BG_PR                        = "bgPr";
    public static final String BG_REF                       = "bgRef";
    public static final String BW_MODE                      = "bwMode";
    public static final String SP_TREE                      = "spTree";
    public static final String CONTROLS                     = "controls";
    public static final String C_SLD                        = "cSld";
    public static final String TIMING                       = "timing";
    public static final String SHOW                         = "show";
    public static final String HF                           = "hf";
    public static final String MATCHING_NAME                = "matchingName";
    public static final String PRESERVE                     = "preserve";
    public static final String SLD_LAYOUT                   = "sldLayout";
    public static final String TITLE_STYLE                  = "titleStyle";
    public static final String BODY_STYLE                   = "bodyStyle";
    public static final String OTHER_STYLE                  = "otherStyle";
    public static final String SLD_LAYOUT_ID                = "sldLayoutId";
    public static final String SLD_LAYOUT_ID_LST            = "sldLayoutIdLst";
    /**
     * TxStylesHandler registers this name with no overridden callbacks; TITLE_STYLE, BODY_STYLE
     * and OTHER_STYLE above are distinct strings that this registration does not cover.
     */
    public static final String TX_STYLES                    = "txStyles";
    public static final String SLD_MASTER                   = "sldMaster";
    public static final String HANDOUT_MASTER               = "handoutMaster";
    public static final String NOTES_STYLE                  = "notesStyle";
    public static final String NOTES_MASTER                 = "notesMaster";
    public static final String NOTES                        = "notes";
    public static final String SERVER_SLD_ID                = "serverSldId";
    public static final String SERVER_SLD_MODIFIED_TIME     = "serverSldModifiedTime";
    public static final String CLIENT_INSERTED_TIME         = "clientInsertedTime";
    public static final String SLD_SYNC_PR                  = "sldSyncPr";
    public static final String TAG                          = "tag";
    public static final String TAG_LST                      = "tagLst";
    public static final String AUTO_ADJUST                  = "autoAdjust";
    public static final String RESTORED_LEFT                = "restoredLeft";
    public static final String RESTORED_TOP                 = "restoredTop";
    public static final String SHOW_OUTLINE_ICONS           = "showOutlineIcons";
    public static final String SNAP_VERT_SPLITTER           = "snapVertSplitter";
    public static final String VERT_BAR_STATE               = "vertBarState";
    public static final String HORZ_BAR_STATE               = "horzBarState";
    public static final String PREFER_SINGLE_VIEW           = "preferSingleView";
    public static final String SCALE                        = "scale";
    public static final String VAR_SCALE                    = "varScale";
    public static final String C_VIEW_PR                    = "cViewPr";
    public static final String COLLAPSE                     = "collapse";
    public static final String SHOW_FORMATTING              = "showFormatting";
    public static final String GUIDE                        = "guide";
    public static final String GUIDE_LST                    = "guideLst";
    public static final String SNAP_TO_GRID                 = "snapToGrid";
    public static final String SNAP_TO_OBJECTS              = "snapToObjects";
    public static final String SHOW_GUIDES                  = "showGuides";
    public static final String C_SLD_VIEW_PR                = "cSldViewPr";
    public static final String NORMAL_VIEW_PR               = "normalViewPr";
    public static final String SLIDE_VIEW_PR                = "slideViewPr";
    public static final String OUTLINE_VIEW_PR              = "outlineViewPr";
    public static final String NOTES_TEXT_VIEW_PR           = "notesTextViewPr";
    public static final String SORTER_VIEW_PR               = "sorterViewPr";
    public static final String NOTES_VIEW_PR                = "notesViewPr";
    public static final String GRID_SPACING                 = "gridSpacing";
    public static final String LAST_VIEW                    = "lastView";
    public static final String SHOW_COMMENTS                = "showComments";
    public static final String VIEW_PR                      = "viewPr";
    /**
     * BG1 through FOL_HLINK form one run of twelve names: two bg, two tx, six accent and two link
     * names; neighbours such as "accent3" and "accent4" differ only in their trailing digit.
     */
    public static final String BG1                          = "bg1";
    public static final String BG2                          = "bg2";
    public static final String TX1                          = "tx1";
    public static final String TX2                          = "tx2";
    public static final String ACCENT1                      = "accent1";
    public static final String ACCENT2                      = "accent2";
    public static final String ACCENT3                      = "accent3";
    public static final String ACCENT4                      = "accent4";
    public static final String ACCENT5                      = "accent5";
    public static final String ACCENT6                      = "accent6";
    public static final String HLINK                        = "hlink";
    public static final String FOL_HLINK                    = "folHlink";
    /**
     * Like R_ID, this key carries the r prefix, so a qualified-name lookup finds it only when the
     * attribute is written with that exact prefix.
     */
    public static final String R_LINK                       = "r:link";
    public static final String ACTION                       = "action";
}

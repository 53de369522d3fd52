/*
 * Declares the integer ids that identify viewer actions and arrays that group those ids. The ids
 * fall into numbered sections (file, edit/insert/slide/format, various, ribbon, tool buttons,
 * navigation, collaboration, task pane, drawing, form, animation, accessibility). Every value is
 * distinct, and values rise in declaration order with gaps between sections.
 * ShowAcceleratorKeyFactory switches on these ids to find shortcut property names. The arrays sort
 * ids into menu-like groups: COMMAND_GROUPS collects fourteen of them, and the COMPACT_ arrays
 * pick smaller subsets.
 */
package com.tf.showviewer.action;

/**
 * ShowAction의 모든 constant값들을 가지고 있는 interface
 */
public interface ShowActionConstant {
	// 1: File
	public static final int NEW = 0;
	/**
	 * These are compile-time constants, so code compiled against them inlines the numbers;
	 * renumbering an id requires recompiling every class that uses it.
	 */
	public static final int OPEN = 1;
	public static final int CLOSE = 2;
	public static final int SAVE = 3;
	public static final int SAVE_AS = 4;
	public static final int WEB_PAGE_PREVIEW = 5;
	public static final int WEB_OPTIONS = 6;
	public static final int PAGE_SETUP = 7;
	public static final int FILE_OPTION = 8;
	public static final int PRINT = 9;
	/**
	 * No id takes the value 10; ids are not consecutive, so one id cannot be derived from another
	 * by arithmetic.
	 */
	public static final int PRINT_DIALOG = 11;
	public static final int RECENT_FILE = 12;
	public static final int RECENT_DOCUMENT = 13;
	public static final int EXIT = 14;
	
	// 2: Edit, Insert, Slide, Format
	public static final int UNDO = 21;
	public static final int REDO = 22;
	public static final int CUT = 23;
	public static final int COPY = 24;
	public static final int PASTE = 25;
	public static final int CLEAR = 26;
	public static final int SELECT_ALL = 27;
	public static final int DUPLICATE = 28;
	public static final int PASTE_SPECIAL = 29;
	public static final int FIND = 30;
	public static final int FIND_REPEAT = 31;
	public static final int REPLACE = 32;
	public static final int COPY_FORMAT = 33;
	public static final int PASTE_FORMAT = 34;

	
	/**
	 * The insert section also holds VIEW_SLIDE_SHOW, VIEW_TASK_PANE and VIEW_GRID_AND_GUIDES, and
	 * INSERT_COMMAND_IDS lists them with the other insert ids.
	 */
	public static final int INSERT_PICTURE = 41;
	public static final int GALLERY_SELECT_PHOTO = 42;
	/**
	 * VIEW_SLIDE_SHOW (43), SLIDE_SHOW (111) and PAGE_VIEW_SLIDE_SHOW (196) are three different
	 * ids, each with its own shortcut property name.
	 */
	public static final int VIEW_SLIDE_SHOW = 43;
	public static final int ANNOTATION_PEN = 44;
	public static final int ANNOTATION_LASER_POINTER = 45;
	public static final int VIEW_TASK_PANE = 46;
	public static final int INSERT_WORD_DOCUMENT = 47;
	public static final int INSERT_EXCEL_SHEET = 48;
	public static final int INSERT_HYPERLINK = 49;
	public static final int INSERT_AUDIO_VIDEO = 50;
	public static final int INSERT_THEMED_TABLE = 51;
	public static final int INSERT_FLASH_MOVIE = 53;
	public static final int VIEW_GRID_AND_GUIDES = 54;
	public static final int ZOOM = 55;
	public static final int ZOOM_PAN = 56;

	
	public static final int NEW_SLIDE = 59;
	public static final int DUPLICATE_SLIDE = 60;
	public static final int DELETE_SLIDE = 61;
	public static final int ADD_A_BOOKMARK = 62;
	public static final int REMOVE_A_BOOKMARK = 63;
	public static final int SLIDE_LAYOUT = 64;
	public static final int LOOP_FOR_ALL = 65;
	public static final int SLIDE_LAYOUT_TEXT_VERTICAL_ONLY = 66;
	public static final int SLIDE_TRANSITION = 67;
	public static final int SLIDE_HIDE = 68;
	public static final int HYPERLINK = 69;

	
	public static final int FONT = 81;
	public static final int FONT_PRIORITY_SETTINGS = 82;
	public static final int ALIGN_LEFT = 83;
	public static final int ALIGN_CENTER = 84;
	public static final int ALIGN_RIGHT = 85;
	public static final int ALIGN_JUSTIFY = 86;
	public static final int COLOR_SCHEME = 87;
	public static final int COLOR_SCHEME_DESIGN_TEMPLATE = 88;
	public static final int BACKGROUND = 89;
	public static final int FILL_EFFECT = 90;
	public static final int BULLET = 91;
	public static final int AUTO_SHAPE = 92;
	public static final int LINE = 93;
	public static final int WEB_DOCUMENT_PROPERTY = 94;


	// 3-1 various
	public static final int FIRST_SUB_WINDOW = 95;

	public static final int SPELL = 101;	
	public static final int ASSISTANT = 102;
	public static final int MACROS = 103;
	public static final int APP_OPTION = 104;

	
	/**
	 * The slide show ids 111 to 116 make up SLIDE_SHOW_COMMAND_IDS.
	 */
	public static final int SLIDE_SHOW = 111;
	public static final int GOTO_FIRST = 112;
	public static final int GOTO_LAST = 113;
	public static final int GOTO_NEXT = 114;
	public static final int GOTO_PREVIOUS = 115;
	public static final int PRESENTATION_ASSISTANT = 116;

	
	// 3-2 Ribbon Actions
	public static final int RIBBON_INCREASE_FONT = 141;
	/**
	 * RIBBON_COMMAND_IDS holds all twelve ids from 141 to 152, but the shortcut factory has
	 * property names only for the first five.
	 */
	public static final int RIBBON_DECREASE_FONT = 142;
	public static final int RIBBON_CHAR_BOLD = 143;
	public static final int RIBBON_CHAR_ITALIC = 144;
	public static final int RIBBON_CHAR_UNDERLINE = 145;
	public static final int SHOW_HIDE_RIBBON_TOOLBAR = 146;
	public static final int FONT_COLOR = 147;
	public static final int HIGHLIGHTER = 148;
	public static final int DIRECT_UNDERLINE = 149;
	public static final int INSERT_TABLE = 150;
	public static final int INSERT_OBJECT_LINK = 151;
	public static final int COLUMN = 152;
	
	
	// 4: Tool Button
	public static final int SORT_ASCENDING = 161;
	/**
	 * Tool-button ids from 161 to 178 appear only in TOOL_BUTTON_COMMAND_IDS and
	 * COMPACT_TOOLBAR_IDS, not in COMMAND_GROUPS.
	 */
	public static final int SORT_DESCENDING = 162;
	public static final int MOVE_PAGE_UP = 163;
	public static final int MOVE_PAGE_DOWN = 164;
	public static final int BULLETS = 165;
	public static final int NUMBERING = 166;
	public static final int DECREASE_INDENT = 167;
	public static final int INCREASE_INDENT = 168;
	public static final int FORMAT_BG = 169;
	public static final int FORMAT_DOC = 170;
	public static final int FORMAT_TITLE = 171;
	public static final int CONTENTS_LAYOUT = 172;
	public static final int PROMOTE = 173;
	public static final int DEMOTE = 174;
	public static final int OUTLINE_VIEW = 177;
	public static final int SLIDE_VIEW = 178;
	
	// 5: Navigation
	public static final int PREVIOUS_PAGE = 181;
	/**
	 * The navigation section runs from 181 to 212; all thirty-two of its ids are listed in
	 * NAVIGATION_COMMAND_IDS.
	 */
	public static final int NEXT_PAGE = 182;
	public static final int HOME = 183;
	public static final int END = 184;
	public static final int ARROW_UP = 185;
	public static final int ARROW_DOWN = 186;
	public static final int ARROW_LEFT = 187;
	public static final int ARROW_RIGHT = 188;
	public static final int NEXT_WINDOW = 189;
	public static final int PREVIOUS_WINDOW = 190;
	public static final int FOCUS_ON_FONT_NAME = 191;
	public static final int FOCUS_ON_FONT_SIZE = 192;
	public static final int PAGE_VIEW_NORMAL = 193;
	public static final int PAGE_VIEW_SORTER = 194;
	public static final int PAGE_VIEW_OUTLINE = 195;
	public static final int PAGE_VIEW_SLIDE_SHOW = 196;
	public static final int RESTORE_BOTTOM_PANE = 197;
	public static final int MAXIMIZE_BOTTOM_PANE = 198;
	public static final int HIDE_BOTTOM_PANE = 199;
	public static final int MAXIMIZE = 200;
	public static final int RESTORE = 201;
	public static final int CLEAR_SHAPE = 202;
	/**
	 * HOME_2 and END_2 are separate ids from HOME and END; both pairs belong to the ten ids that
	 * keep shortcuts in restricted mode.
	 */
	public static final int HOME_2 = 203;
	public static final int END_2 = 204;
	public static final int GRID = 205;
	public static final int GUIDES = 206;
	public static final int WEB_NEXT_HYPERLINK = 207;
	public static final int WEB_PREVIOUS_HYPERLINK = 208;
	public static final int HYPERLINK_EDIT = 209;
	public static final int BASE64_ENCODED_SCRIPT = 210;
	public static final int BASE64_ENCODED_STYLE = 211;
	public static final int BASE64_ENCODED_SMIL = 212;

	/**
	 * These three outline-pane ids lie outside the navigation numbering, yet
	 * NAVIGATION_COMMAND_IDS lists them.
	 */
	public static final int SHOW_OUTLINE_PANE = 221;
	public static final int RESTORE_OUTLINE = 222;
	public static final int RESTORE_SLIDES = 223;
	
	// 6:Collaboration
	public static final int WEB_CO_WORKER = 231;
	/**
	 * The collaboration ids are likewise grouped in NAVIGATION_COMMAND_IDS.
	 */
	public static final int WEB_BROADCAST = 232;
	
	// 11-1: TaskPane
	public static final int OPEN_TASKPANE = 241;
	public static final int OPEN_CLIPART_PANE = 242;
	public static final int CLOSE_TASKPANE = 243;
	
	// 11-2: DrawingTool
	public static final int DRAWING_GROUPING = 251;
	public static final int DRAWING_GROUP = 252;
	public static final int DRAWING_UNGROUP = 253;
	public static final int DRAWING_INSERT_IMAGE = 254;
	public static final int DRAWING_ORDER = 255;
	public static final int DRAWING_BRING_TO_FRONT = 256;
	public static final int DRAWING_SEND_TO_BACK = 257;
	public static final int DRAWING_BRING_FORWARD = 258;
	public static final int DRAWING_SEND_BACKWARD = 259;
	public static final int DRAWING_SET_AUTOSHAPE_DEFAULTS = 260;
	public static final int DRAWING_FORMAT_OBJECT = 261;
	public static final int DRAWING_ADD_TEXT = 262;
	public static final int DRAWING_CLIPART = 263;
	public static final int DRAWING_PICTURE = 264;
	public static final int DRAWING_FLICKR = 265;
	public static final int DRAWING_TEXTBOX = 266;
	public static final int DRAWING_VERTICAL_TEXTBOX = 267;
	public static final int DRAWING_FILL_COLOR = 268;
	public static final int DRAWING_LINE_COLOR = 269;
	public static final int DRAWING_FONT_COLOR = 270;
	public static final int DRAWING_INSERT_WORDART = 271;
	
	// 11-3: Form
	public static final int FORM_DESIGN_MODE = 281;
	public static final int FORM_CHECKBOX = 282;
	public static final int FORM_COMMAND_BUTTON = 283;
	public static final int FORM_FILE_UPLOAD = 284;
	public static final int FORM_HIDDEN = 285;
	public static final int FORM_IMAGE_BUTTON = 286;
	public static final int FORM_IMAGE_BUTTON_2 = 287;
	public static final int FORM_LIST_BOX = 288;
	public static final int FORM_OBJECT = 289;
	public static final int FORM_OPTION_BUTTON = 290;
	public static final int FORM_PASSWORD = 291;
	public static final int FORM_DEFAULT_POSITION = 292;
	public static final int FORM_RESET_TIMER = 293;
	public static final int FORM_TEXTBOX = 294;
	public static final int FORM_TEXTBOX_MULTILINE = 295;
	public static final int FORM_TEXTBOX_SCROLLBAR = 296;
	public static final int FORM_TOGGLE_BUTTON = 297;
	public static final int FORM_TOGGLE_BUTTON_2 = 298;
	/**
	 * FORMS_TOOLBAR is 300, so the form numbering skips 299.
	 */
	public static final int FORMS_TOOLBAR = 300;
	public static final int CONTROL_WIZARDS = 301;
	public static final int FORM_DESIGN_TOOL = 302;
	public static final int CONTROL_TOOL = 303;
	
	// 11-4: Animation
	public static final int ANIMATION = 311;
	public static final int SELECT_PRESENTATION_STYLE = 312;
	
	// 11-5: Accessibility
	public static final int SMART_TAGS = 321;
	public static final int AUTO_CORRECT = 322;
	public static final int AUTO_CORRECT_OPTION = 323;
	public static final int DOUBLE_MODE = 324;
	public static final int SYLLABLE = 325;
	public static final int FORMULA = 326;
	public static final int TABLE = 327;
	public static final int SYLLABLE_CJK = 328;
	public static final int ACCESSIBILITY = 329;
	public static final int MODE_OPTION = 330;
	public static final int AUTO_NARRATION = 331;
	
	
	/**
	 * Group arrays list ids in their own order, which need not follow declaration order;
	 * EDIT_COMMAND_IDS, for example, puts COPY_FORMAT and PASTE_FORMAT before FIND.
	 */
	public static final int[] FILE_COMMAND_IDS = new int[] {
	NEW, OPEN, CLOSE, SAVE, SAVE_AS, WEB_PAGE_PREVIEW, WEB_OPTIONS, PAGE_SETUP, FILE_OPTION, PRINT, PRINT_DIALOG, RECENT_FILE, RECENT_DOCUMENT, EXIT};

	public static final int[] EDIT_COMMAND_IDS = new int[] {
	UNDO, REDO, CUT, COPY, PASTE, CLEAR, SELECT_ALL, DUPLICATE, PASTE_SPECIAL, COPY_FORMAT, PASTE_FORMAT, FIND, FIND_REPEAT, REPLACE};

	public static final int[] INSERT_COMMAND_IDS = new int[] {
	INSERT_PICTURE, GALLERY_SELECT_PHOTO, VIEW_SLIDE_SHOW, ANNOTATION_PEN, ANNOTATION_LASER_POINTER, VIEW_TASK_PANE, INSERT_WORD_DOCUMENT, INSERT_EXCEL_SHEET, INSERT_HYPERLINK, INSERT_AUDIO_VIDEO, INSERT_THEMED_TABLE, INSERT_FLASH_MOVIE, VIEW_GRID_AND_GUIDES, ZOOM, ZOOM_PAN};

	public static final int[] SLIDE_COMMAND_IDS = new int[] {
	NEW_SLIDE, DUPLICATE_SLIDE, DELETE_SLIDE, ADD_A_BOOKMARK, SLIDE_LAYOUT_TEXT_VERTICAL_ONLY, REMOVE_A_BOOKMARK, SLIDE_LAYOUT, LOOP_FOR_ALL, SLIDE_TRANSITION, SLIDE_HIDE, HYPERLINK};

	public static final int[] FORMAT_COMMAND_IDS = new int[] {
	FONT, FONT_PRIORITY_SETTINGS, ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, ALIGN_JUSTIFY, COLOR_SCHEME, COLOR_SCHEME_DESIGN_TEMPLATE, BACKGROUND, LINE, FILL_EFFECT, WEB_DOCUMENT_PROPERTY, BULLET, AUTO_SHAPE
	};

	public static final int[] TOOL_COMMAND_IDS = new int[] {
	SPELL, ASSISTANT, MACROS, APP_OPTION};

	public static final int[] SLIDE_SHOW_COMMAND_IDS = new int[] {
	SLIDE_SHOW, GOTO_FIRST, GOTO_LAST, GOTO_NEXT, GOTO_PREVIOUS, PRESENTATION_ASSISTANT};

	public static final int[] RIBBON_COMMAND_IDS = new int[] {
	RIBBON_INCREASE_FONT, RIBBON_DECREASE_FONT, RIBBON_CHAR_BOLD, RIBBON_CHAR_ITALIC, RIBBON_CHAR_UNDERLINE, SHOW_HIDE_RIBBON_TOOLBAR, FONT_COLOR, HIGHLIGHTER, DIRECT_UNDERLINE, INSERT_TABLE, INSERT_OBJECT_LINK, COLUMN};

	/**
	 * Besides the thirty-two navigation ids this group takes the outline-pane ids, the
	 * collaboration ids and FIRST_SUB_WINDOW (95), 38 entries in all.
	 */
	public static final int[] NAVIGATION_COMMAND_IDS = new int[] {
	PREVIOUS_PAGE, NEXT_PAGE, HOME, END, ARROW_UP, ARROW_DOWN, ARROW_LEFT, ARROW_RIGHT, NEXT_WINDOW, PREVIOUS_WINDOW, FOCUS_ON_FONT_NAME, FOCUS_ON_FONT_SIZE, PAGE_VIEW_NORMAL, PAGE_VIEW_SORTER, PAGE_VIEW_OUTLINE, PAGE_VIEW_SLIDE_SHOW, RESTORE_BOTTOM_PANE, MAXIMIZE_BOTTOM_PANE, HIDE_BOTTOM_PANE, MAXIMIZE, RESTORE, CLEAR_SHAPE, SHOW_OUTLINE_PANE, RESTORE_OUTLINE, RESTORE_SLIDES, WEB_CO_WORKER, WEB_BROADCAST, HOME_2, END_2, GRID, GUIDES, HYPERLINK_EDIT, BASE64_ENCODED_SCRIPT, BASE64_ENCODED_STYLE, BASE64_ENCODED_SMIL, WEB_NEXT_HYPERLINK, WEB_PREVIOUS_HYPERLINK, FIRST_SUB_WINDOW
	};

	public static final int[] TASK_PANE_COMMAND_IDS = new int[] {
	OPEN_TASKPANE, OPEN_CLIPART_PANE, CLOSE_TASKPANE};

	/**
	 * Despite its name this array holds the twenty-two form ids of section 11-3, not the view ids
	 * of the insert section.
	 */
	public static final int[] VIEW_COMMAND_IDS = new int[] {
	FORMS_TOOLBAR, CONTROL_WIZARDS, FORM_DESIGN_MODE, FORM_CHECKBOX, FORM_COMMAND_BUTTON, FORM_FILE_UPLOAD, FORM_HIDDEN, FORM_IMAGE_BUTTON, FORM_IMAGE_BUTTON_2, FORM_LIST_BOX, FORM_OBJECT, FORM_OPTION_BUTTON, FORM_PASSWORD, FORM_DEFAULT_POSITION, FORM_RESET_TIMER, FORM_TEXTBOX, FORM_TEXTBOX_MULTILINE, FORM_TEXTBOX_SCROLLBAR, FORM_TOGGLE_BUTTON, FORM_TOGGLE_BUTTON_2, FORM_DESIGN_TOOL, CONTROL_TOOL};

	public static final int[] ACCESSIBILITY_COMMAND_IDS = new int[] {
	SMART_TAGS, AUTO_CORRECT, AUTO_CORRECT_OPTION, DOUBLE_MODE, SYLLABLE, FORMULA, TABLE, SYLLABLE_CJK, ACCESSIBILITY, MODE_OPTION, AUTO_NARRATION};

	public static final int[] ANIMATION_COMMAND_IDS = new int[] {
	ANIMATION, SELECT_PRESENTATION_STYLE};

	/**
	 * Twenty drawing ids in declaration order, which ACTION_NAMES below pairs by position.
	 */
	public static final int[] DRAWING_TOOL_COMMAND_IDS = new int[] {
	DRAWING_GROUPING, DRAWING_GROUP, DRAWING_UNGROUP, DRAWING_ORDER, DRAWING_BRING_TO_FRONT, DRAWING_SEND_TO_BACK, DRAWING_BRING_FORWARD, DRAWING_SEND_BACKWARD, DRAWING_SET_AUTOSHAPE_DEFAULTS, DRAWING_FORMAT_OBJECT, DRAWING_ADD_TEXT, DRAWING_CLIPART, DRAWING_PICTURE, DRAWING_FLICKR, DRAWING_TEXTBOX, DRAWING_VERTICAL_TEXTBOX, DRAWING_FILL_COLOR, DRAWING_LINE_COLOR, DRAWING_FONT_COLOR, DRAWING_INSERT_WORDART};
	
	/**
	 * The first nineteen names match DRAWING_TOOL_COMMAND_IDS by position, e.g. index 4
	 * "BRINGTOFRONT" beside DRAWING_BRING_TO_FRONT; the twentieth, beside DRAWING_INSERT_WORDART,
	 * is null, so code indexing it must handle null.
	 */
	public static final String[] ACTION_NAMES = new String[] {
			"GROUPING", "GROUP", "UNGROUP",
			"ORDER", "BRINGTOFRONT", "SENDTOBACK", "BRINGFORWARD", "SENDBACKWARD",
			"SETAUTOSHAPEDEFAULTS", "FORMATOBJECT",
			"ADDTEXT", "CLIPART", "PICTURE", "FLICKR", "TEXTBOX", "VERTICALTEXTBOX",
			"FILLCOLOR", "LINECOLOR", "FONTCOLOR", null
	};

	public static final int[] TOOL_BUTTON_COMMAND_IDS = new int[] {
	SORT_ASCENDING, SORT_DESCENDING, MOVE_PAGE_UP, MOVE_PAGE_DOWN, BULLETS, NUMBERING, DECREASE_INDENT, INCREASE_INDENT, FORMAT_BG, FORMAT_DOC, FORMAT_TITLE, CONTENTS_LAYOUT, PROMOTE, DEMOTE, OUTLINE_VIEW, SLIDE_VIEW};

	/**
	 * Fourteen group arrays; TOOL_BUTTON_COMMAND_IDS and the COMPACT_ arrays are not among them,
	 * so iterating this covers neither.
	 */
	public static final int[][] COMMAND_GROUPS = new int[][]{
	FILE_COMMAND_IDS, EDIT_COMMAND_IDS, INSERT_COMMAND_IDS, SLIDE_COMMAND_IDS, FORMAT_COMMAND_IDS, TOOL_COMMAND_IDS, SLIDE_SHOW_COMMAND_IDS, RIBBON_COMMAND_IDS, NAVIGATION_COMMAND_IDS, TASK_PANE_COMMAND_IDS, VIEW_COMMAND_IDS, ACCESSIBILITY_COMMAND_IDS, ANIMATION_COMMAND_IDS, DRAWING_TOOL_COMMAND_IDS};
	

	/**
	 * A three-id subset of the tool-button ids.
	 */
	public static final int[] COMPACT_TOOLBAR_IDS = new int[] {
			SORT_ASCENDING, MOVE_PAGE_DOWN, PROMOTE,
	};
	
	/**
	 * A subset drawn from the file, insert, slide show, navigation and outline-pane ids.
	 */
	public static final int[] COMPACT_COMMAND_IDS = new int[] {
			OPEN, CLOSE, PRINT_DIALOG, RECENT_FILE, EXIT,
			INSERT_PICTURE, GALLERY_SELECT_PHOTO, VIEW_SLIDE_SHOW, ZOOM_PAN,
			SLIDE_SHOW,
			PREVIOUS_PAGE, NEXT_PAGE, HOME, END, ARROW_UP, ARROW_DOWN, ARROW_LEFT, ARROW_RIGHT, NEXT_WINDOW, PREVIOUS_WINDOW,
			PAGE_VIEW_NORMAL, PAGE_VIEW_SORTER, PAGE_VIEW_SLIDE_SHOW,
			RESTORE_BOTTOM_PANE,
			MAXIMIZE,
			SHOW_OUTLINE_PANE, RESTORE_OUTLINE, RESTORE_SLIDES,
	};
	
	/**
	 * Every id here also appears in COMPACT_COMMAND_IDS.
	 */
	public static final int[] COMPACT_NAVIGATION_IDS = new int[] {
			PREVIOUS_PAGE, NEXT_PAGE, HOME, END,
			PAGE_VIEW_NORMAL, PAGE_VIEW_SLIDE_SHOW,
			SHOW_OUTLINE_PANE, RESTORE_OUTLINE, RESTORE_SLIDES,
			RESTORE_BOTTOM_PANE,
	};
}

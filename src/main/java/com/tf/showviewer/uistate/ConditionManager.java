/*
 * ConditionManager keeps named StateCondition objects in a map and gives the UI grouped ways to
 * re-evaluate them. The constructor stores the application and then fills the map through
 * registerConditions. The refresh methods call update on fixed lists of keys. getCondition falls
 * back to one shared NullCondition for any key not in the map, so those lists can name keys that
 * were never registered. After dispose the map is null, so every lookup or refresh then throws a
 * NullPointerException.
 */
package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowActionConstant;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A Condition manager.
 * 
 * @see com.tf.showviewer.uistate.StateCondition
 */
public class ConditionManager implements ShowActionConstant {

	/**
	 * The base registerConditions registers only the five keys declared in this first group.
	 */
	public static final String FILTER_CONDITION = "FilterCondition";
	public static final String SLIDE_COUNT_CONDITION = "SlideCountCondition";
	public static final String NOT_MASTER_CONDITION = "NotMasterCondition";
	public static final String SHAPE_EDITABLE_VIEW_CONDITION = "ShapeEditableViewCondition";
	public static final String SLIDE_SELECT_CONDITION = "SlideSelectCondition";

	/**
	 * None of these keys is registered by the base registerConditions, so getCondition resolves
	 * each of them to the shared NullCondition unless a subclass override puts it in the map.
	 */
	public static final String SELECT_CONDITION = "SelectCondition";
	public static final String DUPLICATABLE_CONDITION = "DuplicatableCondition";
	public static final String PASTABLE_CONDITION = "PastableCondition";
	public static final String SELECTABLE_CONDITION = "SelectableCondition";
	public static final String TEXT_EDITABLE_CONDITION = "TextEditableCondition";
	public static final String SHAPE_INSERTABLE_CONDITION = "ShapeInsertableCondition";
	public static final String SHAPE_SELECTED_CONDITION = "ShapeSelectedCondition";
	public static final String TEXT_EDITING_CONDITION = "TextEditingCondition";
	public static final String ALL_HAVE_TEXT_CONDITION = "AllHaveTextCondition";
	public static final String INDENTABLE_CONDITION = "IndentableCondition";
	public static final String RIBBON_CONDITION = "RibbonCondition";
	public static final String UNDO_REDO_CONDITION = "UndoRedoCondition";
	public static final String CLEAR_CONDITION = "ClearCondition";
	public static final String NOTE_PAGE_CONDITION = "NotePageCondition";
	public static final String INPUT_NOTE_CONDITION = "InputNoteCondition";
	public static final String SLIDE_SORTER_CONDITION = "SlideSorterCondition";
	public static final String SLIDE_IMAGE_SELECT_CONDITION = "SlideImageSelectCondition";
	public static final String DELETE_SLIDE_CONDITION = "DeleteSlideCondition";
	public static final String IMAGE_SELECT_CONDITION = "ImageSelectCondition";
	public static final String HYPERLINK_EDITABLE_CONDITION = "HyperlinkEditableCondition";
	public static final String MASTER_MODE_SELECT_CONDITION = "MasterModeSelectCondition";
	public static final String MASTER_TOOLBAR_CONDITION = "MasterToolbarCondition";

	/** A map containing condition. */
	protected LinkedHashMap conditions;
	/** A ShowApplication. */
	protected IShowApplication application;
	/** Fallback condition returned for unknown keys. */
	private StateCondition nullCondition = null;

	/**
	 * Constructor that initialize
	 * 
	 * @param application
	 */
	public ConditionManager(IShowApplication application) {
		// LinkedHashMap keeps insertion order, so updateAll and refreshAll visit conditions in the
		// order registerConditions added them.
		this.conditions = new LinkedHashMap();
		this.application = application;
		// The application must be assigned first because each condition keeps the reference it
		// gets here. This runs inside the constructor, so an overriding registerConditions
		// executes before the subclass's own field initializers.
		registerConditions();
	}

	/**
	 * Registers StateCondition.
	 */
	protected void registerConditions() {

		// DocumentControllerCondition returns true from isViewerOnly, so its update never takes
		// the early return in StateCondition.update that applies while the UI container manager is
		// active.
		DocumentControllerCondition documentCondition = new DocumentControllerCondition(application);
		conditions.put(FILTER_CONDITION, documentCondition);

		StateCondition slideCountCondition = new SlideCountCondition(application);
		conditions.put(SLIDE_COUNT_CONDITION, slideCountCondition);

		StateCondition notMasterCondition = new NotMasterPaneCondition(application);
		conditions.put(NOT_MASTER_CONDITION, notMasterCondition);

		StateCondition shapeEditableCondition = new ShapeEditableViewCondition(application);
		conditions.put(SHAPE_EDITABLE_VIEW_CONDITION, shapeEditableCondition);

		StateCondition slideSelectCondition = new SlideSelectCondition(application);
		conditions.put(SLIDE_SELECT_CONDITION, slideSelectCondition);
	}

	/**
	 * Updates all the conditions.
	 */
	public void updateAll() {
		Iterator i = conditions.keySet().iterator();
		while (i.hasNext()) {
			// This calls setEnabled directly, so every listener is notified even when the value is
			// unchanged. It also bypasses the active-container check that update performs.
			StateCondition state = (StateCondition) conditions.get(i.next());
			state.setEnabled(state.evaluate());
		}
	}

	/**
	 * Refreshes conditions. It calls update method of StateCondition.
	 */
	public void refreshAll() {
		// This goes through update, which may return early and only notifies when the value
		// changes or the condition's allowsUpdate returns false.
		Iterator i = conditions.keySet().iterator();
		while (i.hasNext()) {
			((StateCondition) conditions.get(i.next())).update();
		}
	}

	/**
	 * Refresh selection conditions
	 */
	public void refreshSelectionConditions() {
		// Of the keys in this list, only SLIDE_SELECT_CONDITION is registered by the base class.
		// Each other call updates the shared NullCondition, whose evaluate is always false, so its
		// state stays false.
		getCondition(ALL_HAVE_TEXT_CONDITION).update();
		getCondition(DUPLICATABLE_CONDITION).update();
		getCondition(SELECTABLE_CONDITION).update();
		getCondition(SELECT_CONDITION).update();
		getCondition(SHAPE_SELECTED_CONDITION).update();
		getCondition(CLEAR_CONDITION).update();
		getCondition(TEXT_EDITING_CONDITION).update();
		// SlideSelectCondition returns false from allowsUpdate, so this notifies its listeners on
		// every call even when the selection count did not cross zero.
		getCondition(SLIDE_SELECT_CONDITION).update();
		getCondition(IMAGE_SELECT_CONDITION).update();
		getCondition(TEXT_EDITABLE_CONDITION).update();

		getCondition(RIBBON_CONDITION).update();
	}

	/**
	 * Refresh view conditions
	 */
	public void refreshViewConditions() {
		// The two registered keys in this group come first. Later keys that are not in the map
		// only touch the NullCondition fallback.
		getCondition(SLIDE_COUNT_CONDITION).update();
		getCondition(NOT_MASTER_CONDITION).update();
		getCondition(SHAPE_SELECTED_CONDITION).update();
		getCondition(SHAPE_EDITABLE_VIEW_CONDITION).update();
		getCondition(SHAPE_INSERTABLE_CONDITION).update();
		getCondition(TEXT_EDITING_CONDITION).update();
		getCondition(PASTABLE_CONDITION).update();
		getCondition(CLEAR_CONDITION).update();
		getCondition(INDENTABLE_CONDITION).update();
		getCondition(IMAGE_SELECT_CONDITION).update();
		getCondition(DELETE_SLIDE_CONDITION).update();
		getCondition(MASTER_MODE_SELECT_CONDITION).update();
		getCondition(MASTER_TOOLBAR_CONDITION).update();
	}

	/**
	 * Refresh edit conditions.
	 */
	public void refreshEditConditions() {
		getCondition(SHAPE_INSERTABLE_CONDITION).update();
		getCondition(TEXT_EDITABLE_CONDITION).update();
		getCondition(RIBBON_CONDITION).update();
		getCondition(TEXT_EDITING_CONDITION).update();
		getCondition(ALL_HAVE_TEXT_CONDITION).update();
		getCondition(SELECTABLE_CONDITION).update();
		getCondition(SELECT_CONDITION).update();
		getCondition(CLEAR_CONDITION).update();
		getCondition(DUPLICATABLE_CONDITION).update();
		getCondition(SHAPE_SELECTED_CONDITION).update();
		getCondition(PASTABLE_CONDITION).update();
		getCondition(INPUT_NOTE_CONDITION).update();
		getCondition(NOTE_PAGE_CONDITION).update();
		getCondition(SLIDE_SORTER_CONDITION).update();
		getCondition(SLIDE_IMAGE_SELECT_CONDITION).update();
		getCondition(DELETE_SLIDE_CONDITION).update();
	}

	/**
	 * Refresh slide conditions.
	 */
	public void refreshSlideConditions() {
		getCondition(SLIDE_SELECT_CONDITION).update();
		getCondition(SHAPE_INSERTABLE_CONDITION).update();
		getCondition(SELECT_CONDITION).update();
		getCondition(DUPLICATABLE_CONDITION).update();
		getCondition(SLIDE_IMAGE_SELECT_CONDITION).update();
		getCondition(SLIDE_SORTER_CONDITION).update();
		getCondition(CLEAR_CONDITION).update();
		getCondition(DELETE_SLIDE_CONDITION).update();
		getCondition(MASTER_MODE_SELECT_CONDITION).update();
		getCondition(MASTER_TOOLBAR_CONDITION).update();
	}

	/**
	 * Refresh master conditions.
	 */
	public void refreshMasterConditions() {
		// Three of these four keys resolve to real conditions registered by the base class.
		// MASTER_TOOLBAR_CONDITION resolves to the fallback.
		getCondition(SLIDE_SELECT_CONDITION).update();
		getCondition(SLIDE_COUNT_CONDITION).update();
		getCondition(MASTER_MODE_SELECT_CONDITION).update();
		getCondition(MASTER_TOOLBAR_CONDITION).update();
	}

	/**
	 * Refresh Condition - StateCondition
	 * @param conditionString
	 */
	public void refreshCondition(String conditionString) {
		StateCondition condition = getCondition(conditionString);
		// getCondition substitutes the fallback for a missing key, so an unknown string still
		// reaches update here.
		if (condition != null) {
			condition.update();
		}
	}

	/**
	 * Called on activation; does nothing.
	 */
	public void onActivate() {
	}

	/**
	 * Returns the StateCondition registered under the given key,
	 * or a condition that always evaluates to false.
	 * 
	 * @param key
	 *            a key.
	 * @return the StateCondition for the key.
	 */
	public StateCondition getCondition(String key) {
		StateCondition condition = (StateCondition) conditions.get(key);
		if (condition == null) {
			// The fallback is created on the first unknown lookup and then reused. Every unknown
			// key therefore shares one instance, including any listeners added to it.
			if (nullCondition == null) {
				nullCondition = new NullCondition(this, application);
			}
			condition = nullCondition;
		}
		return condition;
	}

	/**
	 * Releases the conditions and the application.
	 */
	public void dispose() {
		// Entries are removed without calling dispose on the individual conditions, which keep
		// their listeners and application references.
		conditions.clear();
		conditions = null;
		// Once the application is cleared, a lazily created NullCondition can still hold the old
		// application reference.
		application = null;
	}
}

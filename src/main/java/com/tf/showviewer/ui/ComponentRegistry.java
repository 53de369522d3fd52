package com.tf.showviewer.ui;

import com.tf.showviewer.doc.ShowDocumentListener;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.ui.event.SelectionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The named parts of one main pane: panels, views and services, registered under the keys below.
 */
public class ComponentRegistry {

    public static final String TOOL_BAR = "TOOL_BAR";
    public static final String NORMAL_PANE = "NORMAL_PANE";
    public static final String NORMAL_PANE_H_SPLIT_PANE = "NORMAL_PANE_H_SPLIT_PANE";
    public static final String NORMAL_PANE_V_SPLIT_PANE = "NORMAL_PANE_V_SPLIT_PANE";
    public static final String NORMAL_PANE_RIGHT_PANEL = "NORMAL_PANE_RIGHT_PANEL";
    public static final String EDITOR = "EDITOR";
    public static final String EDITOR_PANE = "EDITOR_PANE";
    public static final String SORTER = "SORTER";
    public static final String SORTER_PANE = "SORTER_PANE";
    public static final String SLIDES = "SLIDES";
    public static final String SLIDES_PANE = "SLIDES_PANE";
    public static final String OUTLINE = "OUTLINE";
    public static final String OUTLINE_PANE = "OUTLINE_PANE";
    public static final String NOTE_INPUT_PANE = "NOTE_INPUT_PANE";
    public static final String AD_PANEL = "AD_PANEL";
    public static final String PRINT_DOCUMENT_VIEW = "PRINT_DOCUMENT_VIEW";
    public static final String SLIDE_IMAGE_MANAGER = "SLIDE_IMAGE_MANAGER";
    public static final String RESTORE_PANE = "RESTORE_PANE";
    public static final String RESTORE_PANE_NORTH_PANEL = "RESTORE_PANE_NORTH_PANEL";
    public static final String RESTORE_PANE_CENTER_PANEL = "RESTORE_PANE_CENTER_PANEL";
    public static final String RESTORE_PANE_OUTLINE_BUTTON = "RESTORE_PANE_OUTLINE_BUTTON";
    public static final String RESTORE_PANE_SLIDES_BUTTON = "RESTORE_PANE_SLIDES_BUTTON";
    public static final String RESTORE_PANE_CLOSE_BUTTON = "RESTORE_PANE_CLOSE_BUTTON";

    /**
     * The keys of the document views, in the order they are initialized. The editor comes last,
     * so the first slide it selects reaches views that are already initialized.
     */
    private static final String[] DOCUMENT_VIEW_KEYS = { OUTLINE, SLIDES, SORTER, NOTE_INPUT_PANE, EDITOR };

    private final Map<Object, Object> parts = new LinkedHashMap<Object, Object>();

    public void register(Object key, Object part) {
        parts.put(key, part);
    }

    public Object get(Object key) {
        return parts.get(key);
    }

    public void unregister(Object key) {
        parts.remove(key);
    }

    /**
     * @return the keys of the registered document views (AbstractZoomView instances)
     */
    public List getDocumentViewItems() {
        List<Object> keys = new ArrayList<Object>();
        for (String key : DOCUMENT_VIEW_KEYS) {
            if (parts.get(key) instanceof AbstractZoomView) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * @return the registered parts that listen to selection (UI) events
     */
    public List getUiEventObjects() {
        return collect(SelectionListener.class);
    }

    /**
     * @return the registered parts that listen to document changes
     */
    public List getDocumentObjects() {
        return collect(ShowDocumentListener.class);
    }

    private List collect(Class<?> type) {
        List<Object> result = new ArrayList<Object>();
        for (Object part : parts.values()) {
            if (type.isInstance(part)) {
                result.add(part);
            }
        }
        return result;
    }
}

// Stand-in for the outside framework: the registry of documents a browser applet has open.
package com.tf.common.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tf.common.kong.Kong;

/**
 * Keeps the documents that applications run as an applet have open, by document id, so the
 * hosting page can find them. Used only in applet mode.
 */
public final class AppletManager {

    private static final Map<String, Kong> documents = new ConcurrentHashMap<>();

    private AppletManager() {
    }

    /** Registers the document an application opened. */
    public static void registerDocument(Kong kong, String path, String docId) {
        documents.put(docId, kong);
    }

    /**
     * Updates what the page knows of an application.
     *
     * @param kong the application
     * @param isModified whether its document has unsaved changes
     * @param docId the id of its document, or {@code null} to keep the registered one
     */
    public static void updateApplication(Kong kong, boolean isModified, String docId) {
        if (docId != null) {
            documents.put(docId, kong);
        }
    }
}

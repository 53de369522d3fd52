// Stand-in for the outside framework: the host's view of an open document.
package com.tf.common.api;

import java.io.IOException;
import java.util.Properties;

/**
 * An open document as the host program sees it.
 */
public interface IDocument {

    void close(int closeType) throws IOException;

    void save(int saveMode) throws IOException;

    void saveAs(String fileName, int option) throws IOException;

    void print() throws IOException;

    boolean isEditable();

    boolean isProtected();

    boolean isModified();

    void setViewMode(int mode);

    /** Runs the command registered under the given action key. */
    void performAction(String key);

    void activate();

    void deactivate();

    void refresh();

    void setToolBarVisible(boolean show);

    Properties getProperties();

    void setProperties(Properties properties);

    ISelection getSelection();

    ISelection getCurrentSelection();
}

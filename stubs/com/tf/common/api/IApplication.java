// Stand-in for the outside framework: the host's view of an application window.
package com.tf.common.api;

import java.awt.Window;
import java.io.File;
import java.util.Properties;

/**
 * An application (one document window) as the host program sees it.
 */
public interface IApplication {

    /** @return the document shown, as the host API sees it */
    IDocument getDocument();

    /** Opens a file given by name or URI. */
    IDocument open(String fileUri);

    IDocument open(File file);

    /** @return the full path of the shown file, or {@code null} */
    String getFilePath();

    /** @return the kind of application (3: presentations) */
    int getType();

    Window getWindow();

    boolean canOpen();

    boolean isEditor();

    Properties getProperties();

    void setProperties(Properties properties);
}

// Stand-in for the outside framework: who uses the program.
package com.tf.common.manager;

/**
 * Facts about the program's user, used for new documents' properties.
 */
public final class ApplicationManager {

    private static final ApplicationManager instance = new ApplicationManager();

    private ApplicationManager() {
    }

    public static ApplicationManager getInstance() {
        return instance;
    }

    /** @return the name of the user, from the system's account name */
    public String getUserName() {
        return System.getProperty("user.name", "");
    }

    /** @return the user's company (none is known here) */
    public String getCompanyName() {
        return "";
    }
}

// Stand-in for the outside framework: the Help menu of an application window (an About item).
package com.tf.common.help;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import com.tf.common.control.TFMenu;

/**
 * Builds the Help menu of an application window. This stand-in has no help pages: the menu
 * holds an About item that names the program and the Java runtime.
 */
public class HelpMenuBuilder {

    private final TFMenu menu = new TFMenu("Help");

    /**
     * @param appType the kind of application (3: presentations)
     * @param hintListener listens to the mouse on the menu items, e.g. to show their hints
     */
    public HelpMenuBuilder(int appType, MouseListener hintListener) {
        String program = appType == 3 ? "Presentation Viewer" : "Office Viewer";
        menu.setMnemonic(KeyEvent.VK_H);
        Action about = new AbstractAction("About " + program) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                JOptionPane.showMessageDialog((Component) e.getSource(), program + "\n\nJava "
                        + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")",
                        "About " + program, JOptionPane.INFORMATION_MESSAGE);
            }
        };
        about.putValue(Action.MNEMONIC_KEY, KeyEvent.VK_A);
        about.putValue(Action.LONG_DESCRIPTION, "Shows the program's name and version");
        JMenuItem item = menu.add(about);
        item.addMouseListener(hintListener);
        menu.addMouseListener(hintListener);
    }

    /** @return the Help menu */
    public TFMenu getMenu() {
        return menu;
    }
}

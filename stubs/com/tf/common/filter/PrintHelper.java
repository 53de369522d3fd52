// Stand-in for the outside framework: runs a print job on a print service, with the print dialog if wanted.
package com.tf.common.filter;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Runs print jobs through the Java print service.
 */
public final class PrintHelper {

    private PrintHelper() {
    }

    /**
     * Prints pages.
     *
     * @param pages the pages
     * @param attributes the job's attributes (copies, media ...); the print dialog updates them
     * @param flavor the form the pages are handed over in
     * @param service the printer
     * @param parent the component the print dialog is shown over
     * @param showDialog whether the user first chooses printer and settings in the print dialog;
     *        when the user cancels it, nothing is printed
     * @throws PrintException when the job fails
     */
    public static void print(PrintHook pages, PrintRequestAttributeSet attributes, DocFlavor flavor,
            PrintService service, Component parent, boolean showDialog) throws PrintException {
        PrintService printer = service;
        if (showDialog) {
            Point origin = parent.isShowing() ? parent.getLocationOnScreen() : new Point(100, 100);
            printer = ServiceUI.printDialog(GraphicsEnvironment.getLocalGraphicsEnvironment()
                    .getDefaultScreenDevice().getDefaultConfiguration(), origin.x + 50, origin.y + 50,
                    PrintServiceLookup.lookupPrintServices(flavor, attributes), service, flavor, attributes);
            if (printer == null) {
                return;
            }
        }
        printer.createPrintJob().print(new SimpleDoc(pages, flavor, null), attributes);
    }

    /** @return the framework's message under the key (see {@link FilterResources}) */
    public static String getString(String key) {
        return FilterResources.getString(key);
    }
}

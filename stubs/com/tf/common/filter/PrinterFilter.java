// Stand-in for the outside framework: the printers of the system, by name.
package com.tf.common.filter;

import java.util.Vector;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * The printers of the system, by name, as the Java print service finds them.
 */
public final class PrinterFilter {

    private PrinterFilter() {
    }

    /** @return the default printer's name, else the first printer's, or {@code null} when there is none */
    public static String getDefaultPrinter() {
        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
        if (service != null) {
            return service.getName();
        }
        Vector<String> printers = getPrinters();
        return printers.isEmpty() ? null : printers.get(0);
    }

    /** @return the names of all printers */
    public static Vector<String> getPrinters() {
        Vector<String> names = new Vector<>();
        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
            names.add(service.getName());
        }
        return names;
    }
}

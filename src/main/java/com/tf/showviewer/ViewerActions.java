/*
 * Static user-interface actions for a slide show window, each acting on the IShowApplication it is
 * given. Opening a document either reuses the first window whose document controller reports
 * itself reusable or launches a new editor or viewer. Printing picks a route from what the machine
 * offers: Java print services, cloud print, or a printer-filter fallback. Every route ends in one
 * of three helpers that queue a PrintTask on the application's task service and then call
 * XFUtil.touch on the document's path. The remaining methods move the slide selection, switch view
 * and side-pane modes, and cycle or maximize windows; the class keeps no state of its own.
 */
package com.tf.showviewer;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.dlg.PrintRangeDialog;
import com.tf.common.filter.FilterResources;
import com.tf.common.filter.PrinterFilter;
import com.tf.common.kong.Kong;
import com.tf.common.manager.ConfigHelper;
import com.tf.io.XFUtil;
import com.tf.showviewer.action.file.PrintTask;
import com.tf.showviewer.action.file.ShowBookFactory;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.sorter.SlideSorter;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.ui.ViewSwitchPanel;
import com.tf.showviewer.ui.dlg.PrintDialog;
import com.tf.showviewer.ui.dlg.SaveAsImageDialog;
import com.tf.showviewer.ui.dlg.ZoomDialog;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JOptionPane;

public class ViewerActions {
	
	/**
	 * Scans the managed applications in order and takes the first whose controller is reusable.
	 * With none, a new process is launched through ConfigHelper with the plain concatenation dir +
	 * name. Otherwise the document is opened in that reusable window.
	 */
	public static void openDocument(IShowApplication app, String dir, String name) {
		IShowApplication pc = null;
		for (int i = 0; i < ShowApplicationManager.getInstance().getApplicationCount(); i++) {
			final IShowApplication targetApp = ShowApplicationManager.getInstance().getApplicationAt(i);
			if (targetApp.getDocumentController().isReusable()) {
				pc = targetApp;
				break;
			}
		}
		
		// Open in new window
		if(pc == null) {
			// The caller's mode picks the launch target, so a viewer-mode window opens new
			// documents in the viewer rather than the editor.
			String menuId = "SHOW_EDITOR";
			if (app.isViewerMode())
				menuId = "SHOW_VIEWER";
			
			ConfigHelper.getInstance().launch(menuId, dir + name);
		} else {
			// Do nothing if the first window already shows this document
			if (ShowApplicationManager.isRestricted()) {
				// The comparison is made against the window at index 0, which is not necessarily
				// pc, the reusable window chosen above.
				final IShowApplication targetApp = ShowApplicationManager.getInstance().getApplicationAt(0);
				String pDir = targetApp.getDocumentController().getDocument().getDirectory();
				String pName = targetApp.getDocumentController().getDocument().getFileName();
				// Paths are compared case-insensitively after joining, so "C:\Docs\" + "a.show"
				// matches "c:\docs\" + "A.SHOW".
				if ((pDir + pName).toLowerCase().equals((dir + name).toLowerCase())) {
					return;
				}
			}
			
			// Open in the reusable window
			ShowApplicationManager.bringToFront(pc);
			pc.getDocumentController().openDocument(dir, name);
		}
	}
	
	/**
	 * In remote or hosted mode, the current document must be cleared for closing before another
	 * replaces it. The replace flag is set only on that path, but it is reset to false after every
	 * open that gets that far.
	 */
	public static void openDocumentIfAllowed(IShowApplication app, String dir, String name) {
		if (ConfigHelper.isRemoteMode() || ConfigHelper.isHostedMode()) {
			// The confirmation result matters only for a modified document; an unmodified one goes
			// ahead whatever confirmClose returns.
			boolean doOpen = app.getDocumentController().confirmClose(app, 3);
			if (app.getDocumentController().isModified() && !doOpen) {
				return;
			}
			
			app.getDocumentController().setReplaceDocument(true);
		}
		
		openDocument(app, dir, name);
		app.getDocumentController().setReplaceDocument(false);
	}
	
	/**
	 * Returns false for a null or empty path or when any exception is thrown, in which case it is
	 * logged. True means only that no exception occurred: openDocument can still return early
	 * without opening anything.
	 */
	public static boolean openFromPath(IShowApplication app, String path) {
		boolean returnValue = true;
		
		try {
			if (path != null && !path.equals("")) {
				// splitPath is expected to yield the directory at index 0 and the file name at
				// index 1, as openDocumentIfAllowed takes them.
				String[] temp = ClipboardUtil.splitPath(path);
				
				openDocumentIfAllowed(app, temp[0], temp[1]);
			} else {
				return false;
			}
		} catch (Exception e) {
			returnValue = false;
			
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
		
		return returnValue;
	}
	
	/**
	 * save as image.
	 */
	public static void showSaveAsImageDialog(IShowApplication app) {
		new SaveAsImageDialog(app).setVisible(true);
	}
	
	/**
	 * Services are looked up for the pageable flavor with an empty attribute set, so any service
	 * that can print a Pageable counts. If a default service exists and at least one service was
	 * found, printing goes through cloud print or the print dialog. Otherwise the printer filter
	 * is tried, and failing that a warning is shown.
	 */
	public static void print(IShowApplication app) {
		// Create the print request attribute set
		final HashPrintRequestAttributeSet prpList = new HashPrintRequestAttributeSet();
		
		final DocFlavor.SERVICE_FORMATTED docFlavor = DocFlavor.SERVICE_FORMATTED.PAGEABLE;
		
		// Search for all compatible printing services
		final PrintService[] validServices = PrintServiceLookup.lookupPrintServices(docFlavor, prpList);
		final PrintService defPrintService = ClipboardUtil.getDefaultPrintService();
		
		/* Print dialog. */
		if (defPrintService != null && validServices.length != 0) {
			if (ClipboardUtil.usesCloudPrint()) {
				printWithFlag(app, true);
			} else {
				// With no current slide, the dialog is not shown and nothing is reported.
				if (app.getIBasePane().getEditor().getCurrentSlide() != null) {
					try {
						PrintDialog dlg = new PrintDialog(app, prpList, docFlavor, defPrintService, validServices);
						// The dialog is registered as active before setVisible, because a modal
						// dialog would not return from setVisible until it closes.
						ClipboardUtil.setActiveDialog(dlg.getDialog());
						dlg.setVisible(true);
					} catch (Exception e) {
						DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
					}
				}
			}
			
		} else {
			if (ClipboardUtil.usesPrinterFilter()) {
				
				String defaultPrinter = PrinterFilter.getDefaultPrinter();
				Vector printers = PrinterFilter.getPrinters();
				
				// Both a default printer and a non-empty printer list are required; either one
				// missing gives the same service error.
				if (defaultPrinter == null || printers.size() == 0) {
					String errMsg = FilterResources.getString("IDS_DLG_PRINT_SERVICE_ERROR");
					ClipboardUtil.showMessage((Component) app, ClipboardUtil.getDialogTitle(), errMsg, JOptionPane.WARNING_MESSAGE, -1);
					return;
				}
				if (app.getIBasePane().getEditor().getCurrentSlide() != null) {
					int slideNumber = app.getIBasePane().getEditor().getCurrentSlide().getSlideNumber();
					int total = app.getShowDocument().getSlideCount();
					// Total and maximum page are both the slide count. For example, on slide 2 of
					// 5 the dialog receives 2, 5 and 5.
					int maxPage = app.getShowDocument().getSlideCount();
					
					PrintRangeDialog dlg = null;
					// A dialog owner that is not a Frame is replaced by a null owner, because
					// PrintRangeDialog.showDialog is called here with a Frame.
					Window owner = ((Kong) app).getKongWindow().getDialogOwner();
					if (owner instanceof Frame) {
						dlg = PrintRangeDialog.showDialog((Frame) owner, defaultPrinter, printers, app.getShowDocument().getPageSetup().getPaperSize(),
								slideNumber, total, maxPage);
					} else {
						dlg = PrintRangeDialog.showDialog((Frame) null, defaultPrinter, printers, app.getShowDocument().getPageSetup().getPaperSize(),
								slideNumber, total, maxPage);
					}
					// A cancelled dialog returns without printing.
					if (!dlg.isApproved())
						return;
					try {
						// A NumberFormatException thrown while the task is built from the chosen
						// options is shown as a print-range warning instead of escaping.
						printWithMap(app, dlg.getPrintOptions());
					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(owner,
								ShowResourceManager.getDialogString("IDS_DLG_PRINT_RANGE_ERROR"),
								ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE"),
								JOptionPane.WARNING_MESSAGE);
					}
				}
				
			} else {
				// Reached when neither a Java print service nor the printer filter is available.
				String errMsg = FilterResources.getString("IDS_DLG_PRINT_SERVICE_ERROR");
				ClipboardUtil.showMessage((Component) app, ClipboardUtil.getDialogTitle(), errMsg, JOptionPane.WARNING_MESSAGE, -1);
			}
		}
	}
	
	/**
	 * Print the presentation using the default settings.
	 */
	public static void printDefault(IShowApplication app) {
		// Determine the default print service
		PrintService defService = PrintServiceLookup.lookupDefaultPrintService();
		
		// Unlike print, this checks the JDK default service rather than ClipboardUtil's, and it
		// shows no dialog on any path except the error warnings.
		if (defService != null) {
			if (ClipboardUtil.usesCloudPrint()) {
				printWithFlag(app, false);
			} else {
				// set the page format
				PrintRequestAttributeSet prpList = new HashPrintRequestAttributeSet();
				// The paper size is fixed to A4 here instead of being taken from the document's
				// page setup.
				prpList.add(MediaSizeName.ISO_A4);
				// print all slides
				int[] range = new int[app.getShowDocument().getSlideCount()];
				// Zero-based indices of every slide; three slides give {0, 1, 2}. An empty
				// document gives an empty range.
				for (int i = 0; i < range.length; i++) {
					range[i] = i;
				}
				// Prints one collated copy of the slides with no PrintSettings and no printer
				// info.
				printWithTask(app, ShowBookFactory.BookContents.SLIDES, defService, prpList, range, true, null, 1, true,
						false);
			}
		} else {
			if (ClipboardUtil.usesPrinterFilter()) {
				String defaultPrinter = PrinterFilter.getDefaultPrinter();
				Vector printers = PrinterFilter.getPrinters();
				
				if (defaultPrinter == null || printers.size() == 0) {
					String errMsg = FilterResources.getString("IDS_DLG_PRINT_SERVICE_ERROR");
					ClipboardUtil.showMessage((Component) app, ClipboardUtil.getDialogTitle(), errMsg, JOptionPane.WARNING_MESSAGE, -1);
					return;
				}
				// The filter's default options are built for the default printer and the slide
				// count plus one; five slides pass 6.
				printWithMap(app, PrintRangeDialog.createDefaultOptions(PrinterFilter.getDefaultPrinter(),
						app.getShowDocument().getSlideCount() + 1));
				
			} else {
				String errMsg = FilterResources.getString("IDS_DLG_PRINT_SERVICE_ERROR");
				ClipboardUtil.showMessage((Component) app, ClipboardUtil.getDialogTitle(), errMsg, JOptionPane.WARNING_MESSAGE, -1);
			}
		}
	}
	
	/**
	 * The task service runs the task. The document file is touched once it is handed over.
	 */
	public static void printWithTask(IShowApplication app, ShowBookFactory.BookContents bookContents, PrintService service,
			PrintRequestAttributeSet prpList, int[] range, boolean isCreateUD, PrintSettings printSetting, int copies,
			boolean collate, boolean printer_info) {
		// The task is queued and the document path touched; the touch runs as soon as addTask
		// returns.
		PrintTask task = PrintTask.create(app, service, prpList, printSetting, range, copies, collate, bookContents, printer_info);
		app.getTaskService().addTask(task);
		
		String dir = app.getShowDocument().getDirectory();
		String name = app.getShowDocument().getFileName();
		XFUtil.touch(dir + name);
	}
	
	public static void printWithMap(IShowApplication app, HashMap map) {
		// The options map comes either from the print-range dialog or from
		// PrintRangeDialog.createDefaultOptions.
		PrintTask task = PrintTask.create(app, map);
		app.getTaskService().addTask(task);
		
		String dir = app.getShowDocument().getDirectory();
		String name = app.getShowDocument().getFileName();
		XFUtil.touch(dir + name);
	}
	
	public static void printWithFlag(IShowApplication app, boolean flag) {
		// print passes true and printDefault passes false when cloud print is in use; the flag is
		// handed to PrintTask.create unchanged.
		PrintTask task = PrintTask.create(app, flag);
		app.getTaskService().addTask(task);
		
		String dir = app.getShowDocument().getDirectory();
		String name = app.getShowDocument().getFileName();
		XFUtil.touch(dir + name);
	}
	
	/**
	 * Switch to the normal view.
	 */
	public static void selectNormalView(IShowApplication app) {
		// Writes the same view-mode value that showNormalView and showOutlineView restore.
		app.getIBasePane().setViewMode(0);
	}
	
	/**
	 * show the zoom dialog.
	 */
	public static void showZoomDialog(IShowApplication app) {
		new ZoomDialog(app).setVisible(true);
	}
	
	/**
	 * starts the slide show from beginning.
	 */
	public static void startSlideShow(IShowApplication app) {
		playSlideShow(app, false);
	}
	
	/**
	 * Play the slide show if the document has slides.
	 * 
	 * @param fromCurrentSlide -
	 *            true to start at the current slide, false to start from the
	 *            beginning of the slide list.
	 */
	public static void playSlideShow(IShowApplication app, boolean fromCurrentSlide) {
		// An empty document does nothing and logs nothing.
		final boolean hasSlides = (app.getShowDocument().getSlideCount() > 0);
		if (hasSlides) {
			// Open the XSHOW window
			DebugLog.info(DebugCategory.SHOW, "Play slide show with XShow player.");
			startSlideShowAt(app, fromCurrentSlide);
		}
	}
	
	/**
	 * start slide show engine.
	 * 
	 * @param fromCurrentSlide
	 */
	private static void startSlideShowAt(IShowApplication app, boolean fromCurrentSlide) {
		ShowDocument doc = app.getShowDocument();
		
		if (fromCurrentSlide) {
			// The start index is the current slide's position in the document. If that slide is
			// not found, indexOf is expected to give -1, which is passed to the agent unchanged.
			int index = doc.indexOf(app.getIBasePane().getEditor().getCurrentSlide());
			app.getSlideShowAgent().start(index);
		} else {
			app.getSlideShowAgent().start();
		}
	}
	
	/**
	 * Go to previous page in the slide set.
	 */
	public static void goPreviousPage(IShowApplication app) {
		// With no selected slide, current stays 0, so nothing moves. A selected slide missing from
		// the page list gives -1 and also fails the check. For pages [A, B, C] with C selected,
		// the index is 2 and B is selected.
		int count = 0;
		int current = count;
		
		Slide selectedSlide = app.getIBasePane().getDocument();
		Slide nextSlide = null;
		if (selectedSlide != null) {
			current = app.getIBasePane().getPages().indexOf(selectedSlide);
		}
		
		// Go to the previous slide if not the first slide.
		if (current > count) {
			nextSlide = (Slide) app.getIBasePane().getPages().get(current - 1);
			
			if (nextSlide != null) {
				app.getIBasePane().getEventHandler().setSelection(nextSlide);
			}
		}
	}
	
	/**
	 * Go to next page in the slide set.
	 */
	public static void goNextPage(IShowApplication app) {
		// With no selected slide, current stays 0, so the second page is selected when there are
		// at least two. A selected slide missing from the list gives -1, so the first page is
		// selected. On the last page nothing happens.
		int count = 0;
		int current = count;
		
		Slide selectedSlide = app.getIBasePane().getDocument();
		Slide nextSlide = null;
		if (selectedSlide != null) {
			current = app.getIBasePane().getPages().indexOf(selectedSlide);
		}
		
		// Go to the next slide if not already the last slide.
		if (current < (app.getIBasePane().getPages().size() - 1)) {
			nextSlide = (Slide) app.getIBasePane().getPages().get(current + 1);
			
			if (nextSlide != null) {
				app.getIBasePane().getEventHandler().setSelection(nextSlide);
			}
		}
	}
	
	/**
	 * Switch to first page.
	 */
	public static void goFirstPage(IShowApplication app) {
		// Nothing happens on an empty list or when the selection is already first. A selected
		// slide missing from the list gives -1, which also selects nothing.
		ArrayList allSlide = app.getIBasePane().getPages();
		
		if (allSlide.size() == 0) {
			return;
		}
		
		if (allSlide.indexOf(app.getIBasePane().getDocument()) > 0) {
			Slide nextSlide = (Slide) allSlide.get(0);
			
			app.getIBasePane().getEventHandler().setSelection(nextSlide);
		}
	}
	
	/**
	 * Switch to last page.
	 */
	public static void goLastPage(IShowApplication app) {
		ArrayList allSlide = app.getIBasePane().getPages();
		
		if (allSlide.size() == 0) {
			return;
		}
		
		// Unlike goFirstPage, a selection missing from the list (-1) passes this check and the
		// last page is selected. With four pages and index 1 selected, index 3 is chosen.
		if (allSlide.indexOf(app.getIBasePane().getDocument()) < (allSlide.size() - 1)) {
			Slide nextSlide = (Slide) allSlide.get(allSlide.size() - 1);
			
			app.getIBasePane().getEventHandler().setSelection(nextSlide);
		}
	}
	
	public static void previousSlideOrPage(IShowApplication app) {
		// Outline and notes views move by page; a preview-mode view is cast to SlideSorter, so
		// that mode must be backed by a SlideSorter. Any other view does nothing.
		AbstractZoomView zoomView = app.getIBasePane().getCurrentView();
		
		// If outline or notes view, then go to previous page.
		if (zoomView.isOutlineMode() || zoomView.isNotesMode()) {
			goPreviousPage(app);
		}
		// If slide sorter, then go to previous slide.
		else if (zoomView.isPreviewMode()) {
			((SlideSorter) zoomView).moveSelection(0);
		}
	}
	
	public static void nextSlideOrPage(IShowApplication app) {
		// Mirrors previousSlideOrPage, passing 1 to moveSelection where that method passes 0.
		AbstractZoomView zoomView = app.getIBasePane().getCurrentView();
		
		// If outline or notes view, then go to next page.
		if (zoomView.isOutlineMode() || zoomView.isNotesMode()) {
			goNextPage(app);
		}
		// If slide sorter, then go to next slide.
		else if (zoomView.isPreviewMode()) {
			((SlideSorter) zoomView).moveSelection(1);
		}
	}
	
	public static void previousSlideRow(IShowApplication app) {
		// The sorter branch is chosen by hasSlideRows rather than isPreviewMode, but the view is
		// still cast to SlideSorter.
		AbstractZoomView zoomView = app.getIBasePane().getCurrentView();
		
		// If outline or notes view, then go to previous page.
		if (zoomView.isOutlineMode() || zoomView.isNotesMode()) {
			goPreviousPage(app);
		}
		// If the view has slide rows, then go to previous slide row.
		else if (zoomView.hasSlideRows()) {
			((SlideSorter) zoomView).moveSelection(2);
		}
	}
	
	public static void nextSlideRow(IShowApplication app) {
		// Mirrors previousSlideRow, passing 3 to moveSelection where that method passes 2.
		AbstractZoomView zoomView = app.getIBasePane().getCurrentView();
		
		// If outline or notes view, then go to next page.
		if (zoomView.isOutlineMode() || zoomView.isNotesMode()) {
			goNextPage(app);
		}
		// If the view has slide rows, then go to next slide row.
		else if (zoomView.hasSlideRows()) {
			((SlideSorter) zoomView).moveSelection(3);
		}
	}
	
	/**
	 * bring next window to front.
	 * 
	 * @param app
	 */
	public static void nextWindow(IShowApplication app) {
		// Wraps past the end: with three windows and app at index 2, index 3 becomes 0. An app
		// missing from the list gives -1 + 1 = 0, the first window.
		int index = ShowApplicationManager.getInstance().getApplications().indexOf(app) + 1;
		
		if (index > ShowApplicationManager.getInstance().getApplicationCount() - 1)
			index = 0;
		ShowApplicationManager.bringToFront(ShowApplicationManager.getInstance().getApplicationAt(index));
	}
	
	public static void previousWindow(IShowApplication app) {
		// Wraps before the start: index -1 becomes the last window. An app missing from the list
		// gives -2, which also maps to the last window.
		int index = ShowApplicationManager.getInstance().getApplications().indexOf(app) - 1;
		
		if (index < 0)
			index = ShowApplicationManager.getInstance().getApplicationCount() - 1;
		ShowApplicationManager.bringToFront(ShowApplicationManager.getInstance().getApplicationAt(index));
	}
	
	/**
	 * Maximize window.
	 * 
	 * @param app
	 */
	public static void maximizeWindow(IShowApplication app) {
		// Only a Frame owner can be maximized; any other window type is left unchanged.
		Window owner = ((Kong) app).getKongWindow().getDialogOwner();
		
		if (owner instanceof Frame) {
			((Frame) owner).setExtendedState(Frame.MAXIMIZED_BOTH);
		}
	}
	
	/**
	 * Reset view.
	 * 
	 * @param app
	 */
	public static void resetView(IShowApplication app) {
		// Only the side pane is hidden; view mode and selection are untouched.
		app.getIBasePane().setSidePaneVisible(false);
	}
	
	/**
	 * Go to normal view.
	 * 
	 * @param app
	 */
	public static void showNormalView(IShowApplication app) {
		// The mode is set only when it differs, so an unchanged view is not switched again; the
		// side pane mode is set either way.
		if (app.getIBasePane().getViewMode() != 0) {
			app.getIBasePane().setViewMode(0);
		}
		
		app.getIBasePane().setSidePaneMode(ViewSwitchPanel.SLIDES_MODE);
	}
	
	/**
	 * Go to outline view.
	 * 
	 * @param app
	 */
	public static void showOutlineView(IShowApplication app) {
		// Uses the same view mode as showNormalView and differs only in the side pane mode it
		// selects.
		if (app.getIBasePane().getViewMode() != 0) {
			app.getIBasePane().setViewMode(0);
		}
		
		app.getIBasePane().setSidePaneMode(ViewSwitchPanel.OUTLINE_MODE);
	}
	
	/**
	 * Switch to the slide sorter.
	 */
	public static void selectSlideSorter(IShowApplication app) {
		// Selects the slide sorter through view mode 1, the value opposite the mode 0 that the
		// normal-view actions use.
		app.getIBasePane().setViewMode(1);
	}
}

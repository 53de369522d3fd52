/*
 * Print task that sends the Book built by PrintTask to a print service through PrintHelper,
 * optionally showing the print dialog, with the document's display name as the job name. The media
 * size used for page layout comes from the request attributes and falls back to A4. A print
 * failure is reported in a warning dialog. After every attempt, the slide image cache is reloaded
 * around the slide shown in the current pane.
 */
package com.tf.showviewer.action.file;

import com.tf.common.control.print.PrintPageable;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.filter.PrintHelper;
import com.tf.common.filter.PrintHook;
import com.tf.common.i18n.LocaleManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.image.SlideImageCache2;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.print.ShowPrintable;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.print.Book;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class WindowsPrintTask extends PrintTask {
	/**
	 * Passed to PrintHelper.print to choose whether the print dialog is shown before printing.
	 */
	private final boolean showDialog;

	/**
	 * Constructor
	 * 
	 */
	WindowsPrintTask(IShowApplication app, ShowPrintable printable,
							PrintService printService, PrintRequestAttributeSet attrs, PrintSettings offlinePageSetting, int[] indices,
							int startPage, boolean isBW, ShowBookFactory.BookContents printContents, boolean showDialog) {
		super(app, printable, printService, attrs, offlinePageSetting, indices, startPage, isBW, printContents);
		this.showDialog = showDialog;
	}

	@Override
	protected Object doPrint(Book book) {
		// The page indices and pages inherited from PrintTask go into PrintPageable. The progress
		// handler is sized from the hook's page count.
		PrintPageable pb = new PrintPageable(book, docPgIndices, docPgs);
		final PrintHook phook = new PrintHook(pb);
		phook.setProgressHandler(new PrintProgressHandler(phook.getNumberOfPages()));
		String jobNameText = application.getShowDocument().getDisplayName();
		// The job name is added to the shared attribute set on every call.
		aset.add(new JobName(jobNameText, LocaleManager.getLocale()));
		
		try {
			PrintHelper.print(phook, aset, DocFlavor.SERVICE_FORMATTED.PAGEABLE, pservice, (Component) application, showDialog);
		} catch (Exception ex) {
			// The warning is queued with invokeLater, so the Swing dialog is shown on the event
			// dispatch thread.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					ClipboardUtil.showMessage((Component) application, ClipboardUtil.getDialogTitle(), 
							PrintHelper.getString("IDS_PRINT_PRINTEXCEPTION"),
							JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);
				}
			});
			// doPrint returns null both on failure and on success.
			return null;
		} finally {
			// Releases the cached slide images, but those around the current slide, whether printing succeeded or failed.
			SlideImageCache2.preloadAround(application.getShowDocument(), application.getShowDocument().indexOf(application.getIBasePane().getDocument()));
		}

		return null;
	}

	@Override
	protected boolean hasPrintService() {
		return pservice != null;
	}

	@Override
	protected MediaSize getMediaSize() {
		// Falls back to A4 when there is no attribute set, it holds no media or reading it throws.
		MediaSizeName mediaSizeName = MediaSizeName.ISO_A4;
		
		if (aset != null && aset.get(Media.class) != null) {
			try {
				// A Media value that is not a MediaSizeName, such as a MediaTray, throws a
				// ClassCastException here. It is logged, and A4 remains.
				mediaSizeName = (MediaSizeName) aset.get(Media.class);
			} catch (Exception e) {
				DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
			}
		}
		
		return MediaSize.getMediaSizeForName(mediaSizeName);
	}
}

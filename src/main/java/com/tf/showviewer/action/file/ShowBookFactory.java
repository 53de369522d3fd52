/*
 * Builds java.awt.print.Book objects that print a show document as slides, handouts, notes pages
 * or outline text. Each builder collects pages for the requested slide indices and derives one
 * PageFormat from the media size, the view's resolution and the page-setup orientation. It also
 * sets the view's zoom factor before appending pages. Handouts group slides several to a page and
 * zoom so each slide fits its cell. The outline builder lays out a separate outline view and cuts
 * it into page-high bands. The slide, handout and notes builders return null when no requested
 * slide exists.
 */
package com.tf.showviewer.action.file;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.PaperSize;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.documentview.outline.OutlineView;
import com.tf.showviewer.print.HandoutPrintable;
import com.tf.showviewer.print.NotesPrintable;
import com.tf.showviewer.print.OutlinePrintable;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.print.SlidePrintable;
import com.tf.showviewer.text.OutlineTextPane;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.outlineview.OutlineDocument;
import com.tf.showviewer.text.view.TextShapeView;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.OutlineUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

/**
 * 출력을 위한 관련 페이지 설정을 하는 Factory 클래스.
 * 
 */
public class ShowBookFactory {
	/** 페이지 여백 */
	private static final int PAGE_MARGIN = 20;

	/** 인쇄 모드 */
	public static enum BookContents {
		/** 슬라이드 모드 */
		SLIDES,
		/** 핸드아웃 모드 */
		HANDOUTS,
		/** 노트 모드 */
		NOTESPAGES,
		/** 전체보기서식 모드 */
		OUTLINEVIEW
	}

	/**
	 * 기본 용지 크기(A4)로 프린트 오브젝트를 만든다.
	 * 
	 * @param slideView
	 *            출력할 슬라이드를 가진 뷰
	 * @param indices
	 *            슬라이드의 인덱스
	 * @return print object
	 */
	static Book createSlideBookDefault(ShowDocumentView slideView, int[] indices) {
		// Uses A4 and always passes true for the black-and-white flag.
		return createSlideBook(slideView, indices, getDefaultMediaSize(), true);
	}

	/**
	 * 프린트 오브젝트를 만든다.
	 * 
	 * @param slideView
	 *            출력할 슬라이드를 가진 뷰
	 * @param indices
	 *            슬라이드의 인덱스
	 * @param mediaSize
	 *            미디어 사이즈
	 * @return print object
	 */
	static Book createSlideBook(ShowDocumentView slideView, int[] indices, MediaSize mediaSize, boolean isBW) {
		// Stays null when no requested slide exists, so callers receive null rather than an empty
		// Book.
		Book book = null;
		List slides = collectSlides(slideView, indices, isBW);

		if (!slides.isEmpty()) {
			PageFormat pageFormat = createPageFormat(slideView, mediaSize, BookContents.SLIDES);
			// Slides are printed at zoom 100; the page format is built first and does not depend
			// on zoom.
			slideView.setZoomFactor(100);
			book = new Book();
			for (Iterator it = slides.iterator(); it.hasNext();) {
				book.append((SlidePrintable) it.next(), pageFormat);
			}
		}

		return book;
	}

	/**
	 * 프린트 오브젝트를 만든다.
	 * 
	 * @param slideView
	 *            출력할 슬라이드를 가진 뷰
	 * @param indices
	 *            슬라이드의 인덱스
	 * @param handoutSetting
	 *            핸드아웃 세팅
	 * @param mediaSize
	 *            미디어 사이즈
	 * @return print object
	 */
	static Book createHandoutBook(ShowDocumentView slideView, int[] indices, PrintSettings handoutSetting,
			MediaSize mediaSize) {
		Book book = null;
		List slides = collectSlides(slideView, indices, true);

		if (!slides.isEmpty()) {
			PageFormat pageFormat = createPageFormat(slideView, mediaSize, BookContents.HANDOUTS);
			// calcZoomFactor measures at zoom 100 and returns the zoom at which one slide fits a
			// handout cell; that zoom is left on the view.
			slideView.setZoomFactor(calcZoomFactor(slideView, pageFormat, handoutSetting));
			int slidesPerHorzPage = handoutSetting.getInt(PrintSettings.SLIDES_PER_ROW);
			int slidesPerPage = handoutSetting.getInt(PrintSettings.SLIDES_PER_PAGE);
			int availSlideCount = slides.size();
			book = new Book();

			// Each page takes up to slidesPerPage slides. For example, 7 slides at 3 per page give
			// ranges [0,3), [3,6) and [6,7), and the last page still uses the 3-cell layout.
			for (int slideIndex = 0; slideIndex < availSlideCount; slideIndex += slidesPerPage) {
				List slideRange = slides.subList(slideIndex, slideIndex
						+ Math.min(slidesPerPage, availSlideCount - slideIndex));
				HandoutPrintable page = new HandoutPrintable(slideRange, slidesPerPage, slidesPerHorzPage);
				book.append(page, pageFormat);
			}
		}

		return book;
	}

	/**
	 * 슬라이드 처리
	 */
	private static List collectSlides(ShowDocumentView slideView, int[] indices, boolean isBW) {
		// Keeps the order and any duplicates of indices, and skips indices whose slide is null.
		// The list is empty when there is no document or it has no slides.
		List collectedSlides = new ArrayList(indices.length);
		ShowDocument doc = slideView.getShowDocument();

		if (doc != null && doc.getSlideCount() > 0) {
			SlidePrintable pSlide;
			Slide slide;

			for (int selectSlideIndex : indices) {
				slide = doc.getSlide(selectSlideIndex);
				if (slide != null) {
					pSlide = new SlidePrintable(slide, slideView, isBW);
					collectedSlides.add(pSlide);
				}
			}
		}

		return collectedSlides;
	}

	/**
	 * 프린트 오브젝트를 만든다.
	 * 
	 * @param slideView
	 *            출력할 슬라이드를 가진 뷰
	 * @param indices
	 *            슬라이드의 인덱스
	 * @param mediaSize
	 *            미디어 사이즈
	 * @return print object
	 */
	static Book createNotesBook(ShowDocumentView slideView, int[] indices, MediaSize mediaSize) {
		Book book = null;
		// Same collection rule as collectSlides, but it builds NotesPrintable pages, which take no
		// black-and-white flag.
		List slides = new ArrayList(indices.length);
		ShowDocument doc = slideView.getShowDocument();

		if (doc != null && doc.getSlideCount() > 0) {
			NotesPrintable pSlide;
			Slide slide;

			for (int selectSlideIndex : indices) {
				slide = doc.getSlide(selectSlideIndex);

				if (slide != null) {
					pSlide = new NotesPrintable(slide, slideView);
					slides.add(pSlide);
				}
			}
		}

		if (!slides.isEmpty()) {
			PageFormat pageFormat = createPageFormat(slideView, mediaSize, BookContents.NOTESPAGES);
			slideView.setZoomFactor(100);
			book = new Book();
			for (Iterator it = slides.iterator(); it.hasNext();) {
				book.append((NotesPrintable) it.next(), pageFormat);
			}
		}

		return book;
	}

	/**
	 * 전체보기서식 프린트
	 */
	static Book createOutlineBook(ShowDocumentView view, int[] indices, MediaSize mediaSize) {
        // The outline is laid out in a separate OutlineView that shares the given view's
        // controller; the given view must be an AbstractZoomView.
        OutlineView cloneView = new OutlineView(null, ((AbstractZoomView) view).getController());

        cloneView.initShowDocument();
        OutlineTextPane rootView = cloneView.getTextView();
        // initShowDocument loads every slide; the outline starts empty, so only the chosen ones print.
        ((OutlineDocument) rootView.getTextModel()).loadSlides(new ArrayList());
        ShowDocument document = view.getShowDocument();

        if ((document != null) && (document.getSlideCount() > 0)) {
            int previousIndex = -1;
            int caretOffset = 0;
            int currentIndex;

            for (int selectSlideIndex : indices) {
                currentIndex = selectSlideIndex;

                if (document.getSlide(currentIndex) == null) {
                    continue;
                }

                // The first chosen slide goes at offset 0, and each later one goes at the end
                // offset of the previously inserted slide. For example, indices {2,5} put slide 5
                // right after slide 2's text.
                if (previousIndex != -1)
                    caretOffset = OutlineUtils.getLastEndOffset(rootView.getTextModel(), previousIndex);

                rootView.insertSlide(currentIndex, caretOffset);
                previousIndex = currentIndex;
            }
        }

        // The page is measured at zoom 100, whatever zoom an earlier print (handouts) left.
        view.setZoomFactor(100);
        Dimension size = ClipboardUtil.getPageSize(view.getShowDocument());
        // The text area is the page size less 2160 logical units in each dimension, converted to
        // device units.
        Dimension zoomedSize = view.logToDev(new Dimension(size.width - 2160, size.height - 2160));

        rootView.setSize(zoomedSize.width, zoomedSize.height);

        TextShapeView rv = rootView.getTextUI().getRootView(rootView);

        // The first layout at the full page height yields the content's span on axis 1. The pane
        // is then shrunk to that height and laid out again, giving bottomHeight, the total height
        // to print.
        rv.layout(zoomedSize.width, zoomedSize.height);

        float minHeight = rv.getSpan(1);

        rootView.setSize(zoomedSize.width, (int) minHeight);

        rv.layout(zoomedSize.width, minHeight);

        float bottomHeight = rv.getSpan(1);

		PageFormat outlinePageFormat = createPageFormat(view, mediaSize, BookContents.OUTLINEVIEW);

		// Bands are zoomedSize.height tall, starting at the top of the content.
		int startHeight = 0;
		int endHeight = zoomedSize.height;

		Book bookOutline = new Book();
		OutlinePrintable oPrint = null;

		while (startHeight < bottomHeight) {
			// The band edges are mapped to text offsets and back to character rectangles, so each
			// page boundary snaps to the top of a line.
			int startOffset = rootView.viewToModel(new Point(0, startHeight));
			int endOffset = rootView.viewToModel(new Point(0, endHeight));

			Rectangle startShape = null;
			Rectangle endShape = null;

			try {
				Shape tempRec = rootView.modelToView(startOffset);

				if (tempRec != null) {
					startShape = tempRec.getBounds();
				}

				tempRec = rootView.modelToView(endOffset);

				if (tempRec != null) {
					endShape = tempRec.getBounds();
				}
			} catch (TextException e) {
				DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
			}

			oPrint = new OutlinePrintable(view, rootView, startShape.y, endShape.y);
			bookOutline.append(oPrint, outlinePageFormat);

			// The check uses the unsnapped end, so the last band is the first whose nominal end
			// reaches bottomHeight.
			if (endHeight >= bottomHeight) {
				break;
			}

			// The next band starts at the top of the line the previous band ended on. For example,
			// with a height of 1000, if that line starts at 980, the next band covers 980 to 1980.
			startHeight = endShape.y;
			endHeight = startHeight + zoomedSize.height;
		}

		return bookOutline;
	}

	private static PageFormat createPageFormat(ShowDocumentView slideView, MediaSize mediaSize,
			BookContents printContents) {
		PageFormat pf = new PageFormat();
		// set paper
		pf.setPaper(createPaper(slideView, mediaSize));
		// set orientation
		ShowDocument doc = slideView.getShowDocument();
		PaperSize ps = doc.getPageSetup();
		pf.setOrientation(getOrientation(ps, printContents));

		return pf;
	}

	private static Paper createPaper(ShowDocumentView slideView, MediaSize mediaSize) {
		int resolution = slideView.getResolution();
		float unitsPerInch = 25400;
		// The units value 25400 makes getSize return inches. Multiplying by the resolution gives
		// the page in dots; for example, A4 (about 8.27 × 11.69 inches) at 72 gives about 595 ×
		// 842.
		float[] sizes = mediaSize.getSize((int) unitsPerInch);
		float pageWidth = sizes[0] * resolution;
		float pageHeight = sizes[1] * resolution;
		double imageableX = PAGE_MARGIN;
		double imageableY = PAGE_MARGIN;
		// The margin is taken from every side, so 595 × 842 leaves an imageable area of 555 × 802
		// starting at (20, 20).
		double imageableWidth = pageWidth - PAGE_MARGIN * 2;
		double imageableHeight = pageHeight - PAGE_MARGIN * 2;
		Paper paper = new Paper();

		paper.setSize(pageWidth, pageHeight);
		paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);

		return paper;
	}

	private static MediaSize getDefaultMediaSize() {
		return MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
	}

	/**
	 * Only SLIDES follows the slide orientation; handouts, notes pages and outline follow the
	 * notes orientation.
	 */
	private static int getOrientation(PaperSize ps, BookContents printContents) {
		boolean portrait = false;
		switch (printContents) {
		case SLIDES:
			portrait = ps.isPortrait();
			break;
		case HANDOUTS:
			portrait = ps.isNotesPortrait();
			break;
		case NOTESPAGES:
			portrait = ps.isNotesPortrait();
			break;
		case OUTLINEVIEW:
			portrait = ps.isNotesPortrait();
			break;
		}

		return portrait ? PageFormat.PORTRAIT : PageFormat.LANDSCAPE;
	}

	private static int calcZoomFactor(ShowDocumentView slideView, PageFormat pageFormat, PrintSettings handoutOption) {
		// The slide size below is converted to device units, so zoom is reset to 100 for the
		// measurement to be independent of earlier zooms.
		slideView.setZoomFactor(100);

		int[] slidesPerPageSize = HandoutPrintable.getLayout(pageFormat, handoutOption.getInt(PrintSettings.SLIDES_PER_PAGE));
		int slidesPerPageWidth = slidesPerPageSize[0];
		int slidesPerPageHeight = slidesPerPageSize[1];
		int pageWidth = (int) pageFormat.getImageableWidth();
		int pageHeight = (int) pageFormat.getImageableHeight();
		Dimension pageSize = new Dimension(0, 0);

		// Index 0 of the layout divides the width and index 1 the height. For example, a 555 × 802
		// area in a 2 × 3 layout gives 277 × 267 cells, which become 237 × 227 after removing the
		// margins.
		pageSize.width = pageWidth / slidesPerPageWidth;
		pageSize.height = pageHeight / slidesPerPageHeight;

		ShowDocument doc = slideView.getShowDocument();
		PaperSize ps = doc.getPageSetup();
		Dimension slideSize = ps.getPaperSize();

		slideSize = slideView.logToDev(slideSize);

		pageSize.width = pageSize.width - PAGE_MARGIN * 2;
		pageSize.height = pageSize.height - PAGE_MARGIN * 2;

		// calc zoom factor
		return ClipboardUtil.calcZoomFactor(slideSize, pageSize, 0);
	}
}

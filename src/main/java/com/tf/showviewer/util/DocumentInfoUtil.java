package com.tf.showviewer.util;

import com.tf.common.dlg.DocumentPropertiesData;
import com.tf.common.manager.ApplicationManager;
import com.tf.drawing.ShapeTextSource;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.ole.property.PropertyTimeConverter;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.PaperSize;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextRange;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

public class DocumentInfoUtil {

	/**
	 * It updates the properties to store the document data. 
	 * If the modification flag is true, it changes the last modified information && edit revision time.
	 * Because it also simply updates the statistics information. 
	 * @param pDoc
	 * @param pIsModified
	 */
	public static void updateDocumentProperties(ShowDocument pDoc, boolean pIsModified) {
		DocumentProperties docProps = pDoc.getDocumentProperties();
		Object[] statistics = collectStatistics(pDoc);
		if (docProps != null) {
			if (pIsModified) {
				long time = System.currentTimeMillis();
				docProps.setLastSavedTime(new Date(time));
				docProps.setLastAuthor(ApplicationManager.getInstance().getUserName());

				Integer compareRadivion = docProps.getRevisionNumber();
				if (compareRadivion == null) {
					compareRadivion = 0;
				}
				docProps.setRevisionNumber(compareRadivion + 1);
				BigInteger totalTime = docProps.getTotalEditTime();
				if (totalTime == null) {
					totalTime = toFileTime(windowsEpochDate());
				}
				BigInteger bi = totalTime.add(BigInteger.valueOf((pDoc.getEditingMillis() / (1000 * 60))));
				if (bi.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) >= 0) {
					bi = BigInteger.ZERO;
				}
				docProps.setTotalEditTime(bi);

				pDoc.markSaved();
			}

			docProps.setWordCount((Integer) statistics[2]);
			docProps.setSlideCount((Integer) statistics[0]);
			docProps.setParagraphCount((Integer) statistics[1]);
			docProps.setCharacterCount((Integer) statistics[3]);
			docProps.setHiddenSlideCount((Integer) statistics[4]);
			docProps.setNotesCount((Integer) statistics[5]);
			docProps.setPresentationFormat((String) statistics[6]);
		}
	}

	/**
	 * It changes the property by user. 
	 * @param pDocProps
	 * @param pData
	 */
	public static void applyDialogProperties(DocumentProperties pDocProps, DocumentPropertiesData pData) {
		if (pData == null) {
			return;
		}
		if (pDocProps != null) {
			pDocProps.setTitle(pData.getTitle());
			pDocProps.setSubject(pData.getSubject());
			pDocProps.setAuthor(pData.getAuthor());
			pDocProps.setKeywords(pData.getKeywords());
			pDocProps.setComments(pData.getComments());
			pDocProps.setManager(pData.getManager());
			pDocProps.setCompany(pData.getCompany());
			pDocProps.setCategory(pData.getCategory());
		}
	}

	/**
	 * It set the information to user. 
	 * @param pDoc
	 * @param pData
	 */
	public static void fillDialogProperties(ShowDocument pDoc, DocumentPropertiesData pData) {
		if (pData == null) {
			return;
		}
		updateDocumentProperties(pDoc, false);
		DocumentProperties docProps = pDoc.getDocumentProperties();
		pData.setFileName(pDoc.getFileName());

		if (docProps != null) {
			pData.setTitle(docProps.getTitle());
			pData.setSubject(docProps.getSubject());
			pData.setAuthor(docProps.getAuthor());
			pData.setKeywords(docProps.getKeywords());
			pData.setComments(docProps.getComments());
			pData.setCreatedTime(docProps.getCreatedTime());
			pData.setLastSavedTime(docProps.getLastSavedTime());
			pData.setModifiedTime(new Date(pDoc.getModifiedMillis()));
			pData.setLastPrintedTime(docProps.getLastPrintedTime());
			pData.setLastAuthor(docProps.getLastAuthor());
			Integer compareRadivion = docProps.getRevisionNumber();
			if (compareRadivion == null) {
				compareRadivion = 0;
			}
			pData.setRevisionNumber(compareRadivion.intValue());
			BigInteger totalTime = docProps.getTotalEditTime();
			if (totalTime == null) {
				totalTime = BigInteger.ZERO;
			}

			// shift by the FILETIME epoch offset so the editing duration converts to minutes
			pData.setTotalEditTime(totalTime.add(toFileTime(new Date(pDoc.getEditingMillis() - 11644473600000L))));
			pData.setManager(docProps.getManager());
			pData.setCompany(docProps.getCompany());
			pData.setCategory(docProps.getCategory());

			Object[] data = new Object[7];
			data[0] = docProps.getSlideCount();
			data[1] = docProps.getParagraphCount();
			if (docProps != null) {
				data[2] = docProps.getWordCount();
			} else {
				data[2] = new Integer(0);
			}
			data[3] = docProps.getCharacterCount();
			data[4] = docProps.getHiddenSlideCount();
			data[5] = docProps.getNotesCount();
			data[6] = docProps.getPresentationFormat();
			pData.setStatistics(data);
		}
	}

	public static void setLastSavedTime(DocumentProperties docProps) {
		if (docProps != null) {
			long time = System.currentTimeMillis();
			docProps.setLastSavedTime(new Date(time));
		}
	}

	/**
	 * Creates the default property for creation.
	 * @return the default DocumentProperties
	 */
	public static DocumentProperties createDefaultProperties() {
		DocumentProperties props = new DocumentProperties();
		ApplicationManager appMan = ApplicationManager.getInstance();
		props.setAuthor(appMan.getUserName());
		props.setCreatedTime(new Date(System.currentTimeMillis()));
		props.setTotalEditTime(toFileTime(windowsEpochDate()));
		props.setTitle(ShowResourceManager.getString("IDS_ETC_SLIDE1"));
		props.setCompany(appMan.getCompanyName());
		return props;
	}

	private static Date windowsEpochDate() {
		return new Date(-11644473600000L);
	}

	/**
	 * Computes the statistics of this show. 
	 * @param pDoc
	 * @return an array of the slide, paragraph, word, character, hidden slide and notes counts,
	 *         followed by the paper name.
	 */
	private static Object[] collectStatistics(ShowDocument pDoc) {
		ArrayList slides = pDoc.getSlides();
		int paragraphCount = 0;
		int wordCount = 0;
		int charCount = 0;
		int slideNumber = pDoc.getSlideCount();
		int hiddenSlideNumber = 0;
		int notesNumber = 0;
		String name = "";
		int paperType = pDoc.getPageSetup().getPaperType();
		if (paperType >= 0 && paperType < PaperSize.PAPER_NAMES.length) {
			name = PaperSize.PAPER_NAMES[paperType];
		}
		for (Iterator iterator = slides.iterator(); iterator.hasNext();) {
			Slide slide = (Slide) iterator.next();
			if (slide.isVisible() == false) {
				hiddenSlideNumber++;
			}
			ShapeGroup shape = slide.getShapeList();
			if (shape != null) {
				Iterator shapes = shape.getShapeIterator();

				while (shapes.hasNext()) {
					Shape2 shape2 = (Shape2) shapes.next();
					ShapeTextSource textBox = shape2.getClientTextbox();
					if (textBox != null) {
						DrawingModelTextbox textbox = (DrawingModelTextbox) textBox;
						StyledTextDocument textModel = textbox.getStyledDocument();
						if (textModel.getLength() == 0) {
							continue;
						}

						//단락수
						TextRange root = textModel.getDefaultRootElement();
						for (int i = 0; i < root.getElementCount(); i++) {
							TextRange range = root.getElement(i);
							int len = range.getEndOffset() - range.getStartOffset();
							//단어수, 단락수
							try {
								String str = textModel.getText(range.getStartOffset(), len).trim();
								if (!"".equals(str)) {
									paragraphCount++;
									wordCount += new StringTokenizer(str, " \u000b\t\n\r").countTokens();
									charCount += str.length();
								}
							} catch (TextException e) {
							}
						}
					}
				}
			}
		}

		return new Object[] { 
				new Integer(slideNumber), new Integer(paragraphCount), new Integer(wordCount), new Integer(charCount),
				new Integer(hiddenSlideNumber), new Integer(notesNumber), name };
	}

	/**
	 * Converts a date to FILETIME minutes.
	 * @param date
	 * @return
	 */
	public static final BigInteger toFileTime(Date date) {
		BigInteger bi = null;
		if (date != null) {
			bi = toMinutes(PropertyTimeConverter.toFileTime(date));
		}

		return bi;
	}

	/**
	 * Get minute
	 * @param number
	 * @return
	 */
	private static final BigInteger toMinutes(long number) {
		BigInteger bi = null;
		BigInteger realDate = toUnsignedBigInteger(number);
		if (realDate != null) {
			bi = realDate.divide(BigInteger.valueOf(600000000));
		}
		return bi;
	}

	/**
	 * Converts the long to an unsigned BigInteger.
	 * @param number
	 * @return
	 */
	private static final BigInteger toUnsignedBigInteger(long number) {
		BigInteger bi = null;
		bi = BigInteger.valueOf(number & 0x7FFFFFFFFFFFFFFFL);

		// if bit 63 is set, 2^63 is added
		if ((number & 0x8000000000000000L) != 0)
			bi = bi.add(BigInteger.valueOf(Long.MAX_VALUE)).add(BigInteger.valueOf(1));
		return bi;
	}

}

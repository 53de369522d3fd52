/*
 * Holds the relationship-type URIs and content types of a presentation package as public static
 * fields, which stay null until the static initializer calls initialize. That method builds every
 * value in sequence inside a single try block and sets initialized only after the last one
 * succeeds. A failure in any constructor is logged at debug level and not rethrown, so the failing
 * field and every field after it stay null. Handlers compare relationship types and content types
 * against these fields, so they depend on this initialization having finished.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.openxml.exceptions.OpenXmlException;
import com.tf.common.openxml.types.ST_ContentType;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Relationship type and content type constants.
 */
public abstract class PackageConstants {

  // document

  /**
   * Uri of office document.
   */
  public static URI officeDocumentUri = null;

  /**
   * Uri of thumbnail.
   */
  public static URI thumbnailUri = null;
  /**
   * Relationship type URIs are compared with CT_Relationship.getType(); HyperlinkHelper uses
   * slideUri and hyperlinkUri to choose how a link target is resolved.
   */
  public static URI presentationUri = null;
  public static URI presPropsUri = null;
  public static URI slideUri = null;
  public static URI slideMasterUri = null;
  public static URI tableStylesUri = null;
  public static URI themeUri = null;
  public static URI viewPropsUri = null;

  /**
   * The relationship type that points from a slide to its layout part.
   */
  public static URI slideLayoutUri = null;

  /**
   * The relationship type of image parts referenced from slides.
   */
  public static URI imageUri = null;

  public static URI themeOverrideUri = null;

  /**
   * The external link relationship type; for it, HyperlinkHelper uses the relationship target as
   * the link URI without change.
   */
  public static URI hyperlinkUri = null;
  public static URI audioUri = null;
  public static URI videoUri = null;
  /**
   * Unlike the other URIs, tableUri is a DrawingML namespace and not a relationship type.
   */
  public static URI tableUri = null;
  public static URI notesSlideUri = null;
  /**
   * This is the only URI built from a vendor extension namespace rather than the openxmlformats
   * one.
   */
  public static URI shapeXmlUri = null;

  /**
   * These three are the main-part content types of the presentation, slideshow and template
   * variants of the package.
   */
  public static ST_ContentType presentationContentType = null;
  public static ST_ContentType slideshowContentType = null;
  public static ST_ContentType templateContentType = null;
  public static ST_ContentType extendedPropertiesContentType = null;
  public static ST_ContentType themeContentType = null;

  // theme manager
  public static ST_ContentType themeManagerContentType = null;

  public static ST_ContentType corePropertiesContentType = null;
  /**
   * Never assigned; stays null.
   */
  public static ST_ContentType customPropertiesContentType = null;
  public static ST_ContentType presPropsContentType = null;
  public static ST_ContentType slideContentType = null;
  public static ST_ContentType slideLayoutContentType = null;
  public static ST_ContentType slideMasterContentType = null;
  public static ST_ContentType tableStylesContentType = null;
  public static ST_ContentType viewPropsContentType = null;
  public static ST_ContentType placeholderContentType = null;
  /**
   * These image content types are each built from a plain MIME type string.
   */
  public static ST_ContentType gifContentType = null;
  public static ST_ContentType jpegContentType = null;
  public static ST_ContentType wmfContentType = null;
  public static ST_ContentType bmpContentType = null;
  public static ST_ContentType pngContentType = null;
  public static ST_ContentType emfContentType = null;
  public static ST_ContentType pictContentType = null;
  public static ST_ContentType tiffContentType = null;
  /**
   * The content type for WAV audio parts.
   */
  public static ST_ContentType wavContentType = null;
  public static ST_ContentType themeOverrideContentType = null;
  public static ST_ContentType notesSlideContentType = null;

  /**
   * This is set to true only at the end of a fully successful initialize run.
   */
  private static boolean initialized;

  static {
    // This runs once when the class loads, so the fields are filled before any other code can read
    // them.
    initialize();
    initialized = false;
  }

  /**
   * The method is synchronized and guarded by initialized, so it returns at once after a run that
   * completed.
   */
  private static synchronized void initialize() {
    if (initialized)
      return;


    // All assignments share one try block, so an exception stops every assignment after it.
    try {
      // The URI constructor throws URISyntaxException if its string is malformed.
      thumbnailUri = new URI(
          "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail"); //$NON-NLS-1$
      officeDocumentUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"); //$NON-NLS-1$
      presentationUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presentation"); //$NON-NLS-1$
      presPropsUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps"); //$NON-NLS-1$
      slideUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide"); //$NON-NLS-1$
      slideMasterUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster"); //$NON-NLS-1$
      tableStylesUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles"); //$NON-NLS-1$
      themeUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme"); //$NON-NLS-1$
      viewPropsUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps"); //$NON-NLS-1$
      slideLayoutUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout"); //$NON-NLS-1$
      imageUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"); //$NON-NLS-1$
      themeOverrideUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride"); //$NON-NLS-1$
      hyperlinkUri = new URI(
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink"); //$NON-NLS-1$
      audioUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio"); //$NON-NLS-1$
      videoUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video"); //$NON-NLS-1$
      tableUri = new URI("http://schemas.openxmlformats.org/drawingml/2006/table"); //$NON-NLS-1$
      notesSlideUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide"); //$NON-NLS-1$

      // placeholder - shapeXML extension
      shapeXmlUri = new URI(
          "http://schemas.microsoft.com/office/2006/relationships/shapeXml"); //$NON-NLS-1$

      // ST_ContentType construction can throw OpenXmlException, which is why there is a second
      // catch.
      presentationContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"); //$NON-NLS-1$
      slideshowContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml"); //$NON-NLS-1$
      templateContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml"); //$NON-NLS-1$
      extendedPropertiesContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.extended-properties+xml"); //$NON-NLS-1$
      themeContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.theme+xml"); //$NON-NLS-1$

      // theme manager
      themeManagerContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.themeManager+xml"); //$NON-NLS-1$

      corePropertiesContentType = new ST_ContentType(
          "application/vnd.openxmlformats-package.core-properties+xml"); //$NON-NLS-1$
      presPropsContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml"); //$NON-NLS-1$
      slideContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.slide+xml"); //$NON-NLS-1$
      slideLayoutContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml"); //$NON-NLS-1$
      slideMasterContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml"); //$NON-NLS-1$
      tableStylesContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml"); //$NON-NLS-1$
      viewPropsContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml"); //$NON-NLS-1$
      placeholderContentType = new ST_ContentType(
          "application/vnd.ms-office.DrsShape+xml"); //$NON-NLS-1$
      gifContentType = new ST_ContentType("image/gif");
      jpegContentType = new ST_ContentType("image/jpeg");
      wmfContentType = new ST_ContentType("image/wmf");
      bmpContentType = new ST_ContentType("image/bmp");
      pngContentType = new ST_ContentType("image/png");
      emfContentType = new ST_ContentType("image/emf");
      pictContentType = new ST_ContentType("image/pict");
      tiffContentType = new ST_ContentType("image/tiff");
      wavContentType = new ST_ContentType("audio/wav");
      themeOverrideContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.themeOverride+xml"); //$NON-NLS-1$
      notesSlideContentType = new ST_ContentType(
          "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml"); //$NON-NLS-1$
      // This is reached only after every field has been built, so a partly failed run leaves the
      // flag false.
      initialized = true;
    } catch (URISyntaxException e) {
      // Failures are only logged at debug level, and class loading still completes.
      DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
    } catch (OpenXmlException ex) {
      DebugLog.debug(DebugCategory.SHOW, ex.getMessage(), ex);
    }
  }
}

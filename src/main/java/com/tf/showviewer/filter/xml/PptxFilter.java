/*
 * Loads a presentation package in two steps. First, open() opens the zip through openPackage and
 * rejects it when [Content_Types].xml gives the office document part a type other than
 * presentation, slideshow or template. Then loadDocument() parses the zip with a
 * PresentationParser, fills DocumentProperties and closes the zip. loadDocument uses the zipFile
 * field set by open and sets it back to null afterwards, so open has to run again before each
 * further load. Packages lacking the rels or content types entries, or any node the lookups need,
 * are still accepted.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.custom.CustomIOException;
import com.tf.showviewer.common.image.ImageLoader;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.BaseFilter;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.exception.InvalidFileException;
import com.tf.showviewer.filter.exception.SecurityFilterException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Implementation of the Pptx Filter.
 * 
 */
public class PptxFilter extends BaseFilter {

    /**
     * zipFile
     */
    private ZipFile zipFile = null;

    private PresentationParser parser;

    /**
     * Null until loadDocument completes; getDocument returns it as is.
     */
    private DocumentProperties document;

    public ShowDocument loadDocument(DocumentSource source)
                    throws FilterException {
        ImageLoader.load(source);

        // Uses the zip opened by open(); without that call, zipFile is null here.
        parser = new PresentationParser(zipFile);
        parser.setListeners(this.filterOptions);

        ShowDocument showDocument = parser.parse();

        document = new DocumentProperties();
        // Properties are read from the parser after parse and before release.
        parser.applyDocumentProperties(document);
        parser.release();

        try {
            zipFile.close();
        } catch (IOException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            // Only a CustomIOException aborts the load. Any other close failure is just logged,
            // and the parsed document is still returned.
            if (e instanceof CustomIOException) {
                throw new FilterException(e);
            }
        } finally {
            // Cleared even when closing fails, so the next load needs a new open().
            zipFile = null;
        }

        return showDocument;
    }

    /**
     * Maps SecurityException to SecurityFilterException and every other checked failure from
     * openPackage to InvalidFileException.
     */
    public void open(DocumentSource source)
                    throws FilterException {
        try {
            this.zipFile = openPackage(source);
        } catch (SecurityException e) {
            throw new SecurityFilterException();
        } catch (IOException e) {
            throw new InvalidFileException();
        } catch (XPathExpressionException e) {
            throw new InvalidFileException();
        } catch (ParserConfigurationException e) {
            throw new InvalidFileException();
        } catch (SAXException e) {
            throw new InvalidFileException();
        } catch (URISyntaxException e) {
            throw new InvalidFileException();
        }

        // openPackage returns null only when the content type check rejects the main part.
        if (this.zipFile == null) {
            throw new InvalidFileException();
        }
    }

    public DocumentProperties getDocument() {
        return document;
    }

    /**
     * Open the zip file and check the content type of its office document part.
     * Returns null if that part is not a presentation.
     */
    private static final ZipFile openPackage(DocumentSource source)
                    throws IOException, SecurityException, ParserConfigurationException,
                    SAXException, XPathExpressionException, URISyntaxException {
        ZipFile file = XFUtil.openZipFile(source);

        // prepare parsing
        ZipEntry entry = file.getEntry("_rels/.rels");
        // Falls back to a backslash-separated entry name when the forward-slash entry is absent.
        if (entry == null) {
            entry = file.getEntry("_rels\\.rels");
        }

        ZipEntry entry2 = file.getEntry("[Content_Types].xml");

        // If we can't find rels entry or content types it cannot be a package, return raw
        // file
        if (entry == null || entry2 == null) { // raw
            return file;
        }

        InputStream in = file.getInputStream(entry);

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, the unprefixed element names in the XPath expressions below
        // match elements by their names as written.
        factory.setNamespaceAware(false);
        try {
            // Rejects DOCTYPE declarations where the parser supports this feature; otherwise only
            // entity reference expansion is turned off.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            factory.setExpandEntityReferences(false);
        }

        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(in);

        XPath xpath = XPathFactory.newInstance().newXPath();

        // find the office document part
        Node officeDocumentNode = (Node) xpath.evaluate("//Relationship[@Type='"
                        + PackageConstants.officeDocumentUri.toString() + "']", document,
                        XPathConstants.NODE);
        if (officeDocumentNode != null) {
            Node officeDocumentAtt =
                            officeDocumentNode.getAttributes().getNamedItem("Target");
            if (officeDocumentAtt != null) {
                // Resolves Target against the rels location. For example Target
                // "ppt/presentation.xml" gives "/_rels/../ppt/presentation.xml", which normalizes
                // to "/ppt/presentation.xml", the absolute form compared with PartName.
                URI officeDocumentUri =
                                new URI("/_rels/.rels").resolve("../"
                                                + officeDocumentAtt.getNodeValue());

                // The same builder, with the same DOCTYPE settings, parses [Content_Types].xml.
                document = builder.parse(file.getInputStream(entry2));

                // the part name comes from the file, so it is passed as a variable
                final String partName = officeDocumentUri.toString();
                xpath.setXPathVariableResolver(new XPathVariableResolver() {
                    @Override
                    public Object resolveVariable(QName variableName) {
                        // Any variable other than $partName resolves to null.
                        return "partName".equals(variableName.getLocalPart()) ? partName : null;
                    }
                });

                Node element = (Node) xpath.evaluate(
                                "//Override[@PartName=$partName]", document, XPathConstants.NODE);
                if (element != null) {
                    Node att = element.getAttributes().getNamedItem("ContentType");
                    if (att != null) {
                        // Only an Override whose ContentType is outside the three accepted types
                        // leads to null. The comparison is exact and case-sensitive.
                        if (isPresentationContentType(att.getNodeValue())) {
                            return file;
                        }
                        return null;
                    }
                }
            }
        }

        // Reached when the relationship, its Target, the Override or its ContentType is missing,
        // so the file is accepted without a type check.
        return file;
    }

    /**
     * A helper method to test the supported PrML mime-type including pptx, potx and ppsx
     * in the [Content_Types].xml.
     * 
     * @param mimetype - The content type described in "[Content_Types].xml".
     * @return true if it is a part of the PrML package.
     */
    private static boolean isPresentationContentType(String mimetype) {
        boolean result = false;

        if (mimetype.equals(PackageConstants.presentationContentType.toString())
                        || mimetype.equals(PackageConstants.slideshowContentType.toString())
                        || mimetype.equals(PackageConstants.templateContentType
                                        .toString())) {
            result = true;
        }

        return result;
    }
}

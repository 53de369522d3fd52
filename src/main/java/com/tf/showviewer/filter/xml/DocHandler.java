package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.ST_ContentType;
import com.tf.showviewer.doc.ShowDocument;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reaches the parts that the part being read relates to, by relationship type: resolves their
 * names and parses them into the document.
 */
public class DocHandler {

    private final FilterContext context;

    /** Part names resolved by relationship type. */
    private final Map<URI, URI> partUris = new HashMap<URI, URI>();

    /** Relationship types whose parts are not to be parsed, per part. */
    private final Map<URI, Set<URI>> unused = new HashMap<URI, Set<URI>>();

    DocHandler(FilterContext context) {
        this.context = context;
    }

    public ShowDocument getDocument() {
        return context.getShowDocument();
    }

    /**
     * Resolves and keeps the name of the part the current part relates to with the given type.
     */
    public void resolvePart(URI type, ST_ContentType contentType) {
        URI uri = context.getParser().resolveRelationshipUriByType(type, contentType);
        if (uri != null) {
            partUris.put(type, uri);
        }
    }

    /**
     * @return the part name resolved for the type, or null
     */
    public URI getPartUri(URI type, ST_ContentType contentType) {
        return partUris.get(type);
    }

    /**
     * Parses the part the current part relates to with the given type, if there is one.
     */
    public void parsePart(URI type, ST_ContentType contentType) {
        context.getParser().parseRelationshipByType(type, contentType);
    }

    /**
     * Parses now the part the current part relates to with the given type, unless that type was
     * marked unused for the current part.
     */
    public void markUsed(URI type, ST_ContentType contentType) {
        Set<URI> types = unused.get(currentPart());
        if (types == null || !types.contains(type)) {
            parsePart(type, contentType);
        }
    }

    /**
     * Keeps the part of the given type from being parsed for the current part.
     */
    public void markUnused(URI type, ST_ContentType contentType) {
        URI part = currentPart();
        Set<URI> types = unused.get(part);
        if (types == null) {
            types = new HashSet<URI>();
            unused.put(part, types);
        }
        types.add(type);
    }

    /**
     * Sets the load state of the document: 1 while themes are read, 2 while masters and slides
     * are finished.
     */
    public void setParseLevel(int level) {
        getDocument().setLoadState(level);
    }

    private URI currentPart() {
        return (URI) context.getParser().getUriStack().peek();
    }
}

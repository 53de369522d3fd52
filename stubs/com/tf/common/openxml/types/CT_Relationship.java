// Stand-in for the outside framework: one relationship from a package part (or the package) to a target.
package com.tf.common.openxml.types;

import java.net.URI;

import com.tf.common.openxml.exceptions.OpenXmlException;

/**
 * A relationship from a part, or from the package itself, to a target: another part, or an
 * external resource such as a web page.
 */
public class CT_Relationship {

    private final String id;
    private final URI type;
    private final URI target;
    private final boolean external;

    /**
     * @param id the relationship's id, unique among the relationships of its source
     * @param type the kind of relationship
     * @param target the target, relative to the source part for an internal target
     * @param external whether the target lies outside the package
     */
    public CT_Relationship(String id, URI type, URI target, boolean external) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.external = external;
    }

    public String getId() {
        return id;
    }

    public URI getType() {
        return type;
    }

    /** @return the target as written: for an internal target relative to the source part */
    public URI getTarget() {
        return target;
    }

    public boolean isExternal() {
        return external;
    }

    /**
     * Resolves the name of the target part.
     *
     * @param relationships the relationships this one belongs to (they know the source part)
     * @return the target part's name, relative to the package root (no leading '/'), e.g.
     *         {@code ppt/slides/slide1.xml}
     * @throws OpenXmlException when the target lies outside the package
     */
    public URI toPartName(CT_Relationships relationships) throws OpenXmlException {
        if (external) {
            throw new OpenXmlException("Relationship " + id + " has an external target: " + target);
        }
        String path = URI.create(relationships.getSourcePartName()).resolve(target).getRawPath();
        return URI.create(path.startsWith("/") ? path.substring(1) : path);
    }
}

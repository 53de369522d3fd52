// Stand-in for the outside framework: the relationships of a package part or of the package (a .rels part).
package com.tf.common.openxml.types;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The relationships of one source: a part, or the package itself.
 */
public class CT_Relationships {

    private final String sourcePartName;
    private final List<CT_Relationship> relationships = new ArrayList<>();

    /**
     * @param sourcePartName the source part's name with a leading '/', or "/" for the package
     */
    public CT_Relationships(String sourcePartName) {
        this.sourcePartName = sourcePartName;
    }

    /** @return the source part's name with a leading '/', or "/" for the package */
    public String getSourcePartName() {
        return sourcePartName;
    }

    public void add(CT_Relationship relationship) {
        relationships.add(relationship);
    }

    /**
     * @param type a kind of relationship
     * @return the relationships of that kind in document order, or {@code null} when there is none
     */
    public CT_Relationship[] getByType(URI type) {
        List<CT_Relationship> found = new ArrayList<>();
        for (CT_Relationship relationship : relationships) {
            if (relationship.getType().equals(type)) {
                found.add(relationship);
            }
        }
        return found.isEmpty() ? null : found.toArray(new CT_Relationship[0]);
    }

    /**
     * @param id a relationship id, such as {@code rId2}
     * @return the relationship with that id, or {@code null}
     */
    public CT_Relationship getByID(String id) {
        for (CT_Relationship relationship : relationships) {
            if (relationship.getId().equals(id)) {
                return relationship;
            }
        }
        return null;
    }
}

// Stand-in for the outside drawing library: the key of one shape property or change type.
package com.tf.drawing;

/**
 * Names a property of a shape (or a kind of change) by group and name. Two keys with the same
 * group and name are equal. The flag tells whether the value belongs to the saved model (false
 * for pure change notices).
 */
public class PropertyKey {
    private final String group;
    private final String name;

    public PropertyKey(String group, String name, boolean persistent) {
        this.group = group;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PropertyKey && ((PropertyKey) obj).group.equals(group)
                && ((PropertyKey) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return group.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return group + "." + name;
    }
}

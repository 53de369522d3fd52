// Stand-in for the outside drawing library: an effect container (a:effectDag, a:cont).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A container of effects, in document order. Nested containers are items too.
 */
public class EffectContainer implements Iterable<EffectItem> {
    private final List<EffectItem> items = new ArrayList<>();

    public void add(Object effect) {
        items.add(new EffectItem(effect));
    }

    @Override
    public Iterator<EffectItem> iterator() {
        return items.iterator();
    }
}

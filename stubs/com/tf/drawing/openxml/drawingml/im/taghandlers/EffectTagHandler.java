// Stand-in for the outside drawing library: reads effects (a:effectLst, a:effectDag).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectContainer;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectList;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ShadowEffect;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;

/**
 * Reads a:effectLst into an {@link EffectList} (its outer shadow) or a:effectDag into an
 * {@link EffectContainer} (its shadows and nested containers, a:cont). Other effects are not
 * used by the viewer and are skipped.
 */
public class EffectTagHandler extends TagHandler {
    private final Object model;
    /** The containers open in an effectDag, innermost first. */
    private final Deque<EffectContainer> containers = new ArrayDeque<>();

    /**
     * @param list true for a:effectLst, false for a:effectDag
     */
    public EffectTagHandler(ElementHolder holder, boolean list) {
        super(holder);
        this.model = list ? new EffectList() : new EffectContainer();
    }

    @Override
    public Object getModel() {
        return model;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        if (model instanceof EffectList) {
            if ("outerShdw".equals(localName)) {
                ShadowEffect shadow = new ShadowEffect();
                ((EffectList) model).setOuterShadow(shadow);
                return new ColorTagHandler(holder, shadow.getColor());
            }
        } else if ("cont".equals(localName)) {
            return this;
        } else if ("outerShdw".equals(localName) || "innerShdw".equals(localName) || "prstShdw".equals(localName)) {
            ShadowEffect shadow = new ShadowEffect();
            containers.peek().add(shadow);
            return new ColorTagHandler(holder, shadow.getColor());
        }
        return null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        if (containers.isEmpty() && model instanceof EffectContainer) {
            containers.push((EffectContainer) model);
        } else if ("cont".equals(localName)) {
            EffectContainer container = new EffectContainer();
            containers.peek().add(container);
            containers.push(container);
        }
    }

    @Override
    public void endElement(String localName) {
        containers.poll();
    }
}

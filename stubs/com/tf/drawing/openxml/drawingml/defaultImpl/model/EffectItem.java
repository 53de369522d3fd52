// Stand-in for the outside drawing library: one effect of an effect container (a:effectDag child, a:effect choice).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * One effect: its value is an {@link EffectContainer}, an {@link EffectList}, a {@link ShadowEffect} or another
 * effect model.
 */
public class EffectItem extends ValueHolder<Object> {
    public EffectItem(Object effect) {
        super(effect);
    }
}

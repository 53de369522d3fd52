/*
 * Holds an effect list for a style in the inherited TableElement attribute store under the
 * effectLst key. setEffectList and getEffectList share that key, so the getter returns null until
 * the setter has run.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectList;
import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;

public class EffectStyle extends TableElement {
    @ElementInfo(value = "com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingMLEGEffectProperties")
    private static final String EFFECT_DAG = "effectDag";
    @ElementInfo(value = "com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingMLEGEffectProperties")
    private static final String EFFECT_LST = "effectLst";

    public EffectStyle(String name) {
        super(name);
    }

    public void setEffectList(EffectList effectList) {
        setAttribute(EFFECT_LST, effectList);
    }

    public EffectList getEffectList() {
        // The cast throws ClassCastException if anything other than an EffectList is stored under
        // effectLst.
        Object attr = getAttribute(EFFECT_LST);
        if (attr != null) {
            return (EffectList) attr;
        }
        return null;
    }
}

package com.tf.showviewer.doc.drawingmodel;

/**
 * The placeholder a shape stands for: its kind (1 title, 2 body, 7 centred title, 8 subtitle,
 * ...; 0 none), its order (the placeholder index), its size level and its index in the layout.
 */
public class ShapeModel {

    private int kind;
    private int order = -1;
    private int level = -1;
    private int index = -1;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

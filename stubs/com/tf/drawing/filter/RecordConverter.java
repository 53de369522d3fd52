// Stand-in for the outside drawing library: turns binary drawing records into shapes.
package com.tf.drawing.filter;

import java.awt.Rectangle;

import com.tf.drawing.BasicShape;
import com.tf.drawing.BoundsHolder;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.RectHolder;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.ExtraOptRecord;
import com.tf.drawing.filter.record.GroupBoundsRecord;
import com.tf.drawing.filter.record.OptRecord;
import com.tf.drawing.filter.record.ShapeRecord;

/**
 * Builds shapes from shape containers (0xF004) and group containers (0xF003). Coordinates are
 * converted from master units (576 per inch) to model units (1440 per inch). Client records are
 * left to subclasses (applyClientData).
 */
public class RecordConverter {
    public static final int SHAPE_CONTAINER = 0xF004;
    public static final int GROUP_CONTAINER = 0xF003;

    /** A shape from a shape container, or null for a container without a shape record. */
    public Shape2 toShape(ContainerRecord shapeRecord) {
        if (shapeRecord.findChild(0xF00A) == null) {
            return null;
        }
        Shape2 shape = new BasicShape();
        applyRecords(shapeRecord, shape);
        return shape;
    }

    /** A group shape from a group container: its first child describes the group itself. */
    public Shape2 toPicture(ContainerRecord groupRecord) {
        ShapeGroup group = new ShapeGroup();
        DrawingRecord[] children = groupRecord.getChildren();
        for (int i = 0; i < children.length; i++) {
            Shape2 child = null;
            if (i == 0 && children[i] instanceof ContainerRecord) {
                applyRecords((ContainerRecord) children[i], group);
            } else if (children[i].getRecordType() == SHAPE_CONTAINER) {
                child = toShape((ContainerRecord) children[i]);
            } else if (children[i].getRecordType() == GROUP_CONTAINER) {
                child = toPicture((ContainerRecord) children[i]);
            }
            if (child != null) {
                child.setContainer(group);
                group.add(child);
            }
        }
        return group;
    }

    private void applyRecords(ContainerRecord container, Shape2 shape) {
        for (DrawingRecord record : container.getChildren()) {
            if (record instanceof ShapeRecord) {
                applyShapeRecord((ShapeRecord) record, shape);
            } else if (record instanceof ExtraOptRecord) {
                applyExtraOptRecord((ExtraOptRecord) record, shape);
            } else if (record instanceof OptRecord) {
                applyOptRecord((OptRecord) record, shape);
            } else if (record instanceof AnchorRecord) {
                applyAnchor((AnchorRecord) record, shape);
            } else if (record instanceof GroupBoundsRecord && shape instanceof ShapeGroup) {
                ((ShapeGroup) shape).setChildBounds(toModel(((GroupBoundsRecord) record).getBounds()));
            } else if (record.getRecordType() == 0xF011) {
                applyClientData(record, shape);
            }
        }
    }

    public void applyShapeRecord(ShapeRecord record, Shape2 shape) {
        shape.setShapeType(record.getShapeType());
        shape.setShapeId(record.getShapeId());
        shape.setFlipH((record.getFlags() & ShapeRecord.FLAG_FLIP_H) != 0);
        shape.setFlipV((record.getFlags() & ShapeRecord.FLAG_FLIP_V) != 0);
    }

    public void applyOptRecord(OptRecord record, Shape2 shape) {
        Object rotation = record.getProperty(4);
        if (rotation instanceof Integer) {
            shape.setRotation(((Integer) rotation).intValue() / 65536.0);
        }
        Object picture = record.getProperty(260);
        if (picture instanceof Integer) {
            shape.getBlipFormat().setImageId(((Integer) picture).intValue());
        }
        if (record.getProperty(385) != null || record.getProperty(447) != null) {
            FillFormat fill = new FillFormat();
            if (record.getProperty(385) instanceof Integer) {
                fill.setForeColor(new DrawingColor(bgrToRgb(((Integer) record.getProperty(385)).intValue())));
            }
            if (record.getProperty(386) instanceof Integer) {
                fill.setOpacity(((Integer) record.getProperty(386)).intValue() / 65536.0);
            }
            if (record.getProperty(447) instanceof Integer) {
                fill.setFilled((((Integer) record.getProperty(447)).intValue() & 0x10) != 0);
            }
            shape.setFillFormat(fill);
        }
        if (record.getProperty(448) != null || record.getProperty(511) != null || record.getProperty(459) != null) {
            LineFormat line = new LineFormat();
            if (record.getProperty(448) instanceof Integer) {
                line.setColor(new DrawingColor(bgrToRgb(((Integer) record.getProperty(448)).intValue())));
            }
            if (record.getProperty(459) instanceof Integer) {
                line.setWidth(((Integer) record.getProperty(459)).intValue() / 12700.0);
            }
            if (record.getProperty(461) instanceof Integer) {
                line.setCompoundType(((Integer) record.getProperty(461)).intValue());
            }
            if (record.getProperty(462) instanceof Integer) {
                line.setDashStyle(((Integer) record.getProperty(462)).intValue());
            }
            if (record.getProperty(511) instanceof Integer) {
                line.setVisible((((Integer) record.getProperty(511)).intValue() & 0x08) != 0);
            }
            shape.setLineFormat(line);
        }
    }

    public void applyExtraOptRecord(ExtraOptRecord record, Shape2 shape) {
        applyOptRecord(record, shape);
    }

    public void applyAnchor(AnchorRecord record, Shape2 shape) {
        shape.setBounds(new RectHolder(toModel(record.getBounds())));
    }

    /** Applies a client record (client data or client text box); the base knows none. */
    public void applyClientData(DrawingRecord record, Shape2 shape) {
    }

    /** The bounds of a group's child space, in model units. */
    public BoundsHolder readBounds(GroupBoundsRecord record, Shape2 shape) {
        return new RectHolder(toModel(record.getBounds()));
    }

    /** A rectangle from master units (576 per inch) to model units (1440 per inch). */
    protected Rectangle toModel(Rectangle r) {
        return new Rectangle((int) Math.round(r.x * 2.5), (int) Math.round(r.y * 2.5),
                (int) Math.round(r.width * 2.5), (int) Math.round(r.height * 2.5));
    }

    /** Option colours are stored as 0x00BBGGRR. */
    private static int bgrToRgb(int bgr) {
        return ((bgr & 0xFF) << 16) | (bgr & 0xFF00) | ((bgr >> 16) & 0xFF);
    }
}

package com.tf.showviewer.doc.beltran;

/**
 * Table Cell 3-D Scene and Shape Properties
 * 
 * @hidden
 */
public class TableCell3D extends TableElement {

    /**
     * Specifies the bevel that is to be applied to the text of the drawing.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.CTBevel")
    private static final String BEVEL = "bevel";

    /**
     * Specifies the settings for a light rig to use for this 3-D scene.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.CTLightRig")
    private static final String LIGHT_RIG = "lightRig";

    /**
     * Specifies a preset material that is to be applied to the corresponding shape.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STPresetMaterialType")
    private static final String PRESET_MATERIAL = "prstMaterial";

    /**
     * This class has no accessors of its own. Its bevel, light rig and material entries are
     * reached through the generic attribute and child methods of TableElement.
     */
    public TableCell3D(String name) {
        super(name);
    }

}

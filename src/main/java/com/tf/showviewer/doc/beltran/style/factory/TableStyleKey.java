package com.tf.showviewer.doc.beltran.style.factory;

/**
 * Keys of the built-in table styles, each with the style id that documents use for it and the
 * class that builds it. The Theme group is the gallery's document group: a style without grid,
 * Themed Style 1 in six accents, a style with a plain grid, and Themed Style 2 in six accents.
 */
public enum TableStyleKey {
    Theme_1("2D5ABB26-0587-4C30-8999-92F81FD0307C", TableStyleCategory.Theme, null),
    Theme_2("3C2FFA5D-87B4-456A-9821-1D502468CF0F", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent1"),
    Theme_3("284E427A-3D55-4303-BF80-6455036E1DE7", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent2"),
    Theme_4("69C7853C-536D-4A76-A0AE-DD22124D55A5", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent3"),
    Theme_5("775DCB02-9BB8-47FD-8907-85C794F793BA", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent4"),
    Theme_6("35758FB7-9AC5-4552-8A53-C91805E547FA", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent5"),
    Theme_7("08FB837D-C827-4EFA-A057-4D05807E0F7C", TableStyleCategory.Theme, "theme.TableStyle_Theme1_Accent6"),
    Theme_8("5940675A-B579-460E-94D1-54222C63F5DA", TableStyleCategory.Theme, null),
    Theme_9("D113A9D2-9D6B-4929-AA2D-F23B5EE8CBE7", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent1"),
    Theme_10("18603FDC-E32A-4AB5-989C-0864C3EAD2B8", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent2"),
    Theme_11("306799F8-075E-4A3A-A7F6-7FBC6576F1A4", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent3"),
    Theme_12("E269D01E-BC32-4049-B463-5C60D7B0CCD2", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent4"),
    Theme_13("327F97BB-C833-4FB7-BDE5-3F7075034690", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent5"),
    Theme_14("638B1855-1B75-4FBE-930C-398BA8C253C6", TableStyleCategory.Theme, "theme.TableStyle_Theme2_Accent6"),
    Medium_9("5C22544A-7EE6-4342-B048-85BDC9FD1C3A", TableStyleCategory.Medium, "TableStyle_Medium2_Accent1");

    private final String id;
    private final TableStyleCategory category;
    private final String template;

    TableStyleKey(String id, TableStyleCategory category, String template) {
        this.id = id;
        this.category = category;
        this.template = template;
    }

    /**
     * Returns the key of a style id, with or without its braces, or null for an id that is not a
     * built-in style.
     */
    public static TableStyleKey fromId(String styleId) {
        if (styleId == null) {
            return null;
        }
        String guid = styleId.trim();
        if (guid.startsWith("{") && guid.endsWith("}")) {
            guid = guid.substring(1, guid.length() - 1);
        }
        for (TableStyleKey key : values()) {
            if (key.id.equalsIgnoreCase(guid)) {
                return key;
            }
        }
        return null;
    }

    public TableStyleCategory getCategory() {
        return category;
    }

    /**
     * Returns the class that builds the style, or null for a style without a template of its own:
     * such a style is taken from the document's own table styles, or else built by the plain
     * default style.
     */
    public String getClassName() {
        if (template == null) {
            return null;
        }
        return TableStyleLoader.TEMPLATE_PACKAGE + template;
    }

    /**
     * Styles without a template of their own are left out of the style lists.
     */
    public boolean isExcluded() {
        return template == null;
    }
}

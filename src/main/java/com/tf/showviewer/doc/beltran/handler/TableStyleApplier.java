/*
 * Applies a table's resolved style to the text of its cells, and toggles the table's header,
 * total, column and banding options. applyTableStyle gives every cell the whole-table font style
 * set, then re-styles the first and last row and column for each option that is on, and finally
 * fires one bounds change event. toggleOption flips one flag on the table's shared TableProperties
 * and re-styles only the row or column it affects; the banding toggles only flip flags.
 * applyTableStylesToShapes walks a shape list and merges the master's level style attributes into
 * the paragraphs and runs of table cells whose text type is 7 or 4.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.TextStyler;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableFillType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.CharacterAttribute;
import com.tf.showviewer.text.ChangeSource;
import com.tf.showviewer.text.FontStyleSet;
import com.tf.showviewer.text.MutableAttributeSet;
import com.tf.showviewer.text.ParagraphAttribute;
import com.tf.showviewer.text.SimpleAttributeSet;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleType;
import com.tf.showviewer.text.TextStyleUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * This class is collection of static util method.
 */
public class TableStyleApplier {
    
    /**
     * private constructor for util class.
     */
    private TableStyleApplier() {}

    /**
     * Get table style associated with this table.
     * @param belt the table
     * @return {@link DefaultTableStyle}
     */
    public static DefaultTableStyle getTableStyle(Beltran belt) {
        // The style is resolved again by the document's table style manager on every call. The
        // cast fails with a ClassCastException if the sheet's document is not a ShowDocument.
        ShowDocument showDoc = (ShowDocument) belt.getSheet().getDocument();
        return showDoc.getTableStyleManager().resolveStyle(belt);
    }
    
    /**
     * Re-apply table style.
     */
    public static void reapplyTableStyle(Beltran belt) {
        // Passing true keeps the cells' fills, borders and explicit bold, italic and foreground
        // attributes; only the logical paragraph styles are set again.
        applyTableStyle(belt, true);
    }
    
    /**
     * Apply table style.
     * 
     * @param applyModifiedFont <code>true</code> if font will be loaded from the drawing of the
     *        cell. <code>false</code> if it is initial application.
     */
    public static void applyTableStyle(Beltran belt, boolean applyModifiedFont) {
        TableProperties tblPr = belt.getTableProperties();
        
        // Only on first application: the table fill context is cleared, and each cell's fill is
        // switched to the table style fill with all four borders nulled. This lets the style
        // supply fills and borders.
        if (applyModifiedFont == false) {
            tblPr.setFillContext(null);
            
            // set cell fill to table style fill and clear cell borders.
            for (TableRow row : (Iterable<TableRow>) belt.getTableRowList()) {
                for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
                    TableCellProperties cellProp = cell.getTableCellProperties();
                    cellProp.getFillContext().setFillStyle(TableFillType.TableStyleFill);
                    
                    cellProp.setLeftBorderLineProperties(null);
                    cellProp.setTopBorderLineProperties(null);
                    cellProp.setRightBorderLineProperties(null);
                    cellProp.setBottomBorderLineProperties(null);
                }
            }
        }
        
        // The whole-table pass must run first so every cell has a base style. The row passes then
        // run before the column passes, and a column pass skips the first or last row when that
        // option is on, so corner cells keep the row style. For example, in a 3x3 table with first
        // row and first column on, the row pass styles cells (0,0) to (0,2) and the column pass
        // styles only (1,0) and (2,0).
        applyWholeTableStyle(belt, applyModifiedFont);
        
        // apply style for options.
        if (tblPr.isFirstRow()) {
            // applyForRow true makes every cell of the row, corners included, take the row style.
            applyRowStyle(belt, tblPr, CellStyleType.First_Row, true, applyModifiedFont);
        }
        if (tblPr.isLastRow()) {
            applyRowStyle(belt, tblPr, CellStyleType.Last_Row, true, applyModifiedFont);
        }
        if (tblPr.isFirstColumn()) {
            applyColumnStyle(belt, tblPr, CellStyleType.First_Colume, applyModifiedFont);
        }
        if (tblPr.isLastColumn()) {
            applyColumnStyle(belt, tblPr, CellStyleType.Last_Colume, applyModifiedFont);
        }
        
        // Fired once, after all passes, rather than once per cell.
        belt.fireTableBoundsChangeEvent();
    }
    
    /**
     * Apply whole table style for every cell.
     */
    private static void applyWholeTableStyle(Beltran belt, boolean applyModifiedFont) {
        DefaultTableStyle tblStyle = getTableStyle(belt);
        StyleContext wholeTableCtx = tblStyle.getStyleContext(CellStyleType.Whole_Table);
        // A Whole_Table context without a table model falls back to the style's default font style
        // set.
        FontStyleSet fontStyleSet = wholeTableCtx.getTableModel() != null ? wholeTableCtx.getTableModel() : tblStyle.getDefaultFontStyle();
        
        for (TableRow row : (Iterable<TableRow>) belt.getTableRowList()) {
            for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
                // Every cell of every row is styled, whatever the option flags are.
                applyCellStyle(fontStyleSet, cell, applyModifiedFont);
            }
        }
    }
    
    /**
     * set table option and update style contexts.
     * 
     * @param tableOption rendering option of table.
     */
    public static void toggleOption(Beltran belt, TableOption tableOption) {
        switch (tableOption) {
            case First_Row:
                toggleFirstRow(belt);
                break;
            case Last_Row:
                toggleLastRow(belt);
                break;
            case First_Column:
                toggleFirstColumn(belt);
                break;
            case Last_Column:
                toggleLastColumn(belt);
                break;
            case Row_Banding:
                toggleBandedRows(belt);
                break;
            case Column_Banding:
                toggleBandedColumns(belt);
                break;
            // Any other option leaves the table unchanged.
            default:
                break;
        }
    }
    
    /**
     * Flips the flag, then re-styles only the first row with applyForRow false. Passing false for
     * applyModifiedFont clears bold, italic and foreground in the affected cells.
     */
    private static void toggleFirstRow(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        
        if (tblPr.isFirstRow()) {
            tblPr.setFirstRow(false);
        } else {
            tblPr.setFirstRow(true);
        }
        
        // When the flag is now off, applyRowStyle falls back to the whole-table context. It leaves
        // the corner cells to the column styles when those options are on.
        applyRowStyle(belt, tblPr, CellStyleType.First_Row, false, false);
    }
    
    private static void toggleLastRow(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        
        if (tblPr.isLastRow()) {
            tblPr.setLastRow(false);
        } else {
            tblPr.setLastRow(true);
        }
        
        applyRowStyle(belt, tblPr, CellStyleType.Last_Row, false, false);
    }
    
    /**
     * Re-styles column 0 only. applyColumnStyle skips the header and total rows when those options
     * are on, so corner cells keep the row style.
     */
    private static void toggleFirstColumn(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        
        if (tblPr.isFirstColumn()) {
            tblPr.setFirstColumn(false);
        } else {
            tblPr.setFirstColumn(true);
        }
        
        applyColumnStyle(belt, tblPr, CellStyleType.First_Colume, false);
    }
    
    private static void toggleLastColumn(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        
        if (tblPr.isLastColumn()) {
            tblPr.setLastColumn(false);
        } else {
            tblPr.setLastColumn(true);
        }
        
        applyColumnStyle(belt, tblPr, CellStyleType.Last_Colume, false);
    }
    
    /**
     * Picks the row's own style context only when its option is on. It falls back to Whole_Table
     * when the option is off or the style has no context of that type. Any type other than
     * First_Row is treated as the last row.
     */
    private static void applyRowStyle(Beltran belt, TableProperties tblPr, 
            CellStyleType cellStyleType, boolean applyForRow, boolean applyModifiedFont) {
        DefaultTableStyle tblStyle = getTableStyle(belt);
        StyleContext ctx = null;
        
        // get style context.
        boolean rowStyled = (cellStyleType == CellStyleType.First_Row && tblPr.isFirstRow())
                || (cellStyleType == CellStyleType.Last_Row && tblPr.isLastRow());
        // rowStyled is true only for a matching type whose option is on. A Last_Row request with
        // only the first row option on still counts as unstyled.
        if (rowStyled) {
            ctx = tblStyle.getStyleContext(cellStyleType);
        }
        if (ctx == null) {
            ctx = tblStyle.getStyleContext(CellStyleType.Whole_Table);
        }
        // A null font style set from the context falls back to tblStyle.getDefaultFontStyle().
        FontStyleSet fontStyleSet = ctx.getTableModel() != null ? ctx.getTableModel() : tblStyle.getDefaultFontStyle();
        
        // get row.
        TableRow row = null;
        if (cellStyleType == CellStyleType.First_Row) {
            row = (TableRow) belt.getTableRowList().get(0);
        } else {
            TableElementList rows = belt.getTableRowList();
            // Any type other than First_Row selects the last row. In a one-row table, the first
            // and last row are the same row 0.
            row = (TableRow) rows.get(rows.size() - 1);
        }
        
        // apply style to each cell. A styled row covers its corner cells, as the column passes
        // skip styled rows; an unstyled row leaves them to the first and last column styles.
        if (applyForRow || rowStyled) {
            // A styled row, or a call from applyTableStyle, covers the full width of the row.
            applyCellsInRow(fontStyleSet, row, false, false, applyModifiedFont);
        } else {
            // The corner cells are excluded only where the matching column option is on, so the
            // column pass styles those cells.
            applyCellsInRow(fontStyleSet, row, 
                    tblPr.isFirstColumn().booleanValue(), 
                    tblPr.isLastColumn().booleanValue(), applyModifiedFont);
        }
    }
    
    /**
     * The target column is index 0 for First_Colume, and otherwise getColumnSize() - 1; for
     * example, 4 columns give index 3. The row range excludes the first row and the last row when
     * those options are on.
     */
    private static void applyColumnStyle(Beltran belt, TableProperties tblPr, 
            CellStyleType cellStyleType, boolean applyModifiedFont) {
        DefaultTableStyle tblStyle = getTableStyle(belt);
        StyleContext ctx = null;
        
        // get style context.
        if ((cellStyleType == CellStyleType.First_Colume && tblPr.isFirstColumn())
                || (cellStyleType == CellStyleType.Last_Colume && tblPr.isLastColumn())) {
            ctx = tblStyle.getStyleContext(cellStyleType);
        }
        if (ctx == null) {
            ctx = tblStyle.getStyleContext(CellStyleType.Whole_Table);
        }
        FontStyleSet fontStyleSet = ctx.getTableModel() != null ? ctx.getTableModel() : tblStyle.getDefaultFontStyle();
        
        // apply to cells
        applyCellsInColumn(fontStyleSet, belt.getTableRowList(), 
                (cellStyleType == CellStyleType.First_Colume ? 0 : belt.getColumnSize() - 1),
                tblPr.isFirstRow().booleanValue(), 
                tblPr.isLastRow().booleanValue(), applyModifiedFont);
    }
    
    /**
     * Banding only flips the flag here; no cell is re-styled by this toggle.
     */
    private static void toggleBandedRows(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        if (tblPr.isBandedRows()) {
            tblPr.setBandedRows(false);
        } else {
            tblPr.setBandedRows(true);
        }
    }
    
    private static void toggleBandedColumns(Beltran belt) {
        TableProperties tblPr = belt.getTableProperties();
        if (tblPr.isBandedColumns()) {
            tblPr.setBandedColumns(false);
        } else {
            tblPr.setBandedColumns(true);
        }
    }
    
    /**
     * Styles the cells in the half-open range [firstCellSpecial ? 1 : 0, lastCellSpecial ? n - 1 :
     * n). For example, 4 cells with both flags set style indices 1 and 2; a single cell with both
     * flags set gives the range 1 to 0, so nothing is styled.
     */
    private static void applyCellsInRow(FontStyleSet fontStyleSet, TableRow row, 
            boolean firstCellSpecial, boolean lastCellSpecial, boolean applyModifiedFont) {
        TableElementList cells = row.getTableCellList();
        int cellNum = cells.size();
        for (int i = firstCellSpecial ? 1 : 0; i < (lastCellSpecial ? cellNum - 1 : cellNum); i++) {
            applyCellStyle(fontStyleSet, (TableCell)cells.get(i), applyModifiedFont);
        }
    }

    /**
     * Uses the same half-open range over rows as applyCellsInRow; for example, 5 rows with both
     * flags set style rows 1 to 3. Each row must have a cell at the given column index.
     */
    private static void applyCellsInColumn(FontStyleSet fontStyleSet, TableElementList rows,
            int column, boolean firstCellSpecial, boolean lastCellSpecial, boolean applyModifiedFont) {
        int numOfRow = rows.size();
        int rowStartIdx = firstCellSpecial ? 1 : 0;
        int rowEndIdx = lastCellSpecial ? numOfRow - 1 : numOfRow;
        
        // apply style for each row
        for (int i = rowStartIdx; i < rowEndIdx; i++) {
            applyCellStyle(fontStyleSet, 
                    (TableCell) ((TableRow)rows.get(i)).getTableCellList().get(column),
                    applyModifiedFont);
        }
    }
    
    private static void applyCellStyle(FontStyleSet fontStyleSet, TableCell cell,
            boolean applyModifiedFont) {
        // Each cell holds its own styled text document. Only that document is changed.
        StyledTextDocument doc = cell.getTextBody().getDefaultStyledDocument();
        
        // On first application, or after a toggle, the explicit bold, italic and foreground
        // character attributes are removed so the style's values show through. A re-apply keeps
        // them.
        if (!applyModifiedFont) {
            // delete character style attributes.
            List removeKeys = new ArrayList(3);
            removeKeys.add(TextStyleConstants.BOLD);
            removeKeys.add(TextStyleConstants.ITALIC);
            removeKeys.add(TextStyleConstants.FOREGROUND);
            TextStyleUtils.removeCharacterAttributes(doc, removeKeys);
        }
        
        // apply appropriate style from style set by style id.
        TextRange textRange = doc.getDefaultRootElement();
        for (int i = 0; i < textRange.getElementCount(); i++) {
            TextRange paragraph = textRange.getElement(i);
            // The paragraph's level picks the style by name from the font style set. That style
            // becomes the logical style of the whole paragraph, set at its start offset.
            int styleId = TextStyleConstants.getLevel(paragraph.getAttributes());
            doc.setLogicalStyle(paragraph.getStartOffset(), fontStyleSet.getStyle(DefaultTableStyle.getStyleName(styleId)));
        }
    }
    
    //////////////////////////////////////////////////////////////////////////////////
    /////////////////////// for render from beltran document /////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Find table shapes and apply level style attributes to their cells.
     */
    public static void applyTableStylesToShapes(Master master, IShapeList shapeList) {
        // for all shape in shape list.
        for (int i = 0; i < shapeList.getShapeCount(); i++) {
            // Shapes that are not tables are skipped; each table is handled cell by cell.
            Shape2 shape = shapeList.getShape(i);
            if (shape instanceof Beltran) {
                Beltran beltran = (Beltran) shape;
                
                // for all cells
                for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {
                    for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
                        StyledTextDocument doc = cell.getTextBody().getDefaultStyledDocument();
                        
                        // get style context type; only types 7 and 4 take level styles.
                        int styleCtxType = doc.getTextType();
                        // Cells of any other text type are left unchanged by this pass.
                        if (styleCtxType != 7
                                && styleCtxType != 4) {
                            continue;
                        }
                        
                        // copy level style attributes into cell document.
                        TextStyler provider = null;
                        TextStyleType style = null;
                        // Type 7 reads level styles from the master with BINARY_HALFBODY, and type
                        // 4 reads them from the master with DEFAULT.
                        if (styleCtxType == 7) {
                            // Both branches take the master as provider; only the style type
                            // passed to getStyle differs.
                            provider = master;
                            style = TextStyleType.BINARY_HALFBODY;
                        } else {
                            provider = master;
                            style = TextStyleType.DEFAULT;
                        }
                        TextRange textRange = doc.getDefaultRootElement();
                        for (int p = 0; p < textRange.getElementCount(); p++) {
                            TextRange paragraph = textRange.getElement(p);
                            
                            // The cast assumes the paragraph's attribute set is mutable, because
                            // both font size branches write the new delta into it in place before
                            // the level attributes are merged.
                            MutableAttributeSet origParaAttrs = (MutableAttributeSet) paragraph.getAttributes();
                            
                            int levelStyleId = TextStyleConstants.getLevel(origParaAttrs);
                            // The level style is looked up for each paragraph using that
                            // paragraph's own level, so paragraphs of one cell can take different
                            // level styles.
                            ChangeSource levelStyle = provider.getStyle(style, levelStyleId);

                            // create new paragraph attribute
                            SimpleAttributeSet newParaAttrs = new SimpleAttributeSet();

                            // TARGET_FONT_SIZE is checked first. A paragraph that defines both
                            // size attributes takes only this branch on this pass.
                            if (origParaAttrs.isDefined(TextStyleConstants.TARGET_FONT_SIZE)) {
                                int orgFontSize = TextStyleConstants.getFontSize(origParaAttrs);
                                int percentage = TextStyleConstants.getTargetFontSize(origParaAttrs);
                                // The delta set is the target size minus the size of the same attributes. For
                                // example 30 and 18 gives 12. TARGET_FONT_SIZE is then removed,
                                // so this branch runs at most once for a paragraph.
                                percentage -= orgFontSize;
                                
                                TextStyleConstants.setFontSizeDelta(origParaAttrs, percentage);
                                // Only the attribute removal takes place under the document's
                                // write lock; the delta is set just before the lock is taken.
                                doc.writeLock();

                                origParaAttrs.removeAttribute(TextStyleConstants.TARGET_FONT_SIZE);

                                doc.writeUnlock();

                            } else if (origParaAttrs.isDefined(TextStyleConstants.RELATIVE_FONT_SIZE)) {
                                // The relative size is measured against the paragraph's resolve
                                // parent, which supplies both the base size and its delta.
                                AttributeSet parent = origParaAttrs.getResolveParent();

                                // The result is the size plus the size delta of the parent, minus the
                                // size of the paragraph. For example 18 + 4 - 20 gives 2.
                                int fontSize = TextStyleConstants.getFontSize(parent)
                                        + TextStyleConstants.getFontSizeDelta(parent) - TextStyleConstants.getFontSize(origParaAttrs);
                                TextStyleConstants.setFontSizeDelta(origParaAttrs, fontSize);
                            }

                            // Only paragraph keys that the paragraph does not define itself are
                            // copied from the level style, so explicit paragraph values win over
                            // level values.
                            copyAttributes(origParaAttrs, levelStyle, newParaAttrs, true);
                            // The length is the end offset minus the start offset of the paragraph.
                            doc.setParagraphAttributes(paragraph.getStartOffset(), paragraph.getEndOffset() - paragraph.getStartOffset(),
                                    newParaAttrs, false);

                            // for each run
                            for (int r = 0; r < paragraph.getElementCount(); r++) {
                                TextRange run = paragraph.getElement(r);
    
                                // create new character attribute
                                SimpleAttributeSet newChAttrs = new SimpleAttributeSet();
                                // Runs take only character keys from the level style, and only
                                // keys that the run does not define. An explicit run color or size
                                // therefore survives.
                                copyAttributes(run.getAttributes(), levelStyle, newChAttrs, false);
                                // Each run is updated over exactly its own span, from its start
                                // offset to its end offset.
                                doc.setCharacterAttributes(run.getStartOffset(), run.getEndOffset() - run.getStartOffset(), newChAttrs, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copy character or paragraph attributes which does not exist in the target
     */
    private static void copyAttributes(AttributeSet original, AttributeSet sourceLevelAttrs,
            SimpleAttributeSet target, boolean isParaAttr) {
        // Walks every key of the source set and keeps only the kind that isParaAttr asks for.
        for (Enumeration keys = sourceLevelAttrs.getAttributeNames(); keys.hasMoreElements();) {
            Object key = keys.nextElement();

            boolean copyKey = false;

            if (isParaAttr == true && key instanceof ParagraphAttribute) {
                copyKey = true;
            } else if (isParaAttr == false && key instanceof CharacterAttribute) {
                copyKey = true;
            }

            // A key is added only if neither the original nor the target already defines it, so
            // the first value found wins. For example, if the level set defines BOLD and its
            // parent defines BOLD and ITALIC, BOLD comes from the level and ITALIC from the
            // parent.
            if (copyKey && original.isDefined(key) == false && target.isDefined(key) == false) {
                target.addAttribute(key, sourceLevelAttrs.getAttribute(key));
            }
        }

        // in case of resolving parent
        if (sourceLevelAttrs.isDefined(TextStyleConstants.RESOLVE_PARENT)) {
            // The recursion runs after the local keys, so nearer levels override their parents. It
            // follows the resolve-parent chain until it reaches a set that does not define
            // RESOLVE_PARENT.
            copyAttributes(original, sourceLevelAttrs.getResolveParent(), target, isParaAttr);
        }
    }

}

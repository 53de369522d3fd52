/*
 * Converts slide drawing records into shapes and builds tables from grouped records. convertGroup
 * turns each shape container into a shape and each group container into a picture or a table, then
 * adds the result to the page. buildTable derives the grid from coordinates gathered by
 * collectGridLines, creates empty cells, fits column and row sizes to the table bounds, maps each
 * child shape onto cells as content or as a border line, and copies span borders last. When the
 * table shape carries an archive, its XML is parsed over the built table.
 */
package com.tf.showviewer.filter.binary;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.ChildAnchor;
import com.tf.drawing.DrawingPage;
import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.RectHolder;
import com.tf.drawing.Shape2;
import com.tf.drawing.TextFormat;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.DrawingFilter;
import com.tf.drawing.filter.DrawingRecord;
import com.tf.drawing.filter.PropertyArray;
import com.tf.drawing.filter.RecordConverter;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.ExtraOptRecord;
import com.tf.drawing.filter.record.GroupBoundsRecord;
import com.tf.drawing.filter.record.OptRecord;
import com.tf.drawing.filter.record.ShapeRecord;
import com.tf.io.ByteArrayDataInput;
import com.tf.io.XFUtil;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableGrid;
import com.tf.showviewer.doc.beltran.TableGridColumn;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.TextBody;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.handler.BeltranTableUtils;
import com.tf.showviewer.doc.beltran.handler.BorderEdge;
import com.tf.showviewer.doc.beltran.handler.TableBorderUtils;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType;
import com.tf.showviewer.doc.beltran.simpletype.STTextVerticalType;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.filter.xml.rt.ShapeStyleHandler;
import com.tf.showviewer.filter.xml.rt.TableStyleHandler;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TableRecordConverter extends DrawingFilter {

    public TableRecordConverter(RecordConverter converter) {
        super(converter);
    }

    @Override
    public RecordConverter getConverter() {
        return this.recordConverter;
    }

    /**
     * Throws IllegalArgumentException for anything but a ShowRecordConverter, because convertGroup
     * and buildTable cast the converter to that type to detect table groups and collect grid
     * lines.
     */
    public void setConverter(RecordConverter converter) {
        if (!(converter instanceof ShowRecordConverter)) {
            throw new IllegalArgumentException("Cannot use default RecordConverter.");
        }
        
        this.recordConverter = converter;
    }
    
    /**
     * Converts each child of a group record and appends every non-null result to the page's shape
     * list in child order; records of other types are skipped. The page is cast to Slide, so it
     * must be one.
     */
    public void convertGroup(ContainerRecord groupRecord, DrawingPage slide) {
        DrawingRecord[] children = groupRecord.getChildren();

        for (int i = 0; i < groupRecord.getChildCount(); i++) {
            Shape2 sh = null;

            // Records of type 61444 go through toShape; the container is set only when a shape
            // comes back, but the client textbox is read either way.
            if (children[i].getRecordType() == 61444) {
                ContainerRecord shapeRecord = (ContainerRecord) children[i];
                sh = recordConverter.toShape(shapeRecord);

                if (sh != null) {
                    sh.setContainer(slide);
                }

                // textbox
                readClientTextbox((ContainerRecord) children[i], sh);

            } else if (children[i].getRecordType() == 61443) {
                // For records of type 61443, isTableGroup chooses between building a table, whose
                // container is set inside buildTable, and reading a picture.
                if (((ShowRecordConverter) recordConverter).isTableGroup((ContainerRecord) children[i])) {
                    // table
                    sh = convertTable((ContainerRecord) children[i], slide);

                } else {
                    // picture
                    sh = recordConverter.toPicture((ContainerRecord) children[i]);
                    
                    sh.setContainer(slide);
                    readClientTextbox((ContainerRecord) children[i], sh);
                }
            }

            if (sh != null) {
                // decide the position of shape
                Slide s = (Slide) slide;
                // && binds tighter than ||, so every shape on an ordinary slide gets
                // POSITION_DEFAULT, while on master and notes pages only fixed-position shapes do.
                if (sh.isPositionFixed() || !s.isMaster() && !s.isNotes()) {
                    sh.setPosition(Shape2.POSITION_DEFAULT);
                }
                slide.getShapeList().add(sh);
            }
        }
    }
    
    /**
     * Builds an ExtendedShape from the type 61450 geometry record and then the type 61451 property
     * record, and adds it to the page; if either record is absent, nothing is added.
     */
    protected void convertShape(ContainerRecord shapeRecord, DrawingPage slide) {
        OptRecord optRecord = (OptRecord) shapeRecord.findChild(61451);
        ShapeRecord geoRecord = (ShapeRecord) shapeRecord.findChild(61450);

        if (optRecord == null || geoRecord == null) {
            return;
        }

        Shape2 autoShape = new ExtendedShape();
        autoShape.setContainer(slide);
        recordConverter.applyShapeRecord(geoRecord, autoShape);
        recordConverter.applyOptRecord(optRecord, autoShape);

        ExtraOptRecord clientExt = (ExtraOptRecord) shapeRecord.findChild(61730);
        
        if (clientExt != null) {
            // Property 937, when present, is a byte array opened as a zip archive; its
            // drs/shapexml.xml entry, if there is one, is parsed onto the shape.
            Object diagram = clientExt.getProperty(937);
            if (diagram != null) {
                try {
                    ZipFile diagramFile = XFUtil.toZipFile( new ByteArrayDataInput((byte[]) diagram));
                    try {
                        ZipEntry diagramEntry = diagramFile.getEntry("drs/shapexml.xml");
                        if (diagramEntry != null) {
                            ShapeStyleHandler.parse(autoShape, diagramFile.getInputStream(diagramEntry));
                        }
                    } finally {
                        diagramFile.close();
                    }
                } catch (Exception e) {
                    // A failure while reading the archive is only logged; the shape is still added
                    // with what the records gave it.
                    DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
                }
            } 
        }
        
        slide.addShape(autoShape);
    }

    /**
     * buildTable always creates and returns a Beltran, so this cast cannot fail.
     */
    private Shape2 convertTable(ContainerRecord tableRecord, DrawingPage slide) {
        Beltran table = (Beltran) buildTable(tableRecord, slide);

        // The table is first built from records. When its shape carries an archive, the XML read
        // from it is applied on top.
        if (isTable(tableRecord)) {
            loadTableXml(table, (byte[]) ((OptRecord) ((ContainerRecord) tableRecord.getChildren()[0]).findChild(61730)).getProperty(937));
        }

        return table;
    }
    
    /**
     * True only when property 937 of the 61730 record inside the first child, the table's own
     * shape container, is a byte array; null gives false.
     */
    private boolean isTable(ContainerRecord tableRecord) {
        Object diagram = ((OptRecord) ((ContainerRecord) tableRecord.getChildren()[0]).findChild(61730)).getProperty(937);
        return diagram != null && (diagram instanceof byte[]);
    }

    /**
     * Parses the drs/e2oDoc.xml entry of the archive with TableStyleHandler; a missing entry
     * leaves the table unchanged, and any exception is logged so the record-built table is still
     * returned.
     */
    private void loadTableXml(Beltran table, byte[] diagram) {
        ZipFile diagramFile;
        try {
            diagramFile = XFUtil.toZipFile( new ByteArrayDataInput(diagram));
            try {
                ZipEntry diagramEntry = diagramFile.getEntry("drs/e2oDoc.xml");
                if (diagramEntry != null) {
                    TableStyleHandler.parse(table, diagramFile.getInputStream(diagramEntry));
                }
            } finally {
                diagramFile.close();
            }
        } catch (Exception e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    /**
     * Child 0 is the table's own shape container and supplies bounds, properties, anchor, client
     * data and geometry; each later child that converts to a shape becomes cell content or a
     * border line. Grid coordinates are scaled before cells are located, so child bounds are
     * matched against scaled values.
     */
    private Shape2 buildTable(ContainerRecord tableRecord, DrawingPage slide) {
        Beltran table = new Beltran();
        table.setContainer(slide);

        DrawingRecord[] children = tableRecord.getChildren();
        ContainerRecord tableShape = (ContainerRecord) children[0];
        DrawingRecord[] shapeRecords = tableShape.getChildren();

        Integer[] colXArray = null;
        for (int i = 0; i < tableShape.getChildCount(); i++) {
            switch (shapeRecords[i].getRecordType()) {
            case 61449 :
                table.setBounds(recordConverter.readBounds((GroupBoundsRecord) shapeRecords[i], table));
                break;
            case 61451 :
                recordConverter.applyOptRecord((OptRecord) shapeRecords[i], table); 
                break;
            case 61455 :
            case 61456 :
                recordConverter.applyAnchor((AnchorRecord) shapeRecords[i], table);
                break;
            case 61457 :
                recordConverter.applyClientData(shapeRecords[i], table);
                break;
            case 61450 :
                recordConverter.applyShapeRecord((ShapeRecord) shapeRecords[i], table);
                break;
            case 61730 :
                if (shapeRecords[i] instanceof ExtraOptRecord) {
                    ExtraOptRecord clientExt = (ExtraOptRecord) shapeRecords[i];
                    recordConverter.applyExtraOptRecord(clientExt, table);
                    // Property 928, if present, is read as a list of Integer column positions,
                    // each scaled into colXArray.
                    PropertyArray colSep = (PropertyArray) clientExt.getProperty(928);
                    if (colSep != null) {
                        colXArray = new Integer[colSep.size()];
                        for (int n = 0; n < colSep.size(); n++) {
                            colXArray[n] = UnitConverter.scaleLongToInt(((Integer) colSep.get(n)).longValue());
                        }
                    }
                }
            default :
                break;
            }
        }

        TableProperties tableProperties = new TableProperties("tblPr");
        tableProperties.setTableStyleId(TableStyleKey.Theme_1);
        table.setTableProperties(tableProperties);

        HashSet<Integer> rowYSet = new HashSet<Integer>();
        HashSet<Integer> colXSet = new HashSet<Integer>();
        ((ShowRecordConverter) recordConverter).collectGridLines(tableRecord, rowYSet, colXSet);
        
        int rowCount = rowYSet.size() - 1;
        int colCount = colXSet.size() - 1;

        // HashSet has no order, so the lines are copied out and sorted ascending before
        // neighbouring differences are taken as sizes.
        Integer[] rowYArray = new Integer[rowYSet.size()];
        rowYSet.toArray(rowYArray);
        Arrays.sort(rowYArray);
        
        Integer[] colXArray2 = new Integer[colXSet.size()];
        colXSet.toArray(colXArray2);
        Arrays.sort(colXArray2);
        
        // convert the grid coordinates
        for (int i = 0; i < rowYArray.length; i++) {
            rowYArray[i] = UnitConverter.scaleLongToInt(rowYArray[i].longValue());
        }
        for (int i = 0; i < colXArray2.length; i++) {
            colXArray2[i] = UnitConverter.scaleLongToInt(colXArray2[i].longValue());
        }

        // build empty table
        TableGrid tableGrid = new TableGrid("tblGrid");
        for (int column = 0; column < colCount; column++) {
            int width = colXArray2[column + 1] - colXArray2[column];
            TableGridColumn ch = new TableGridColumn("gridCol");
            ch.setWidth(STCoordinate.valueOf(width));
            tableGrid.addGridColumn(ch);
        }
        table.setTableGrid(tableGrid);

        // Every row is filled with colCount cells up front, so merging and border code can index
        // any (row, column) inside the grid.
        TableElementList rows = new TableElementList();
        for (int row = 0; row < rowCount; row++) {
            int height = rowYArray[row + 1] - rowYArray[row];

            TableRow rowChild = new TableRow("tr");
            rowChild.setRowHeight(STCoordinate.valueOf(height));

            for (int column = 0; column < colCount; column++) {
                TableCell cell = new TableCell("tc");

                TableCellProperties cellProperty = new TableCellProperties("tcPr");
                cellProperty.setAnchor(STTextAnchoringType.Top);
                cell.setTableCellProperties(cellProperty);

                TextBody textBody = new TextBody("txBody");
                // Each cell gets its own empty StyledTextDocument bound to the table;
                // applyShapeToCell replaces it in cells whose shape has text.
                StyledTextDocument defaultStyledDocument = new StyledTextDocument();
                defaultStyledDocument.setShape((Shape2) table);
                textBody.setDefaultStyledDocument(defaultStyledDocument);
                cell.setTextBody(textBody);
                rowChild.addTableCell(cell);
            }

            rows.add(rowChild);
        }
        table.setTableRowList(rows);

        adjustTableSize(table, colXArray);

        // table cell
        for (int i = 1; i < tableRecord.getChildCount(); i++) {
            // The loop starts at 1 because child 0 is the table's own shape; only children of type
            // 61444 that toShape converts are placed.
            Shape2 childShape = null;

            if (children[i].getRecordType() == 61444) {
                childShape = recordConverter.toShape((ContainerRecord) children[i]);
                if (childShape == null) {
                    continue;
                }

                readClientTextbox((ContainerRecord) children[i], childShape);
            } else {
                continue;
            }

            // locateCell gives the row in x and the column in y; computeSpan gives the column
            // count in width and the row count in height.
            RectHolder startPoint = (RectHolder) childShape.getBounds();
            Point cellPoint = locateCell(startPoint, rowYArray, colXArray2);
            Dimension mergeCellPoint = computeSpan(startPoint, rowYArray, colXArray2);

            // need position data for table
            switch (childShape.getShapeType()) {
            // Shape type 1 fills a cell and type 20 draws a border; any other type is logged and
            // ignored.
            case 1 :
                applyShapeToCell(table, cellPoint, mergeCellPoint, childShape);
                break;
            case 20 :
                applyBorderLines(table, cellPoint, mergeCellPoint, childShape);
                break;
            default :
                DebugLog.debug(DebugCategory.SHOW, "Unknown type..");
                break;
            }
        }

        copySpanBorders(table);

        return table;
    }

    /**
     * Spreads the gap between the table bounds and the summed column widths evenly over the
     * columns, and the excess row height over the rows, then stores the new sums as the bounds,
     * since integer division can leave a remainder.
     */
    private void adjustTableSize(Beltran table, Integer[] colXArray) {
        // find adjustment value
        Rectangle bounds = ((RectHolder) table.getBounds()).getRectangle();
        int calculatedSize = 0;
        TableElementList tableCols = table.getTableGrid().getGridColumnList();
        for (TableGridColumn col: (Iterable<TableGridColumn>) tableCols) {
            calculatedSize += col.getWidth().getValue().intValue();
        }
        
        // Example: bounds width 1000 and widths 330, 330, 330 (sum 990) with getColumnSize() of 3
        // give 10 / 3 = 3 per column, new widths 333 and bounds.width 999; when the grid is wider,
        // the adjustment is negative.
        if (bounds.width > calculatedSize || bounds.width < calculatedSize) {
            int adjustmentValue;
            if (bounds.width > calculatedSize) {
                adjustmentValue = (bounds.width - calculatedSize) / table.getColumnSize().intValue();
            } else {
                adjustmentValue = (calculatedSize - bounds.width) / table.getColumnSize().intValue() * -1;
            }
            
            calculatedSize = 0;
            for (TableGridColumn col: (Iterable<TableGridColumn>) tableCols) {
                Long newWidth = col.getWidth().getValue() + Long.valueOf(adjustmentValue);
                calculatedSize += newWidth.intValue();
                col.setWidth(STCoordinate.valueOf(newWidth));
            }
            // for adjust
            bounds.width = calculatedSize;
        }
        
        calculatedSize = 0;
        TableElementList tableRows = table.getTableRowList();
        for (TableRow row: (Iterable<TableRow>) tableRows) {
            calculatedSize += row.getRowHeight().getValue().intValue();
        }
        
        // Rows are only shrunk; when the bounds are taller than the summed heights, heights and
        // bounds stay as they are.
        if (bounds.height < calculatedSize) {
            int adjustmentValue;
            if (bounds.height > calculatedSize) {
                adjustmentValue = (bounds.height - calculatedSize) / table.getRowSize().intValue();
            } else {
                // Example: bounds height 500 and two rows of 260 give (520 - 500) / 2 * -1 = -10,
                // so each row becomes 250 and bounds.height 500.
                adjustmentValue = (calculatedSize - bounds.height) / table.getRowSize().intValue() * -1;
            }
            calculatedSize = 0;
            for (TableRow row: (Iterable<TableRow>) tableRows) {
                Long newHeight = row.getRowHeight().getValue() + Long.valueOf(adjustmentValue);
                calculatedSize += newHeight.intValue();
                row.setRowHeight(STCoordinate.valueOf(newHeight));
            }
            // for adjust
            bounds.height = calculatedSize;
        }
        
        table.setBounds(new RectHolder(bounds));
    }
    
    /**
     * For a cell spanning several columns, copies the right border of the last spanned column onto
     * it; for a cell spanning several rows, copies the bottom border of the last spanned row. Each
     * copy is a new line properties object with a copied line context.
     */
    private void copySpanBorders(Beltran table) {
        TableElementList rows = table.getTableRowList();
        for (int row = 0; row < table.getRowSize(); row++) {
            TableElementList cols = ((TableRow) rows.get(row)).getTableCellList();
            for (int col = 0; col < table.getColumnSize(); col++) {
                TableCell cell = (TableCell) cols.get(col);
                // col
                Integer span = cell.getGridSpan();
                if (span > 1) {
                    // Example: a cell in column 1 with gridSpan 3 takes the right border of column
                    // 3 in the same row.
                    TableLineProperties lp = ((TableCell) cols.get(col + span.intValue() - 1)).getTableCellProperties().getRightBorderLineProperties();
                    if (lp != null) {
                        TableLineProperties lnR= new TableLineProperties("lnR");
                        if (lp.getLineContext() != null) {
                            lnR.setLineContext(lp.getLineContext().copy());
                        }
                        cell.getTableCellProperties().setRightBorderLineProperties(lnR);
                    }
                }
                // row
                span = cell.getRowSpan();
                if (span > 1) {
                    TableLineProperties lp = ((TableCell) ((TableRow) rows.get(row + span.intValue() - 1)).getTableCellList().get(col)).getTableCellProperties().getBottomBorderLineProperties();
                    if (lp != null) {
                        TableLineProperties lnB= new TableLineProperties("lnB");
                        if (lp.getLineContext() != null) {
                            lnB.setLineContext(lp.getLineContext().copy());
                        }
                        cell.getTableCellProperties().setBottomBorderLineProperties(lnB);
                    }
                }
            }
        }
    }

    /**
     * A line at least 3 wide and 3 high is diagonal; otherwise height at most 3 is horizontal and
     * anything else vertical. A line lying on the last grid line, with an index equal to the row
     * or column count, becomes the bottom or right edge of the last row or column.
     */
    private void applyBorderLines(Beltran table, Point cellPoint, Dimension spanPoint, Shape2 borderLines) {
        Rectangle bounds = ((ChildAnchor)borderLines.getBounds()).toRectangle(borderLines);
        boolean isDiagonal = bounds.width >= 3 && bounds.height >= 3;
        boolean isHorizontal = bounds.height <= 3;
        
        LineFormat borderLineFormat = borderLines.getLineFormat();
        if (borderLineFormat == null) {
            return;
        }
        
        TableLineContext tableLineContext = BeltranTableUtils.toContextLine(borderLineFormat);
        int x = cellPoint.x;
        int y = cellPoint.y;
        
        BorderEdge edge = null;
        if (isDiagonal) {
            if (borderLines.isFlipped()) { // flip
                edge = BorderEdge.BottomLeftToTopRight;
            } else { 
                edge = BorderEdge.TopLeftToBottomRight;
            }
        } else if (isHorizontal) {
            // cellPoint.x is the row index; it equals getRowSize() when the line sits on the
            // bottom grid line, which has no row below it.
            if (x < table.getRowSize()) {
                edge = BorderEdge.Top;
            } else {
                x = table.getRowSize() - 1;// last index
                edge = BorderEdge.Bottom;
            }
        } else {
            if (y < table.getColumnSize()) {
                edge = BorderEdge.Left;
            } else {
                y = table.getColumnSize() - 1;// last index
                edge = BorderEdge.Right;
            }
        }
        
        // A diagonal touches one cell; a straight line covers as many cells as its larger span
        // dimension, which for a horizontal line is its column count.
        int count = 1;
        if (!(edge == BorderEdge.BottomLeftToTopRight || edge == BorderEdge.TopLeftToBottomRight)) {
            count = (spanPoint.width > spanPoint.height) ? spanPoint.width : spanPoint.height;
        }
        
        // The loop also stops at the table edge. Example: a horizontal line on the bottom line of
        // a 3-row, 4-column table, starting at column 1 and spanning 2 columns, gives x = 2 and
        // Bottom edges at (2, 1) and (2, 2).
        for (int i = 0; i < count && y != table.getColumnSize() && x != table.getRowSize(); i++) {
            TableBorderUtils.applyBorders(table, x, y, tableLineContext, 
                new BorderEdge[] {edge});
            
            if (isHorizontal) {
                y = y + 1;
            } else {
                x = x + 1;
            }
        }
    }

    /**
     * Applies a cell shape's span, text format, text and fill to the cell at row cellPoint.x,
     * column cellPoint.y.
     */
    private void applyShapeToCell(Beltran table, Point cellPoint, Dimension spanPoint, Shape2 cellShape) {
        TableCell cell = (TableCell) ((TableRow) table.getTableRowList().get(cellPoint.x)).getTableCellList().get(cellPoint.y);
        TableCellProperties cellProperty = cell.getTableCellProperties();

        // span
        mergeCells(table, cellPoint, spanPoint);

        // text format        
        applyTextFormat(cellShape, cellProperty);

        // set text
        if (cellShape.getClientTextbox() != null) {
            // The placeholder document is detached and disposed before the textbox's document
            // replaces it, now bound to the table instead of the cell shape.
            StyledTextDocument defaultStyledDocument = cell.getTextBody().getDefaultStyledDocument();
            defaultStyledDocument.setShape((Shape2) null);
            defaultStyledDocument.dispose();
            
            defaultStyledDocument = ((DrawingModelTextbox)cellShape.getClientTextbox()).getStyledDocument();
            defaultStyledDocument.setShape((Shape2) table);
            cell.getTextBody().setDefaultStyledDocument(defaultStyledDocument);
        }

        // bg color
        FillFormat fillFormat = cellShape.getFillFormat();
        if (fillFormat != null) {
            cellProperty.setFillContext(BeltranTableUtils.fromFillFormat(fillFormat));
        }
    }

    /**
     * Values 3, 4, 5, 8 and 9 also set anchorCenter, and unknown anchors fall back to Top. Any
     * non-zero direction gives East Asian vertical text. A margin is copied only when it differs
     * from 144 on the left and right or from 72 on the top and bottom, so those values leave the
     * cell margin as it was.
     */
    private void applyTextFormat(Shape2 cellShape, TableCellProperties cellProperty) {
        TextFormat textFormat = cellShape.getTextFormat();
        if (textFormat != null) {
            // anchor and anchor center
            switch (textFormat.getAnchor()) {
            case 0:
            case 6:
                cellProperty.setAnchor(STTextAnchoringType.Top);
                break;
            case 1:
                cellProperty.setAnchor(STTextAnchoringType.Center);
                break;
            case 2:
            case 7:
                cellProperty.setAnchor(STTextAnchoringType.Bottom);
                break;
            case 3:
            case 8:
                cellProperty.setAnchor(STTextAnchoringType.Top);
                cellProperty.setAnchorCenter(true);
                break;
            case 4:
                cellProperty.setAnchor(STTextAnchoringType.Center);
                cellProperty.setAnchorCenter(true);
                break;
            case 5:
            case 9:
                cellProperty.setAnchor(STTextAnchoringType.Bottom);
                cellProperty.setAnchorCenter(true);
                break;
            default:
                cellProperty.setAnchor(STTextAnchoringType.Top);
                break;
            }

            // vertical
            switch (textFormat.getDirection()) {
            case 0 :
                // horz
                break;
            default :
                // vert
                cellProperty.setTextDirection(STTextVerticalType.EastAsianVertical);
                break;
            }

            // margin
            Insets tempIn = textFormat.getInsets();
            if (tempIn != null) {
                if (tempIn.left != 144) {
                    cellProperty.setLeftMargin(STCoordinate.valueOf(tempIn.left));
                }
                if (tempIn.right != 144) {
                    cellProperty.setRightMargin(STCoordinate.valueOf(tempIn.right));
                }
                if (tempIn.top != 72) {
                    cellProperty.setTopMargin(STCoordinate.valueOf(tempIn.top));
                }
                if (tempIn.bottom != 72) {
                    cellProperty.setBottomMargin(STCoordinate.valueOf(tempIn.bottom));
                }
            }
        }
    }

    /**
     * The first column of each row in the block gets gridSpan and the other columns hMerge; each
     * column of the first row gets rowSpan and the rows below vMerge. Example: at (1, 2) with span
     * 2 by 2, cells (1,2) and (2,2) get gridSpan 2, (1,3) and (2,3) hMerge, (1,2) and (1,3)
     * rowSpan 2, and (2,2) and (2,3) vMerge.
     */
    private void mergeCells(Beltran table, Point cellPoint, Dimension spanPoint) {
        if (spanPoint.width > 1 || spanPoint.height > 1) {
            if (spanPoint.width > 1) {
                // col span
                for (int currRow = cellPoint.x; currRow < cellPoint.x + spanPoint.height; currRow++) {
                    TableCell originalCell = ((TableCell) ((TableRow) table.getTableRowList().get(currRow)).getTableCellList().get(cellPoint.y));
                    originalCell.setGridSpan(spanPoint.width);
                }
                // hmerge
                for (int currRow = cellPoint.x; currRow < cellPoint.x + spanPoint.height; currRow++) {
                    for (int col = cellPoint.y + 1; col < cellPoint.y + spanPoint.width; col++) {
                        TableCell mergedCell = ((TableCell) ((TableRow) table.getTableRowList().get(currRow)).getTableCellList().get(col));
                        mergedCell.setHorizontalMerge(true);
                    }
                }
            }

            if (spanPoint.height > 1) {
                // row span
                for (int currCol = cellPoint.y; currCol < cellPoint.y + spanPoint.width; currCol++) {
                    TableCell originalCell = ((TableCell) ((TableRow) table.getTableRowList().get(cellPoint.x)).getTableCellList().get(currCol));
                    originalCell.setRowSpan(spanPoint.height);
                }
                // vmerge
                for (int currCol = cellPoint.y; currCol < cellPoint.y + spanPoint.width; currCol++) {
                    for (int row = cellPoint.x + 1; row < cellPoint.x + spanPoint.height; row++) {
                        TableCell mergedCell = ((TableCell) ((TableRow) table.getTableRowList().get(row)).getTableCellList().get(currCol));
                        mergedCell.setVerticalMerge(true);
                    }
                }
            }
        }
    }

    private Dimension computeSpan(RectHolder point, Integer[] rowYArray, Integer[] colXArray) {
        Dimension result = new Dimension(1, 1);
        Rectangle bounds = point.getRectangle();
        Point cell = locateCell(point, rowYArray, colXArray);

        int accHeight = 0;
        for (int row = cell.x; row < rowYArray.length - 1; row++) {
            accHeight += rowYArray[row + 1] - rowYArray[row];
            if (Math.abs(bounds.height - accHeight) < 3) {
                result.height = row - cell.x + 1;
                break;
            }
        }

        int accWidth = 0;
        for (int col = cell.y; col < colXArray.length - 1; col++) {
            accWidth += colXArray[col + 1] - colXArray[col];
            if (Math.abs(bounds.width - accWidth) < 3) {
                result.width = col - cell.y + 1;
                break;
            }
        }

        return result;
    }

    /**
     * Finds the grid lines exactly equal to the shape's top and left, giving the row index in x
     * and the column index in y; without an exact match the index stays 0. An index can be the
     * last line, one past the last row or column.
     */
    private Point locateCell(RectHolder point, Integer[] rowYArray, Integer[] colXArray) {
        Point result = new Point();
        Rectangle bounds = point.getRectangle();
        for (int row = 0; row < rowYArray.length; row++) {
            if (bounds.y == rowYArray[row]) {
                result.x = row;
                break;
            }
        }

        for (int col = 0; col < colXArray.length; col++) {
            if (bounds.x == colXArray[col]) {
                result.y = col;
                break;
            }
        }

        return result;
    }
}

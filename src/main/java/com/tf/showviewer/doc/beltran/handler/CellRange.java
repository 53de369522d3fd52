/*
 * Computes and queries a rectangular block of table cells, widened so that merged cells are
 * covered whole. Both factories go through getMergedRange. boundingRangeOfSelection joins the
 * merged block of every selected cell, and rangeAt takes the block around one cell. getMergedRange
 * first moves the origin back to the anchor of a vertical or horizontal merge (expandToMerges),
 * then grows the rectangle over the anchor's continuation cells (expandSpan). In the rectangle, x
 * and width count columns, y and height count rows, and it stays null when no cell is selected.
 * The query methods walk this rectangle over the table's row list to return cells, (row, column)
 * points or styled documents.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableRow;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 테이블에서의 선택역역을 관리하는 클래스
 */
public class CellRange {

    /** 해당 테이블을 가르키는 변수 */
    private Beltran table;
    /** 선택 영역을 나타내는 변수 */
    private Rectangle range;

    /**
     * 셀의 범위를 알아내기 위해 사용하는 생성자
     * @param table
     */
    private CellRange(Beltran table) {
        this.table = table;
    }

    /**
     * 선택된 셀들 중 선택된 셀의 바운딩 범위를 알아내는 함수
     * @param table 해당 테이블
     * @return 선택된 셀들 중 선택된 셀의 바운딩 범위
     */
    public static CellRange boundingRangeOfSelection(Beltran table) {
        // The instance starts with a null range, which only a selected cell can replace.
        CellRange findRange = new CellRange(table);
        TableElementList rows = table.getTableRowList();
        for (int y = 0; y < rows.size(); y ++) {
            TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
            for (int x = 0; x < cells.size(); x ++) {
                TableCell current = ((TableCell) cells.get(x));
                if (current.isSelected()) {
                    // getMergedRange takes the row first and the column second, so y is passed
                    // before x.
                    Rectangle cellRange = findRange.getMergedRange(y, x);
                    // The first selected cell seeds the range; later cells only widen it when
                    // their block sticks out.
                    if (findRange.range == null) {
                        findRange.range = cellRange; 
                    } else if (!findRange.range.contains(cellRange)) {
                    	// The union takes the smaller origin and the larger far edge on each axis.
                    	// For example, range (x 1, y 0, w 1, h 1) and cell block (x 3, y 2, w 2, h
                    	// 1) give left 1, top 0, right max(2, 5) = 5, bottom max(1, 3) = 3, so the
                    	// result is (1, 0, 4, 3).
                    	int leftTopX = Math.min(findRange.range.x, cellRange.x);
                    	int leftTopY = Math.min(findRange.range.y, cellRange.y);
                    	int rightBottomX = Math.max(findRange.range.x + findRange.range.width, cellRange.x + cellRange.width);
                    	int rightBottomY = Math.max(findRange.range.y + findRange.range.height, cellRange.y + cellRange.height); 
                    	findRange.range = new Rectangle(leftTopX, leftTopY, rightBottomX - leftTopX, rightBottomY - leftTopY);
                    }
                }
            }
        } 
        // If nothing is selected, range is still null here, so callers check hasRange before using
        // the getters.
        return findRange;
    }

    /**
     * Builds the range of the merged block that holds the cell at row x, column y; as in
     * getMergedRange, the first index is the row.
     */
    public static CellRange rangeAt(Beltran table, int x, int y) {
        CellRange findRange = new CellRange(table);
        findRange.range = findRange.getMergedRange(x, y);
        return findRange;
    }

    /**
     * 선택된 영역에서 셀이 모두 선택되어 있는지 아닌지를 알아냄
     * @return 선택된 셀들이 모두 선택되어 있으면 true, 그렇지 않으면 false
     */
    public boolean isAllSelected() {
        boolean allSelected = true;
        // getSelectedCells returns every cell inside the rectangle, selected or not, so this
        // checks that the bounding box holds no unselected cell. An empty or null range gives
        // true.
        Iterator i = getSelectedCells().iterator();
        while (i.hasNext()) {
            TableCell cell = (TableCell) i.next();
            if (!cell.isSelected()) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    /**
     * 시작 컬럼을 구한다.
     * @return 시작 컬럼
     */
    public int getStartColumn() {
        // Reads range directly, so it needs hasRange() to be true; the same holds for the three
        // getters below.
        return range.x;
    }

    /**
     * 시작 로우을 구한다.
     * @return 시작 로우
     */
    public int getStartRow() {
        return range.y;
    }

    /**
     * 선택 영역의 컬럼 개수
     * @return 컬럼의 개수
     */
    public int getColumnCount() {
        return range.width;
    }

    /**
     * 선택 영역의 로우 개수
     * @return 로우의 개수
     */
    public int getRowCount() {
        return range.height;
    }

    /**
     * 유효한 범위가 있는 지를 알아오는 함수
     * @return 선택된 범위가 유효하면 true, 그렇지 않으면 false
     */
    public boolean hasRange() {
        return range != null;
    }

    /**
     * 선택 영역에 포함된 셀들을 알아내는 함수
     * @return 선택 영역의 셀들
     */
    public ArrayList getSelectedCells() {
        ArrayList selected = new ArrayList();
        if (range != null) {
            TableElementList rows = table.getTableRowList();
            // Collects cells row by row in row-major order over the rectangle, whether or not each
            // cell is selected.
            for (int y = range.y; y < range.y + range.height; y ++) {
                // Row and column bounds are checked only when ShowConfig.DEBUG_BEltRAN is set;
                // otherwise the rectangle must lie inside the table.
                if (ShowConfig.DEBUG_BEltRAN && y >= rows.size()) {
                    break;
                }
                TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
                for (int x = range.x; x < range.x + range.width; x ++) {
                    if (!ShowConfig.DEBUG_BEltRAN || (x < cells.size())) {
                        selected.add(((TableCell) cells.get(x)));
                    }
                }
            } 
        }
        return selected;
    }


    /**
     * Returns one Point per selected cell inside the rectangle, with x holding the row and y the
     * column, the order TableSelector reads them in.
     */
    public ArrayList getSelectedPoints() {
        ArrayList selected = new ArrayList();
        if (range != null) {
            TableElementList rows = table.getTableRowList();
            for (int y = range.y; y < range.y + range.height; y ++) {
                if (ShowConfig.DEBUG_BEltRAN && y >= rows.size()) {
                    break;
                }
                TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
                for (int x = range.x; x < range.x + range.width; x ++) {
                    if (ShowConfig.DEBUG_BEltRAN && (x >= cells.size())) {
                        break;
                    }
                    if (((TableCell) cells.get(x)).isSelected()) {
                        selected.add(new Point(y, x));
                    }
                }
            } 
        }
        return selected;
    }


    /**
     * Like getSelectedPoints, but bounds are always checked. Cells flagged as vertical or
     * horizontal continuations are skipped, so a merged block adds only its anchor, and only when
     * that anchor is selected.
     */
    public ArrayList getSelectedNonMergedPoints() {
        ArrayList selected = new ArrayList();
        if (range != null) {
            TableElementList rows = table.getTableRowList();
            for (int y = range.y; y < range.y + range.height; y ++) {
                if (y >= rows.size()) {
                    break;
                }
                TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
                for (int x = range.x; x < range.x + range.width; x ++) {
                    if (x >= cells.size()) {
                        break;
                    }
                    TableCell cell = (TableCell) cells.get(x);
                    if (cell.isSelected()) {
                    	if (!cell.isVerticalMerge() && !cell.isHorizontalMerge()) {
                    		selected.add(new Point(y, x));
                    	}
                    }
                }
            } 
        }
        return selected;
    }

    public ArrayList getStyledDocuments() {
        ArrayList styledDocs = new ArrayList();
        int startRow, endRow, startCol, endCol;
        // With no range, the whole table is used, sized by getRowSize and getColumnSize.
        if (range != null) {
            startRow = range.y;
            endRow = range.y + range.height;
            startCol = range.x;
            endCol = range.x + range.width;
        } else {
            startRow = 0;
            endRow = table.getRowSize();
            startCol = 0;
            endCol = table.getColumnSize();
        }
        TableElementList rows = table.getTableRowList();
        for (int y = startRow; y < endRow; y ++) {
            if (ShowConfig.DEBUG_BEltRAN && y >= rows.size()) {
                break;
            }
            TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
            for (int x = startCol; x < endCol; x ++) {
                if (!ShowConfig.DEBUG_BEltRAN || (x < cells.size())) {
                    styledDocs.add(((TableCell) cells.get(x)).getTextBody().getDefaultStyledDocument());
                }
            }
        } 
        return styledDocs;
    }

    /**
     * merge된 셀을 포함한 선택된 영역을 계산한다.
     * @param startX 영역을 만들 내부의 루프 집어넣는 x 값
     * @param startY 영역을 만들 내부의 루프 집어넣는 y 값
     * @return mergeed된 셀을 포함한 선택된 셀들의 최대 사각 영역
     */
    private Rectangle getMergedRange(int startX, int startY) {
        // 선택된 셀들의 merge를 고려해서 바운딩 rect를 생성한다.
        Rectangle selectedCellsRange = new Rectangle(0, 0, 1, 1);
        // gridSpan과 vMerge를 검사해서 바운딩 rect를 생성한다.
        expandToMerges(selectedCellsRange, startX, startY);
        // Must run after expandToMerges, because expandSpan reads the cell at the rectangle's
        // origin and grows it only when that cell is a span anchor.
        expandSpan(selectedCellsRange);
        return selectedCellsRange;
    }

    /**
     * gridSpan과 vMerge를 검사해서 바운딩 rect를 생성한다.
     * @param selectedCellsRange 생성된 선택 영역
     * @param startX 영역을 만들 내부의 루프 집어넣는 x 값
     * @param startY 영역을 만들 내부의 루프 집어넣는 y 값
     */
    private void expandToMerges(Rectangle selectedCellsRange, int startX, int startY) {
        TableElementList rows = table.getTableRowList();
        TableCell cell = ((TableCell) ((TableRow) rows.get(startX)).getTableCellList().get(startY));
        // The origin row starts at the given row and moves up only when a vertically spanning
        // anchor is found above it.
        selectedCellsRange.y = startX;
        if (cell.isVerticalMerge()) {
            int x = ((TableRow) rows.get(startX)).getTableCellList().indexOf(cell);
            // Walks up the same column. A cell with rowSpan above 1 is the anchor. A cell that is
            // neither an anchor nor a vertical continuation ends the search and leaves the start
            // row as the origin.
            for (int y = startX; y > 0; y --) {
                TableElementList cells = ((TableRow) rows.get(y - 1)).getTableCellList();
                TableCell falseCell = ((TableCell) cells.get(x));
                if (falseCell.getRowSpan() > 1) {
                    selectedCellsRange.y = y - 1;
                    break;
                } else if (!falseCell.isVerticalMerge()) {
                    break;
                }
            }
        }

        selectedCellsRange.x = startY;
        if (cell.isHorizontalMerge()) {
            TableElementList cells = ((TableRow) rows.get(startX)).getTableCellList();
            int x = cells.indexOf(cell);
            // Walks left along the row the same way. For example, a continuation at column 3 whose
            // left neighbour has gridSpan 2 sets x to 2.
            while (true) {
                if (x <= 0) {
                    break;
                }

                cell = (TableCell) cells.get(x - 1);
                if (cell.getGridSpan() > 1) {
                    selectedCellsRange.x = x - 1;
                    break;
                } else if (!cell.isHorizontalMerge()) {
                    break;
                }
                x--;
            }
        }
    }

    /**
     * gridSpan, vMerge를 검사해서 현재까지 생성된 바운딩 rect를 보강한다.
     * @param selectedCellsRange 선택 영역
     */
    private void expandSpan(Rectangle selectedCellsRange) {
        TableElementList rows = table.getTableRowList();
        // Reads the anchor found by expandToMerges; if it has neither span, the rectangle stays 1
        // by 1.
        TableCell cell = ((TableCell) ((TableRow) rows.get(selectedCellsRange.y)).getTableCellList().get(selectedCellsRange.x));
        if (cell.getGridSpan() > 1) {
            int x = ((TableRow) rows.get(selectedCellsRange.y)).getTableCellList().indexOf(cell);
            // Width grows by one for each consecutive horizontal-continuation cell to the right,
            // so the count of flagged cells sets the width, not the gridSpan value. An anchor at
            // column 2 followed by continuations at columns 3 and 4 gives width 3.
            while (true) {
                if (x >= ((TableRow) rows.get(selectedCellsRange.y)).getTableCellList().size() - 1) {
                    break;
                }
                x ++;
                if (((TableCell) ((TableRow) rows.get(selectedCellsRange.y)).getTableCellList().get(x)).isHorizontalMerge())
                    selectedCellsRange.width ++;
                else {
                    break;
                }
            }
        }
        if (cell.getRowSpan() > 1) {
            int x = ((TableRow) rows.get(selectedCellsRange.y)).getTableCellList().indexOf(cell);
            int y = selectedCellsRange.y;
            // Height grows the same way down the anchor's column. It counts vertical-continuation
            // cells until one is not flagged or the last row is reached.
            while (true) {
                if (y >= rows.size() - 1) {
                    break;
                }
                y ++;
                if (((TableCell) ((TableRow) rows.get(y)).getTableCellList().get(x)).isVerticalMerge())
                    selectedCellsRange.height ++;
                else {
                    break;
                }
            }
        }
    }
}

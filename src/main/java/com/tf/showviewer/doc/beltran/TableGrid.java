package com.tf.showviewer.doc.beltran;

import java.util.ArrayList;

/**
 * Table Column Widths.
 * 
 */
public class TableGrid extends TableElement {

    /**
     * Table grid column.
     */
    @SuppressWarnings("hiding")
    @ElementInfo("com.tf.showviewer.doc.beltran.TableGridColumn")
    private static final String GRID_COL = "gridCol";

    /**
     * Creates a table grid with a tag name.
     * 
     * @param name tag name
     */
    public TableGrid(String name) {
        super(name);
    }

    /**
     * Returns count of the table grid columns.
     * 
     * @return column count
     */
    public int size() {
        // Counts only the children named "gridCol".
        return this.getChildrenByName(GRID_COL).size();
    }

    /**
     * Sets grid column list.
     * 
     * @param gridColumns grid columns
     */
    public void setGridColumnList(TableElementList gridColumns) {
         // Clears every child, not only grid columns. The given elements are added as they are,
         // not copied.
         this.getChildren().clear();
         this.getChildren().addAll(gridColumns);
    }

    /**
     * Returns grid column list.
     * 
     * @return grid columns
     */
    public TableElementList getGridColumnList() {
        TableElementList children = new TableElementList();

        ArrayList<TableElement> grids = this.getChildrenByName(GRID_COL);
        for (TableElement grid : grids) {
            // Throws ClassCastException if a child named "gridCol" is not a TableGridColumn.
            children.add((TableGridColumn) grid);
        }

        return children;
    }

    /**
     * Adds a grid column to the table grid.
     * 
     * @param gridColumn grid column
     */
    public void addGridColumn(TableGridColumn gridColumn) {
        addChild(gridColumn);
    }

    /**
     * Adds a grid column to the table grid at a index.
     * 
     * @param index index
     * @param gridColumn grid column
     */
    public void addGridColumn(int index, TableGridColumn gridColumn) {
        insertChild(index, gridColumn);
    }

    /**
     * Removes a grid column from the table grid.
     * 
     * @param index grid column index
     */
    public void removeGridColumn(int index) {
        // index counts grid columns only, not positions among all children.
        removeChild((TableGridColumn) getGridColumnList().get(index));

        Object obj = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addChildElement(TableElement element) {
        // Elements other than grid columns are dropped.
        if (element instanceof TableGridColumn) {
            addGridColumn((TableGridColumn) element);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyTableGrid();
    }

    /**
     * Copies the table grid.
     * 
     * @return the copy of the table grid
     */
    public TableGrid copyTableGrid() {
        
        // The copy is always named "tblGrid". Only grid columns are copied, so attributes and
        // other children are left out.
        TableGrid gridCopy =  new TableGrid("tblGrid");

        TableElementList gridColumnsList = getGridColumnList();
        for (TableGridColumn gridColumn : (Iterable<TableGridColumn>) gridColumnsList) {
            gridCopy.addGridColumn(gridColumn.copyTableGridColumn());
        }

        return gridCopy;
    }

}

/*
 * Builds a grid of cells from a TableData. rebuildTable clears the container and adds one cell per
 * header column and per value, each tagged with "row" and "column" attributes. Focus is restored
 * from those attributes. getCellConstraint shifts rows down by one when a header row exists.
 * paintGrid draws the lines between cells. A CellListener gets the model's change events once
 * attachListener is called, and edits the table through the static accessors and the removeCell,
 * addCell, beginUpdate and endUpdate helpers.
 */
package unnamed;

public class TableView extends Container
{
    private TableData model;
    private CellListener tableListener;
    private boolean showGrid;
    private boolean hasHeaderRow;
    private int headerAlign;
    private int cellAlign;
    private boolean editable = true;

    public TableView(TableData model)
    {
        tableListener = new CellListener(this);
        showGrid = true;
        hasHeaderRow = true;
        // Header and body cells get separate alignment codes, applied only when cells are created.
        headerAlign = 4;
        cellAlign = 1;
        this.model = model;
        rebuildTable();
        setName("Table");
    }

    private void rebuildTable()
    {
        int focusRow = -1;
        int focusCol = -1;
        Screen screen = getScreen();
        Item focusedItem;
        // The focused item's position is read before removeAll discards it. An item without the
        // attributes yields -1 and so matches no cell.
        if(screen != null && (focusedItem = screen.getFocusedItem()) != null)
        {
            focusRow = getRowIndex(focusedItem);
            focusCol = getColumnIndex(focusedItem);
        }
        removeAll();
        int columnCount = model.getColumnCount();
        int column2;
        if(hasHeaderRow)
        {
            // With a header the layout has rowCount + 1 rows. Header cells use row -1, which
            // getCellConstraint maps to layout row 0.
            setLayout(new TableLayout(model.getRowCount() + 1, columnCount));
            // Header values are cast to String in createCell, so each getHeader result must be a
            // String.
            for(int i = 0; i < columnCount; i++)
            {
                Object headerValue = model.getHeader(i);
                Item cell = decorateCell(headerValue, -1, i, false);
                CellConstraint placeholder = getCellConstraint(-1, i);
                add(placeholder, cell);
            }

        } else
        {
            setLayout(new TableLayout(model.getRowCount(), columnCount));
        }
        for(int row = 0; row < model.getRowCount(); row++)
        {
            for(column2 = 0; column2 < columnCount; column2++)
            {
                Object cellValue = model.getValueAt(row, column2);
                // A cell is editable only when this table's flag and the model both allow it.
                Item cell = decorateCell(cellValue, row, column2, editable && model.isEditable());
                if(cell == null)
                    continue;
                CellConstraint placeholder = getCellConstraint(row, column2);
                TableLayout layout = (TableLayout)getLayout();
                int currentRow = layout.getCursorRow();
                // Stops adding cells once the layout cursor is past the last row index, rowCount,
                // and returns without building the remaining cells.
                if(currentRow <= model.getRowCount())
                {
                    add(placeholder, cell);
                    // The cell at the saved row and column asks for focus again, so a rebuild
                    // keeps the user's position when that cell still exists.
                    if(row == focusRow && column2 == focusCol)
                        cell.requestFocus();
                } else
                {
                    return;
                }
            }

        }

    }

    protected final void paintGrid(GraphicsWrapper g)
    {
        if(showGrid)
        {
            int tx = getX();
            int ty = getY();
            g.translate(tx, ty);
            int tRows = model.getRowCount();
            int tCols = model.getColumnCount();
            if(hasHeaderRow)
                tRows++;
            g.setColor(getStyle().getBorderColor());
            TableLayout tl = (TableLayout)getLayout();
            // Lines run across the larger of the preferred width and the margin width.
            int maxW = Math.max(getPreferredWidth(), getMargin().getWidth());
            for(int y = 1; y < tRows; y++)
            {
                int cy = tl.getRowY(y);
                g.drawLine(0, cy, maxW, cy);
            }

            int maxH = Math.max(getPreferredHeight(), getMargin().getHeight());
            for(int x = 1; x < tCols; x++)
            {
                int cx = tl.getColumnX(x);
                g.drawLine(cx, 0, cx, maxH);
            }

            g.translate(-tx, -ty);
        }
    }

    /**
     * A table set not editable makes no editable cell, whatever its data allows.
     */
    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    /**
     * Columns keep the widths the layout gives them; there is nothing to resize.
     */
    public void setResizable(boolean resizable)
    {
    }

    private Item decorateCell(Object value, int row, int col, boolean editable)
    {
        Item cell = createCell(value, row, col, editable);
        // The attributes are boxed Integers; getRowIndex and getColumnIndex read them back, with
        // -1 for header cells.
        cell.setAttribute("row", new Integer(row));
        cell.setAttribute("column", new Integer(col));
        // Only Command2 cells report to tableListener; TextLabel cells do not.
        if(cell instanceof Command2)
            ((Command2)cell).setCellListener(tableListener);
        Style cs = cell.getContentStyle();
        cs.setMargin(0, 0, 0, 0);
        Style styleFocus;
        if(showGrid)
        {
            // When the grid is on, content and focus backgrounds are cleared. showGrid is read
            // only here, so a later change to it affects only cells built afterwards.
            cs.setBackground((Gradient)null);
            styleFocus = cell.getFocusStyle();
            styleFocus.setBackground((Gradient)null);
        } else
        {
            styleFocus = cell.getFocusStyle();
        }
        styleFocus.setPadding(0);
        styleFocus.setMargin(0, 0, 0, 0);
        return cell;
    }

    protected Item createCell(Object data, int row, int column, boolean edit)
    {
        if(row == -1)
        {
            TextLabel tl = new TextLabel((String)data);
            tl.setName("TableHeader");
            tl.setAlignment(headerAlign);
            tl.setFocusable(true);
            return tl;
        }
        // Body values go through toString(), so each non-header value must be non-null.
        if(edit)
        {
            Command2 tfCell = new Command2(data.toString(), -1);
            tfCell.setEditable(false);
            tfCell.setName("TableCell");
            return tfCell;
        } else
        {
            TextLabel tlCell = new TextLabel(data.toString());
            tlCell.setName("TableCell");
            tlCell.setAlignment(cellAlign);
            tlCell.setFocusable(true);
            return tlCell;
        }
    }

    public final void attachListener()
    {
        // Registers on the model held at this moment. setModel does not move the listener, so
        // detachListener must be called before a model swap and attachListener after it.
        model.addDataListener(tableListener);
    }

    public final void detachListener()
    {
        model.removeDataListener(tableListener);
    }

    public final void setModel(TableData data)
    {
        model = data;
        // The new model's cells replace all old ones; relayout follows, whereas setHeaderVisible
        // rebuilds without it.
        rebuildTable();
        relayout();
    }

    public final TableData getModel()
    {
        return model;
    }

    /**
     * Shows or hides the header row; the cells are built again.
     */
    public final void setHeaderVisible(boolean visible)
    {
        hasHeaderRow = visible;
        rebuildTable();
    }

    /**
     * The border is the grid between the cells.
     */
    public final void setBorderVisible(boolean visible)
    {
        // Only the flag changes: no repaint happens here, and backgrounds of cells already built
        // stay as they were.
        showGrid = visible;
    }

    static TableData getModelOf(TableView table)
    {
        return table.model;
    }

    static Item createCellOf(TableView table, Object value, int row, int column, boolean editable)
    {
        return table.decorateCell(value, row, column, editable);
    }

    static boolean hasHeaderRowOf(TableView table)
    {
        return table.hasHeaderRow;
    }

    /**
     * Takes out the cell that a changed value replaces.
     */
    final void removeCell(Item oldCell)
    {
        remove(oldCell);
    }

    final void addCell(CellConstraint constraint, Item cell)
    {
        add(constraint, cell);
    }

    final void beginUpdate()
    {
        relayout();
    }

    final void endUpdate()
    {
        repaint();
    }

    public final void setShowGrid(boolean show)
    {
        showGrid = show;
        // Repaints so that paintGrid sees the new flag. Cell backgrounds change only at the next
        // rebuild.
        repaint();
    }

    public static int getColumnIndex(Item cell)
    {
        Integer colIndex = (Integer)cell.getAttribute("column");
        // Items not made by this table have no attribute and get -1, the same value as a header
        // row index, so -1 alone does not tell the two apart.
        if(colIndex != null)
            return colIndex.intValue();
        else
            return -1;
    }

    public static int getRowIndex(Item cell)
    {
        Integer rowIndex = (Integer)cell.getAttribute("row");
        if(rowIndex != null)
            return rowIndex.intValue();
        else
            return -1;
    }

    public final void setCellAlign(int align)
    {
        // Existing TextLabels keep the alignment they were created with; the new value applies
        // only to cells built after the next rebuild.
        cellAlign = align;
        repaint();
    }

    protected final CellConstraint getCellConstraint(int row, int column)
    {
        if(hasHeaderRow)
            row++;
        TableLayout tl = (TableLayout)getLayout();
        return tl.constraintsAt(row, column);
    }

}

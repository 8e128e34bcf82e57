/*
 * Arranges a container's items in a fixed grid of rows by columns. addLayoutComponent files each
 * item's CellConstraint in a row-major array and moves a fill cursor past taken cells.
 * layoutContainer gets column widths and row heights from sizes, turns them into the boundary
 * arrays columnX and rowY, and sets each item's bounds across the cells it spans. preferredSize
 * sums the same sizes with no width to share, so percentage widths fall back to preferred widths.
 * getRowY and getColumnX read the last layout's boundaries and give 0 before any layout.
 */
package unnamed;

/**
 * Places items in a grid of rows and columns. Each item has a cell constraint (CellConstraint:
 * row, column, width and height in percent or -1, column and row span); items added without one
 * take the next free cell. Columns are as wide as their widest item, rows as high as their
 * highest; room left over is shared among the columns.
 */
public final class TableLayout extends Layout {

    private static int defaultWidth = -1;
    private static int defaultHeight = -1;

    private final int rows;
    private final int columns;
    /**
     * One slot per cell at index row * columns + column; a later item given the same cell replaces
     * the earlier constraint.
     */
    private final CellConstraint[] cells;
    /**
     * Fill cursor for items added without a row or column; advance keeps it on the first empty
     * cell in row-major order.
     */
    private int cursorRow;
    private int cursorColumn;
    private int[] columnX;
    private int[] rowY;

    public TableLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        cells = new CellConstraint[rows * columns];
    }

    /**
     * The default cell width (percent), -1 for the preferred width.
     */
    public static int getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * The default cell height (percent), -1 for the preferred height.
     */
    public static int getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * A constraint for the cell at row, column.
     */
    public CellConstraint constraintsAt(int row, int column) {
        CellConstraint state = new CellConstraint();
        CellConstraint.setRow(state, row);
        CellConstraint.setColumn(state, column);
        return state;
    }

    public int getCursorRow() {
        return cursorRow;
    }

    public void addLayoutComponent(Object constraint, Item item, Container target) {
        // Any other constraint, null included, becomes a fresh one at (-1, -1), which the next two
        // checks move onto the cursor cell.
        CellConstraint state = constraint instanceof CellConstraint ? (CellConstraint) constraint : constraintsAt(-1, -1);
        if (CellConstraint.getRow(state) < 0) {
            CellConstraint.setRow(state, cursorRow);
        }
        if (CellConstraint.getColumn(state) < 0) {
            CellConstraint.setColumn(state, cursorColumn);
        }
        CellConstraint.setItem(state, item);
        cells[CellConstraint.getRow(state) * columns + CellConstraint.getColumn(state)] = state;
        advance();
    }

    private void advance() {
        // Steps across, then down, until a free cell or past the last row: in a 2 by 2 grid, three
        // unconstrained adds fill (0,0), (0,1) and (1,0) and leave the cursor at (1,1). Removing
        // an item does not move the cursor back, so a freed earlier cell is refilled only through
        // an explicit constraint.
        while (cursorRow < rows && cells[cursorRow * columns + cursorColumn] != null) {
            if (++cursorColumn == columns) {
                cursorColumn = 0;
                cursorRow++;
            }
        }
    }

    public void removeLayoutComponent(Item item) {
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null && CellConstraint.getItem(cells[i]) == item) {
                cells[i] = null;
            }
        }
    }

    public Item getComponent(int row, int column) {
        CellConstraint state = cells[row * columns + column];
        return state == null ? null : CellConstraint.getItem(state);
    }

    public int getRowY(int row) {
        return rowY == null ? 0 : rowY[row];
    }

    public int getColumnX(int column) {
        return columnX == null ? 0 : columnX[column];
    }

    /**
     * Column widths (index < columns) and row heights (after them) from the items' preferred
     * sizes and margins; spanning items are left out.
     */
    private int[] sizes(int availableWidth) {
        int[] s = new int[columns + rows];
        for (int i = 0; i < cells.length; i++) {
            CellConstraint c = cells[i];
            if (c == null) {
                continue;
            }
            Item item = CellConstraint.getItem(c);
            Style st = item.getStyle();
            int col = CellConstraint.getColumn(c), row = CellConstraint.getRow(c);
            // A positive width is a percentage of the available width, so 25 of 200 gives 50;
            // otherwise the preferred width plus the margins of sides 1 and 3 is used, as always
            // when preferredSize passes 0.
            int w = CellConstraint.getWidth(c) > 0 && availableWidth > 0 ? availableWidth * CellConstraint.getWidth(c) / 100
                    : item.getPreferredWidth() + st.getMargin(false, 1) + st.getMargin(false, 3);
            // Items spanning several columns or rows widen or heighten no single one.
            if (CellConstraint.getColumnSpan(c) <= 1) {
                s[col] = Math.max(s[col], w);
            }
            if (CellConstraint.getRowSpan(c) <= 1) {
                s[columns + row] = Math.max(s[columns + row], item.getPreferredHeight() + st.getMargin(false, 0) + st.getMargin(false, 2));
            }
        }
        return s;
    }

    public void layoutContainer(Container target) {
        Style ts = target.getStyle();
        int left = ts.getPadding(target.isRTL(), 1);
        int available = target.getLayoutWidth() - target.getSideGap() - left - ts.getPadding(target.isRTL(), 3);
        int[] s = sizes(available);
        int total = 0;
        for (int c = 0; c < columns; c++) {
            total += s[c];
        }
        columnX = new int[columns + 1];
        rowY = new int[rows + 1];
        columnX[0] = left;
        for (int c = 0; c < columns; c++) {
            // Unused width is split evenly: 200 available over 140 used in 3 columns adds 20 to
            // each, and the division's remainder stays past the last column.
            int extra = total < available ? (available - total) / columns : 0;
            columnX[c + 1] = columnX[c] + s[c] + extra;
        }
        rowY[0] = ts.getPadding(false, 0);
        for (int r = 0; r < rows; r++) {
            rowY[r + 1] = rowY[r] + s[columns + r];
        }
        for (int i = 0; i < cells.length; i++) {
            CellConstraint c = cells[i];
            if (c == null) {
                continue;
            }
            Item item = CellConstraint.getItem(c);
            Style st = item.getStyle();
            int col = CellConstraint.getColumn(c), row = CellConstraint.getRow(c);
            // Spans below 1 count as 1 and are cut at the grid's edge, so endCol and endRow index
            // valid boundaries.
            int endCol = Math.min(columns, col + Math.max(1, CellConstraint.getColumnSpan(c)));
            int endRow = Math.min(rows, row + Math.max(1, CellConstraint.getRowSpan(c)));
            // Right-to-left mirrors the span inside the grid: with columnX[0] = 0,
            // columnX[columns] = 300 and the item ending at columnX[1] = 100, x is 200.
            int x = target.isRTL() ? columnX[0] + columnX[columns] - columnX[endCol] : columnX[col];
            item.setX(x + st.getMargin(target.isRTL(), 1));
            item.setY(rowY[row] + st.getMargin(false, 0));
            item.setWidth(columnX[endCol] - columnX[col] - st.getMargin(false, 1) - st.getMargin(false, 3));
            item.setHeight(rowY[endRow] - rowY[row] - st.getMargin(false, 0) - st.getMargin(false, 2));
        }
    }

    public Dimension preferredSize(Container target) {
        int[] s = sizes(0);
        Style ts = target.getStyle();
        int w = ts.getPadding(false, 1) + ts.getPadding(false, 3);
        int h = ts.getPadding(false, 0) + ts.getPadding(false, 2);
        for (int c = 0; c < columns; c++) {
            w += s[c];
        }
        for (int r = 0; r < rows; r++) {
            h += s[columns + r];
        }
        return new Dimension(w, h);
    }
}

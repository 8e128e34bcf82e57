/*
 * Keeps a TableView's cells in step with its model in both directions. A model change rebuilds the
 * single affected cell and swaps it into the layout. An editor's action writes that editor's text
 * back into the model at the editor's row and column.
 */
package unnamed;

final class CellListener implements ActionHandler, DataChangeListener {
    private final TableView table;

    CellListener(final TableView table) {
        this.table = table;
    }

    public final void onDataChanged(int row, int column) {
        final Object value = TableView.getModelOf(table).getValueAt(row, column);
        final boolean editable = TableView.getModelOf(table).isEditable();
        final Item cell = TableView.createCellOf(table, value, row, column, editable);

        final TableLayout tableLayout = (TableLayout) table.getLayout();
        // The constraint is fetched with the model row, before the header shift below; only the
        // lookup of the old component uses the shifted row.
        final CellConstraint cellHolder = table.getCellConstraint(row, column);
        // The layout counts a header row that the model does not, so model row 0 maps to layout
        // row 1 when a header is shown.
        if (TableView.hasHeaderRowOf(table)) {
            ++row;
        }
        table.removeCell(tableLayout.getComponent(row, column));
        table.addCell(cellHolder, cell);
        table.beginUpdate();
        cell.repaint();
        table.endUpdate();
    }

    public final void actionPerformed(final CommandEvent event) {
        final Command2 editor;
        final int rowIndex = TableView.getRowIndex(editor = (Command2) event.getSource());
        final int columnIndex = TableView.getColumnIndex(editor);
        table.getModel().setValueAt(rowIndex, columnIndex, editor.getText());
    }
}

package unnamed;

/**
 * Row renderer of the tournament lists: one label shows the tournament name, and its dates when
 * showDate is set.
 */
final class TournamentRowView extends TextLabel implements ListCellRenderer
{
	private final boolean showDate;

	TournamentRowView(boolean showDate)
	{
		this.showDate = showDate;
	}

	public final Item getCellComponent(Object value, int index, boolean selected)
	{
		Match tour = (Match) value;
		setFocus(selected);
		setText(showDate ? tour.getName() + ", " + tour.getDate() : tour.getName());
		return this;
	}

	public final Item getContent()
	{
		return null;
	}
}

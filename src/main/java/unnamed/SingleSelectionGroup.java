/*
 * Keeps at most one selected item in an ordered list without duplicates, with selectedIndex at -1
 * while none is selected.
 */
package unnamed;

import java.util.Vector;

public final class SingleSelectionGroup
{
	private Vector items = new Vector();
	private int selectedIndex = -1;

	/**
	 * Null and already-present items are ignored. An item that reports itself default-selected
	 * takes the selection as it is added, deselecting the previous one.
	 */
	public final void addItem(SelectableItem paramSelectableItem)
	{
		if(paramSelectableItem == null)
			return;
		if (!this.items.contains(paramSelectableItem))
		{
			this.items.addElement(paramSelectableItem);

			if (paramSelectableItem.isDefaultSelected())
				selectIndex(this.items.indexOf(paramSelectableItem));

			paramSelectableItem.setGroup(this);
		}
	}

	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	/**
	 * An item not yet in the group is added first. Passing null clears the selection, and does
	 * nothing when none is set.
	 */
	public final void setSelectedItem(SelectableItem paramSelectableItem)
	{
		int i = -1;
		if (paramSelectableItem != null)
		{
			if ((i = this.items.indexOf(paramSelectableItem)) < 0)
			{
				addItem(paramSelectableItem);
				i = this.items.indexOf(paramSelectableItem);
			}
			selectIndex(i);
		}
		else if (i != this.selectedIndex)
		{
			// clearing the selection
			if (this.selectedIndex < this.items.size())
				((SelectableItem)this.items.elementAt(this.selectedIndex)).setSelectedSilently(false);
			this.selectedIndex = i;
		}
	}

	private void selectIndex(int paramInt)
	{
		if ((paramInt < 0) || (paramInt >= this.items.size()))
			throw new IllegalArgumentException("Index out of bounds");
		if (this.selectedIndex == paramInt)
			return;
		// The old item is told it is deselected before the new one is selected.
		if (this.selectedIndex != -1)
			((SelectableItem)this.items.elementAt(this.selectedIndex)).setSelected(false);
		((SelectableItem)this.items.elementAt(paramInt)).setSelected(true);
		this.selectedIndex = paramInt;
	}
}

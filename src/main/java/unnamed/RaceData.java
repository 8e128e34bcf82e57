package unnamed;

import java.util.Vector;

/**
 * Table of rows kept as eight columns of strings, each column filled by its own add method in row
 * order: driver, team, time, gap, position, lap, track and weather. A screen may use a column for
 * another value of its feed (a news title, a team id, a flag URL).
 */
public class RaceData {

	private final Vector[] columns = new Vector[8];

	public RaceData() {
		for (int i = 0; i < 8; i++)
			columns[i] = new Vector();
	}

	private void add(int column, String value) { columns[column].addElement(value); }

	private String get(int column, int row) { return (String) columns[column].elementAt(row); }

	/** Returns the row's first value (its driver); renderers read the columns by row. */
	public Object get(int row) { return getDriver(row); }

	/** Returns the number of values in the column (0 driver ... 7 weather). */
	public int getCount(int column) { return columns[column].size(); }

	public void addDriver(String s) { add(0, s); }
	public String getDriver(int row) { return get(0, row); }
	public void addTeam(String s) { add(1, s); }
	public String getTeam(int row) { return get(1, row); }
	public void addTime(String s) { add(2, s); }
	public String getTime(int row) { return get(2, row); }
	public void addGap(String s) { add(3, s); }
	public String getGap(int row) { return get(3, row); }
	public void addPosition(String s) { add(4, s); }
	public String getPosition(int row) { return get(4, row); }
	public void addLap(String s) { add(5, s); }
	public String getLap(int row) { return get(5, row); }
	public void addTrack(String s) { add(6, s); }
	public String getTrack(int row) { return get(6, row); }
	public void addWeather(String s) { add(7, s); }
	public String getWeather(int row) { return get(7, row); }
}

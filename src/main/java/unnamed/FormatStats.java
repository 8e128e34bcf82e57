package unnamed;

/**
 * Career figures of one format as CareerStatsParser fills them, or, for the section object, the
 * Test, ODI and T20 figures together. The rank is kept in the fourth value.
 */
public final class FormatStats extends PlayerStats {
	private String matches = "", firstCount = "", secondCount = "", thirdCount = "";
	private String average = "", best = "";
	private FormatStats testStats, odiStats, t20Stats;

	public final void setMatchesPlayed(String s) { matches = s; }
	public final void setRuns(String s) { firstCount = s; }
	public final void setHundreds(String s) { secondCount = s; }
	public final void setFifties(String s) { thirdCount = s; }
	public final void setAverage(String s) { average = s; }
	public final void setHighest(String s) { best = s; }
	public final void setRank(String s) { setFourthValue(s); }

	public final String getMatches() { return matches; }
	public final String getFirstCount() { return firstCount; }
	public final String getSecondCount() { return secondCount; }
	public final String getThirdCount() { return thirdCount; }
	public final String getAverage() { return average; }
	public final String getBest() { return best; }

	public final void addTest(FormatStats stats) { testStats = stats; }
	public final void addOdi(FormatStats stats) { odiStats = stats; }
	public final void addT20(FormatStats stats) { t20Stats = stats; }

	public final FormatStats getTestStats() { return testStats; }
	public final FormatStats getOdiStats() { return odiStats; }
	public final FormatStats getT20Stats() { return t20Stats; }
}

/*
 * Holds a player's values as fifteen numbered string slots plus a Vector of items. Each slot
 * starts as an empty string, so the getter for an unset slot returns "" rather than null. Other
 * code decides what each slot means, and the named accessors at the end expose some slots under
 * profile names. The first four getters and setFourthValue are not final, so subclasses may
 * override them, while the remaining accessors are final.
 */
package unnamed;

import java.util.Vector;

public class PlayerStats {
	private String firstValue = "";

	private String secondValue = "";

	private String thirdValue = "";

	private String fourthValue = "";

	private String fifthValue = "";

	private String sixthValue = "";

	private String seventhValue = "";

	private String eighthValue = "";

	private String ninthValue = "";

	private String tenthValue = "";

	private String eleventhValue = "";

	private String twelfthValue = "";

	private String thirteenthValue = "";

	private String fourteenthValue = "";

	private String fifteenthValue = "";

	/**
	 * Item list created in the constructor; clearItems empties it in place rather than replacing
	 * it.
	 */
	private Vector items;

	public PlayerStats() {
		items = new Vector();
	}

	public final void setFirstValue(String s) {
		firstValue = s;
	}

	public final void setSecondValue(String s) {
		secondValue = s;
	}

	public final void setThirdValue(String s) {
		thirdValue = s;
	}

	/**
	 * Unlike the other setters, this one is not final, so a subclass can change how the fourth
	 * slot is stored.
	 */
	public void setFourthValue(String val) {
		fourthValue = val;
	}

	public final void setFifthValue(String s) {
		fifthValue = s;
	}

	public final void setSixthValue(String s) {
		sixthValue = s;
	}

	public String getFirstValue() {
		return firstValue;
	}

	public String getSecondValue() {
		return secondValue;
	}

	public String getThirdValue() {
		return thirdValue;
	}

	public String getFourthValue() {
		return fourthValue;
	}

	public final String getFifthValue() {
		return fifthValue;
	}

	public final String getSixthValue() {
		return sixthValue;
	}

	public final void setSeventhValue(String s) {
		seventhValue = s;
	}

	public final void setFourteenthValue(String s) {
		fourteenthValue = s;
	}

	public final void setEighthValue(String s) {
		eighthValue = s;
	}

	public final void setNinthValue(String s) {
		ninthValue = s;
	}

	public final void setEleventhValue(String s) {
		eleventhValue = s;
	}

	public final void setTwelfthValue(String s) {
		twelfthValue = s;
	}

	public final void setThirteenthValue(String s) {
		thirteenthValue = s;
	}

	public final void setFifteenthValue(String s) {
		fifteenthValue = s;
	}

	/**
	 * Removes every item but keeps the same Vector, so any code holding a reference to it sees it
	 * become empty.
	 */
	public final void clearItems() {
		items.removeAllElements();
	}

	public final String getSeventhValue() {
		return seventhValue;
	}

	public final String getFourteenthValue() {
		return fourteenthValue;
	}

	public final String getEighthValue() {
		return eighthValue;
	}

	public final String getNinthValue() {
		return ninthValue;
	}

	public final String getTenthValue() {
		return tenthValue;
	}

	public final String getEleventhValue() {
		return eleventhValue;
	}

	public final String getTwelfthValue() {
		return twelfthValue;
	}

	public final String getThirteenthValue() {
		return thirteenthValue;
	}

	public final String getFifteenthValue() {
		return fifteenthValue;
	}

	/** Basic profile values, as PlayerProfileParser stores them in the slots PlayerListScreen leaves free. */
	public final String getOdiDebut() { return eighthValue; }
	public final String getTestDebut() { return ninthValue; }
	public final String getT20Debut() { return eleventhValue; }
	public final String getWorldCupDebut() { return twelfthValue; }
	public final String getBirthDetails() { return thirteenthValue; }
	/**
	 * The image address shares the fourteenth slot, so setFourteenthValue also changes what
	 * getImageUrl returns.
	 */
	public final String getImageUrl() { return fourteenthValue; }
	public final String getBowlingStyle() { return fifteenthValue; }
}

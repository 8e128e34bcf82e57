/*
 * Holds display data for one list item: four strings set through setName, setTeamId, setFlag and
 * setValue, plus three PlayerStats references for left, center and right. Setters store values
 * without checks, and getters return them as stored.
 */
package unnamed;

public final class ListItemModel extends PlayerStats {
    /**
     * Strings start empty, so getters return "" rather than null before any setter runs; the three
     * item references start null.
     */
    private String firstValue = "";
    private String thirdValue = "";
    private String secondValue = "";
    private String value = "";
    private PlayerStats centerItem;
    private PlayerStats leftItem;
    private PlayerStats rightItem;

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setName(String name) {
        this.firstValue = name;
    }

    public final void setTeamId(String teamId) {
        this.secondValue = teamId;
    }

    public final void setFlag(String flag) {
        this.thirdValue = flag;
    }

    public final void setLeftItem(PlayerStats leftItem) {
        this.leftItem = leftItem;
    }

    public final void setRightItem(PlayerStats rightItem) {
        this.rightItem = rightItem;
    }

    public final void setCenterItem(PlayerStats centerItem) {
        this.centerItem = centerItem;
    }

    /**
     * getFirstValue returns what setName stored, getSecondValue what setTeamId stored, and
     * getThirdValue what setFlag stored.
     */
    public final String getFirstValue() {
        return this.firstValue;
    }

    public final String getThirdValue() {
        return this.thirdValue;
    }

    public final String getSecondValue() {
        return this.secondValue;
    }

    public final String getValue() {
        return this.value;
    }

    public final PlayerStats getLeftItem() {
        return this.leftItem;
    }

    public final PlayerStats getRightItem() {
        return this.rightItem;
    }

    public final PlayerStats getCenterItem() {
        return this.centerItem;
    }
}

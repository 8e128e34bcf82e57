package unnamed;

/**
 * The row source of TeamHeaderForm's list: rows are read live from owner.matchInfo.
 */
final class TeamHeaderListModel extends MatchListModel {

  private final TeamHeaderForm owner;

  TeamHeaderListModel(TeamHeaderForm owner) {
    super(null);
    this.owner = owner;
  }

  final Match rows() {
    return owner.matchInfo;
  }
}

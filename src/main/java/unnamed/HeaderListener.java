package unnamed;

/**
 * Despite the name, the row source of TeamHeaderForm's list: rows are read live from owner.matchInfo.
 */
final class HeaderListener extends MatchListModel {

  private final TeamHeaderForm owner;

  HeaderListener(TeamHeaderForm owner) {
    super(null);
    this.owner = owner;
  }

  final Match rows() {
    return owner.matchInfo;
  }
}

package unnamed;

/**
 * Rows are read live from owner.scores on every call, so counts and lookups follow that vector.
 */
final class GameListSource extends MatchListModel {

  private final GameListScreen owner;

  GameListSource(GameListScreen owner) {
    super(null);
    this.owner = owner;
  }

  final Match rows() {
    return owner.scores;
  }
}

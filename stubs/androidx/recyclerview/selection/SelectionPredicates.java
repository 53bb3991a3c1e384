// Stand-in for AndroidX RecyclerView Selection: the ready-made rules for what may be selected.
package androidx.recyclerview.selection;

public final class SelectionPredicates {
  private SelectionPredicates() {}

  public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
    return new SelectionTracker.SelectionPredicate<K>() {
      @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
      @Override public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }
      @Override public boolean canSelectMultiple() { return true; }
    };
  }

  public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
    return new SelectionTracker.SelectionPredicate<K>() {
      @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
      @Override public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }
      @Override public boolean canSelectMultiple() { return false; }
    };
  }
}

// Stand-in for AndroidX RecyclerView Selection (androidx.recyclerview:recyclerview-selection), which
// the served repositories lack: maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
  public static final int SCOPE_MAPPED = 0;
  public static final int SCOPE_CACHED = 1;

  private final int scope;

  protected ItemKeyProvider(int scope) {
    this.scope = scope;
  }

  public boolean hasAccess(int scope) {
    return scope == this.scope;
  }

  public abstract K getKey(int position);

  public abstract int getPosition(K key);
}

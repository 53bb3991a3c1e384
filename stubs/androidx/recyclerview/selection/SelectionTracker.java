// Stand-in for AndroidX RecyclerView Selection: keeps the selected keys of a RecyclerView, changes
// them on taps and long presses on its items, tells observers and redraws the changed rows.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionTracker<K> {

  public abstract void addObserver(SelectionObserver<K> observer);

  public abstract boolean hasSelection();

  public abstract Selection<K> getSelection();

  public abstract void copySelection(Selection<K> dest);

  public abstract boolean isSelected(K key);

  public abstract boolean setItemsSelected(Iterable<K> keys, boolean selected);

  public abstract boolean clearSelection();

  public abstract boolean select(K key);

  public abstract boolean deselect(K key);

  public abstract void onSaveInstanceState(Bundle state);

  public abstract void onRestoreInstanceState(Bundle state);

  public abstract static class SelectionObserver<K> {
    public void onItemStateChanged(K key, boolean selected) {}
    public void onSelectionRefresh() {}
    public void onSelectionChanged() {}
    public void onSelectionRestored() {}
  }

  public abstract static class SelectionPredicate<K> {
    public abstract boolean canSetStateForKey(K key, boolean nextState);
    public abstract boolean canSetStateAtPosition(int position, boolean nextState);
    public abstract boolean canSelectMultiple();
  }

  public static final class Builder<K> {
    private final String id;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final StorageStrategy<K> storage;
    /**
     * Unlike the library, whose builder starts from createSelectAnything and so allows many keys,
     * this stub defaults to single selection.
     */
    private SelectionPredicate<K> predicate = SelectionPredicates.createSelectSingleAnything();

    public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
        ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storageStrategy) {
      this.id = selectionId;
      this.recyclerView = recyclerView;
      this.keyProvider = keyProvider;
      this.detailsLookup = detailsLookup;
      this.storage = storageStrategy;
    }

    public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
      this.predicate = predicate;
      return this;
    }

    public SelectionTracker<K> build() {
      Tracker<K> t = new Tracker<>(id, keyProvider, predicate, storage, recyclerView);
      t.attach(recyclerView, detailsLookup);
      return t;
    }
  }

  static final class Tracker<K> extends SelectionTracker<K> {
    private final String id;
    private final ItemKeyProvider<K> keys;
    private final SelectionPredicate<K> predicate;
    private final StorageStrategy<K> storage;
    private final RecyclerView recyclerView;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    Tracker(String id, ItemKeyProvider<K> keys, SelectionPredicate<K> predicate,
        StorageStrategy<K> storage, RecyclerView recyclerView) {
      this.id = id;
      this.keys = keys;
      this.predicate = predicate;
      this.storage = storage;
      this.recyclerView = recyclerView;
    }

    /**
     * Only taps and long presses are read here; the library also offers drag and mouse band
     * selection, which this stub lacks, so inDragRegion is never asked.
     */
    void attach(RecyclerView rv, final ItemDetailsLookup<K> lookup) {
      final GestureDetector detector = new GestureDetector(rv.getContext(),
          new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
              ItemDetailsLookup.ItemDetails<K> d = lookup.getItemDetails(e);
              if (d == null || !d.hasSelectionKey()) return false;
              if (!hasSelection() && !d.inSelectionHotspot(e)) return false;
              toggle(d.getSelectionKey(), d.getPosition());
              return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
              ItemDetailsLookup.ItemDetails<K> d = lookup.getItemDetails(e);
              if (d != null && d.hasSelectionKey() && !isSelected(d.getSelectionKey())) {
                toggle(d.getSelectionKey(), d.getPosition());
              }
            }
          });
      rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
          detector.onTouchEvent(e);
          return false;
        }
      });
    }

    private void toggle(K key, int position) {
      boolean next = !selection.contains(key);
      if (!predicate.canSetStateAtPosition(position, next)) return;
      if (next) select(key); else deselect(key);
    }

    @Override public void addObserver(SelectionObserver<K> observer) { observers.add(observer); }

    @Override public boolean hasSelection() { return !selection.isEmpty(); }

    @Override public Selection<K> getSelection() { return selection; }

    @Override public void copySelection(Selection<K> dest) {
      dest.keys.clear();
      dest.keys.addAll(selection.keys);
    }

    @Override public boolean isSelected(K key) { return key != null && selection.contains(key); }

    @Override public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
      boolean changed = false;
      for (K k : keys) changed |= selected ? set(k, true) : set(k, false);
      if (changed) changed();
      return changed;
    }

    @Override public boolean clearSelection() {
      if (selection.isEmpty()) return false;
      for (K k : new ArrayList<>(selection.keys)) set(k, false);
      changed();
      return true;
    }

    @Override public boolean select(K key) {
      if (selection.contains(key)) return false;
      if (!predicate.canSelectMultiple()) {
        // One choice: the new key replaces the old, which is dropped without asking the predicate
        // (a predicate that refuses deselection only keeps the user from clearing the choice).
        if (key == null || !predicate.canSetStateForKey(key, true)) return false;
        for (K k : new ArrayList<>(selection.keys)) {
          selection.keys.remove(k);
          for (SelectionObserver<K> o : observers) o.onItemStateChanged(k, false);
          int pos = keys.getPosition(k);
          RecyclerView.Adapter<?> a = recyclerView.getAdapter();
          if (a != null && pos >= 0 && pos < a.getItemCount()) a.notifyItemChanged(pos);
        }
      }
      boolean changed = set(key, true);
      if (changed) changed();
      return changed;
    }

    @Override public boolean deselect(K key) {
      boolean changed = set(key, false);
      if (changed) changed();
      return changed;
    }

    private boolean set(K key, boolean selected) {
      if (key == null || selection.contains(key) == selected) return false;
      if (!predicate.canSetStateForKey(key, selected)) return false;
      if (selected) selection.keys.add(key); else selection.keys.remove(key);
      for (SelectionObserver<K> o : observers) o.onItemStateChanged(key, selected);
      int pos = keys.getPosition(key);
      RecyclerView.Adapter<?> a = recyclerView.getAdapter();
      if (a != null && pos >= 0 && pos < a.getItemCount()) a.notifyItemChanged(pos);
      return true;
    }

    private void changed() {
      for (SelectionObserver<K> o : observers) o.onSelectionChanged();
    }

    @Override public void onSaveInstanceState(Bundle state) {
      if (state == null || selection.isEmpty()) return;
      state.putBundle("androidx.recyclerview.selection:" + id,
          storage.asBundle(new ArrayList<>(selection.keys)));
    }

    @Override public void onRestoreInstanceState(Bundle state) {
      if (state == null) return;
      Bundle b = state.getBundle("androidx.recyclerview.selection:" + id);
      if (b == null) return;
      for (K k : storage.asSelection(b)) set(k, true);
      for (SelectionObserver<K> o : observers) o.onSelectionRestored();
    }
  }
}

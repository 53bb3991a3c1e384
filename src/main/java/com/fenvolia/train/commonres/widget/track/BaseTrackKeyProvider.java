/*
 * Maps list positions to selection keys and back for a SelectionTracker, with each adapter item
 * serving as its own key.
 */
package com.fenvolia.train.commonres.widget.track;

import androidx.recyclerview.selection.ItemKeyProvider;

/** Selection keys of a BaseTrackerAdapter: each row's item is its own key. */
public class BaseTrackKeyProvider<T> extends ItemKeyProvider<T> {
  private final BaseTrackerAdapter<T> adapter;

  public BaseTrackKeyProvider(BaseTrackerAdapter<T> adapter) {
    super(SCOPE_MAPPED);
    this.adapter = adapter;
  }

  @Override
  public T getKey(int position) {
    // Positions outside the list have no key.
    if (position < 0 || position >= adapter.getItemCount()) return null;
    return adapter.getItem(position);
  }

  @Override
  public int getPosition(T key) {
    // Found by equals; -1 when absent.
    return adapter.getItemPosition(key);
  }
}

package com.fenvolia.train.commonres.widget.track;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the BaseTrackerAdapter row under a touch. A tap anywhere on a row selects it, so a list
 * with nothing picked yet can be picked from with a single tap.
 */
public class BaseTrackLookUp<T> extends ItemDetailsLookup<T> {
  private final RecyclerView recyclerView;

  public BaseTrackLookUp(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ItemDetails<T> getItemDetails(MotionEvent e) {
    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
    if (view == null) return null;
    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
    if (!(holder instanceof BaseTrackerAdapter.BaseTrackerHolder)) return null;
    final BaseTrackerAdapter.BaseTrackerHolder h = (BaseTrackerAdapter.BaseTrackerHolder) holder;
    final int position = h.getBindingAdapterPosition();
    final T key = (T) h.key;
    return new ItemDetails<T>() {
      @Override
      public int getPosition() {
        return position;
      }

      @Override
      public T getSelectionKey() {
        return key;
      }

      @Override
      public boolean inSelectionHotspot(MotionEvent e) {
        return true;
      }
    };
  }
}

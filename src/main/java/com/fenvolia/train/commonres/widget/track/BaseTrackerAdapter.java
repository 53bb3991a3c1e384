package com.fenvolia.train.commonres.widget.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list whose rows are picked through a SelectionTracker keyed by the items themselves.
 * Each row is bound with its selected state; the tracker, once set, redraws the rows it changes.
 */
public abstract class BaseTrackerAdapter<T> extends RecyclerView.Adapter<BaseTrackerAdapter.BaseTrackerHolder> {

  private final int layoutResId;
  private final List<T> data;
  @Nullable
  private SelectionTracker<T> mSelectionTracker;

  public BaseTrackerAdapter(int layoutResId, @Nullable List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data == null ? new ArrayList<T>() : data;
  }

  public abstract void bind(@NonNull BaseTrackerHolder holder, T item, boolean selected);

  @Nullable
  public SelectionTracker<T> getMSelectionTracker() {
    return mSelectionTracker;
  }

  public void setMSelectionTracker(@Nullable SelectionTracker<T> tracker) {
    this.mSelectionTracker = tracker;
    notifyDataSetChanged();
  }

  @NonNull
  public List<T> getData() {
    return data;
  }

  public T getItem(int position) {
    return data.get(position);
  }

  /** The position of an item, -1 when it is not in the list. */
  public int getItemPosition(T item) {
    return data.indexOf(item);
  }

  public void setList(@Nullable List<T> list) {
    if (list != data) {
      data.clear();
      if (list != null) data.addAll(list);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @NonNull
  @Override
  public BaseTrackerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    return new BaseTrackerHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseTrackerHolder holder, int position) {
    T item = data.get(position);
    holder.key = item;
    holder.keyPosition = position;
    boolean selected = mSelectionTracker != null && mSelectionTracker.isSelected(item);
    holder.itemView.setActivated(selected);
    bind(holder, item, selected);
  }

  /** A row holder that knows the key (item) and position it shows, for the selection lookup. */
  public static class BaseTrackerHolder extends BaseViewHolder {
    Object key;
    int keyPosition = RecyclerView.NO_POSITION;

    public BaseTrackerHolder(@NonNull View view) {
      super(view);
    }
  }
}

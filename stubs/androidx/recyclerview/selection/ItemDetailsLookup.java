// Stand-in for AndroidX RecyclerView Selection: finds the item under a touch event.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

  public abstract ItemDetails<K> getItemDetails(MotionEvent e);

  /** The position and key of one item; a tap in its selection hotspot selects it at once. */
  public abstract static class ItemDetails<K> {
    public abstract int getPosition();

    public abstract K getSelectionKey();

    public boolean hasSelectionKey() {
      return getSelectionKey() != null;
    }

    public boolean inSelectionHotspot(MotionEvent e) {
      return false;
    }

    public boolean inDragRegion(MotionEvent e) {
      return false;
    }
  }
}

// Stand-in for AndroidX RecyclerView Selection: how the selected keys are kept across a saved state.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {
  private final Class<K> type;

  StorageStrategy(Class<K> type) {
    this.type = type;
  }

  abstract Bundle asBundle(List<K> keys);

  abstract List<K> asSelection(Bundle bundle);

  public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
    return new StorageStrategy<K>(type) {
      @Override
      Bundle asBundle(List<K> keys) {
        Bundle b = new Bundle();
        b.putParcelableArrayList("keys", new ArrayList<Parcelable>(keys));
        return b;
      }

      @SuppressWarnings("unchecked")
      @Override
      List<K> asSelection(Bundle bundle) {
        ArrayList<Parcelable> list = bundle.getParcelableArrayList("keys");
        List<K> out = new ArrayList<>();
        if (list != null) for (Parcelable p : list) out.add((K) p);
        return out;
      }
    };
  }

  public static StorageStrategy<String> createStringStorage() {
    return listStorage(String.class);
  }

  public static StorageStrategy<Long> createLongStorage() {
    return listStorage(Long.class);
  }

  /**
   * Keys go under "keys" as one serialized list; the library instead stores a long array or a
   * string list under its own keys.
   */
  private static <K extends Serializable> StorageStrategy<K> listStorage(Class<K> type) {
    return new StorageStrategy<K>(type) {
      @Override
      Bundle asBundle(List<K> keys) {
        Bundle b = new Bundle();
        b.putSerializable("keys", new ArrayList<K>(keys));
        return b;
      }

      @SuppressWarnings("unchecked")
      @Override
      List<K> asSelection(Bundle bundle) {
        Object o = bundle.getSerializable("keys");
        return o == null ? new ArrayList<K>() : (List<K>) o;
      }
    };
  }
}

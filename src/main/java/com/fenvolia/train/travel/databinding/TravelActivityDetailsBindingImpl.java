/*
 * Concrete binding for the travel details screen: it locates its views once and wires in the
 * included toolbar binding. The public constructor walks the view tree with mapBindings, which
 * uses the two static tables to put each view into a fixed slot of an array. The private
 * constructor then hands those slots to the parent's fields by index. The only changing state is
 * mDirtyFlags, guarded by this object's monitor: invalidateAll and toolbar change callbacks set
 * its bits, and executeBindings clears them and runs the toolbar's pending bindings. The toolbar
 * shares this binding's invalidation, pending check and lifecycle owner.
 */
package com.fenvolia.train.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.travel.BindingIds;

public class TravelActivityDetailsBindingImpl extends TravelActivityDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 35 is the slot count: index 0 for the root, 1 for the included toolbar, and 2 to 34 for the
    // ids below. It matches the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    // Records that root slot 0 holds one include, tagged public_toolbar, whose binding goes into
    // slot 1 and is built from the public_toolbar layout. The imported R is the commonres one, so
    // the travel ids below are written out in full.
    sIncludes.setIncludes(0, new String[]{"public_toolbar"}, new int[]{1}, new int[]{R.layout.public_toolbar});
    // Maps each view id to its slot in the bindings array. The private constructor reads the same
    // slot numbers, so changing only one side hands the wrong view to a field, or throws
    // ClassCastException when the types differ.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.nsl_trip_details, 2);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_item_trip_train, 3);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.img_trip_details_bg, 4);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.img_item_trip_icon, 5);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_day, 6);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_exit, 7);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_start_time, 8);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_start_station, 9);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_end_time, 10);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_end_station, 11);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_trainno, 12);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.view_item_trip_left, 13);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.view_item_trip_right, 14);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_add_trip_durtion, 15);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ll_trip_details, 16);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_latedesc, 17);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_wicket, 18);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_waitflags, 19);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_bottom_des, 20);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ll_item_trip_user, 21);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ry_trip_user, 22);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ry_trip_user_bottom, 23);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cb_trip_user_check, 24);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_trip_details_weather, 25);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_weather_station, 26);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_weather_end_station, 27);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.img_weather_icon, 28);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_weather_temperature, 29);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_weather_type, 30);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_end_time, 31);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_trip_details_rv, 32);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_title_rv, 33);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.rv_trip_details, 34);
  }

  /**
   * Accepts any variable id and stores nothing, so a call here never changes what the views show.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  // bit 0: included toolbar changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  /**
   * Root LinearLayout taken from slot 0; here it is used only to clear its tag.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public TravelActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings runs before either constructor body, so every view lookup is finished before any
    // field is assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private TravelActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: it gives one observed slot, numbered 0, which onFieldChange
    // handles for the toolbar. Each cast reads a slot from the id table; for example, bindings[24]
    // is the cb_trip_user_check view and fills the CheckBox parameter.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then attaches this binding to the root so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so a rebind the toolbar requests goes through
    // this binding's rebind cycle.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    // Marks everything dirty, so the first scheduled pass runs even though no variable has been
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so any earlier bit 0 is replaced. executeBindings clears both
        // bits the same way.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well means a full rebind refreshes its views too, not just this
    // binding's flags.
    publicToolbar.invalidateAll();
    // Schedules executeBindings for later rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside this binding's lock, so a pending toolbar rebind counts even when this
    // binding's own flags are zero.
    if (publicToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that any lifecycle-aware data in the toolbar binding follows the same
    // lifecycle as this screen.
    publicToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Slot 0 is the toolbar, the only observed field, so any other id falls through to false
        // and causes no rebind.
        case 0 :
            return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
    // Only a whole-object change, signalled by BindingIds.all, marks this binding dirty. Other
    // field ids return false.
    if (fieldId == BindingIds.all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the toolbar runs, so a change that arrives
        // during that pass sets a fresh bit.
        mDirtyFlags = 0;
    }
      // No view of this layout is set here; the only work is running the toolbar's pending
      // bindings.
      executeBindingsOn(publicToolbar);
  }
}

/*
 * Data binding lookup for the home module's six layouts. getDataBinder first turns a layout
 * resource id into a small local code through layoutIds. It then checks the root view's tag
 * against the expected string before building the matching binding class. getLayoutId works the
 * other way, from tag to resource id. collectDependencies lists the mappers of the libraries and
 * modules this one builds on. For the view-array variant, every input ends in null.
 */
package com.fenvolia.train.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.home.databinding.HomeActivityBindingImpl;
import com.fenvolia.train.home.databinding.HomeActivityCityChoiceBindingImpl;
import com.fenvolia.train.home.databinding.CityListFragmentBindingImpl;
import com.fenvolia.train.home.databinding.CitySearchFragmentBindingImpl;
import com.fenvolia.train.home.databinding.HomePageFragmentBindingImpl;
import com.fenvolia.train.home.databinding.HomePublicToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout outside this module.
   */
  private static final int layoutHomeActivity = 1;
  private static final int layoutHomeActivityCityChoice = 2;
  private static final int layoutCityListFragment = 3;
  private static final int layoutCitySearchFragment = 4;
  private static final int layoutHomePageFragment = 5;
  private static final int layoutHomePublicToolbar = 6;

  /**
   * The capacity of 6 matches the six entries. Adding a layout needs a new code above, an entry
   * here, a case in getDataBinder and a tag in TagLayoutIds.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.home_activity, layoutHomeActivity);
    layoutIds.put(R.layout.home_activity_city_choice, layoutHomeActivityCityChoice);
    layoutIds.put(R.layout.city_list_fragment, layoutCityListFragment);
    layoutIds.put(R.layout.city_search_fragment, layoutCitySearchFragment);
    layoutIds.put(R.layout.home_page_fragment, layoutHomePageFragment);
    layoutIds.put(R.layout.home_public_toolbar, layoutHomePublicToolbar);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the mappers of the data binding base adapters, the quick adapter library, the
    // shared commonres module and the MVVM base library; its capacity of 4 matches the four
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, which skips the whole block, and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as a caller error and throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutHomeActivity: {
          // The tag must name the same layout with the _0 suffix. For example, a home_activity id
          // paired with a root tagged for city_list_fragment throws IllegalArgumentException
          // instead of building the wrong binding.
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  layoutHomeActivityCityChoice: {
          if ("layout/home_activity_city_choice_0".equals(tag)) {
            return new HomeActivityCityChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_city_choice is invalid. Received: " + tag);
        }
        case  layoutCityListFragment: {
          if ("layout/city_list_fragment_0".equals(tag)) {
            return new CityListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_list_fragment is invalid. Received: " + tag);
        }
        case  layoutCitySearchFragment: {
          if ("layout/city_search_fragment_0".equals(tag)) {
            return new CitySearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_search_fragment is invalid. Received: " + tag);
        }
        case  layoutHomePageFragment: {
          if ("layout/home_page_fragment_0".equals(tag)) {
            return new HomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
        }
        case  layoutHomePublicToolbar: {
          if ("layout/home_public_toolbar_0".equals(tag)) {
            return new HomePublicToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_public_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Only ids outside layoutIds reach this line, because every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. A known id with an untagged first view throws,
    // but a known id with a tagged first view still falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null.
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    /**
     * The keys are the same tag strings that getDataBinder checks, so the two tables must change
     * together.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/home_activity_0", R.layout.home_activity);
      layoutIdsByTag.put("layout/home_activity_city_choice_0", R.layout.home_activity_city_choice);
      layoutIdsByTag.put("layout/city_list_fragment_0", R.layout.city_list_fragment);
      layoutIdsByTag.put("layout/city_search_fragment_0", R.layout.city_search_fragment);
      layoutIdsByTag.put("layout/home_page_fragment_0", R.layout.home_page_fragment);
      layoutIdsByTag.put("layout/home_public_toolbar_0", R.layout.home_public_toolbar);
    }
  }
}

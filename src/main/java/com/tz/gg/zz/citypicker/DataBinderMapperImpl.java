/*
 * A data-binding mapper whose layout-id and tag tables start empty, so as created its lookups
 * answer 0 or null. It also lists three other mappers as its dependencies.
 */
package com.tz.gg.zz.citypicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.binding.BindingComponent;
import common.binding.Inflater;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends Inflater {

  /**
   * Layout ids this mapper knows. SparseIntArray.get returns 0 for a missing key, so while the
   * array is empty every id fails the check in both getDataBinder methods.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  

  public static class IdMapHolder {
    public static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(0);
  }

  @Override
  public List<Inflater> collectDependencies() {
    ArrayList<Inflater> result = new ArrayList<Inflater>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags and unknown tags both map to 0.
    Integer tmpVal = IdMapHolder.idMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array yields null before the first view is read.
    if(views == null || views.length == 0) {
        return null;
    }
    // check if layoutId is valid
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // A known layout whose root view has no tag is an error; a tagged root still yields null.
    if (views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 166));
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    // check if layoutId is valid
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 110));
    } else {
      return null;
    }
  }
}

/*
 * Resolves Android data binding objects for seven cleanup layouts. A layout resource id is turned
 * into a local index 1 to 7 through layoutIds. The single-view getDataBinder switches on that
 * index, checks the root view's tag against an expected string and builds the matching binding
 * class. getLayoutId goes from a tag string back to a layout id through TagMap, and
 * collectDependencies supplies the other modules' mappers to the framework. Both lookup tables are
 * filled in static initializers when the class loads.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.module.cleanup.main.databinding.Callback1;
import core.module.cleanup.main.databinding.ConnectingViewModel;
import core.module.cleanup.main.databinding.SharedStore;
import core.module.cleanup.main.databinding.ConnectingCoroutine;
import core.module.cleanup.main.databinding.AdController;
import core.module.cleanup.main.databinding.ConnectingViewModelFactory;
import core.module.cleanup.main.databinding.CleanupFragmentPointBinding;
import core.module.cleanup.main.LayoutIds;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used in the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // Each index here must have a matching case in the switch of the single-view getDataBinder and
    // a matching TagMap entry, or that layout cannot be bound.
    layoutIds.put(LayoutIds.cleanup_fragment_app_manager_main, 1);
    layoutIds.put(LayoutIds.cleanup_fragment_point, 2);
    layoutIds.put(LayoutIds.cleanup_fragment_point_tool, 3);
    layoutIds.put(LayoutIds.cleanup_item_app_manager_page_app_size, 4);
    layoutIds.put(LayoutIds.cleanup_item_app_manager_page_install_time, 5);
    layoutIds.put(LayoutIds.cleanup_item_app_manager_page_use_frequency, 6);
    layoutIds.put(LayoutIds.cleanup_item_point, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 28 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Each dependency mapper resolves the layouts of its own module, so ids that are not in
    // layoutIds can still be bound through them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnenor.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same result as an unknown tag: 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagMap.tagToLayoutId.get(tag);
    // HashMap.get returns null for an absent tag, and that is turned into 0 here instead of being
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a layout handled here, a first view with no tag throws. Otherwise this method returns
    // null for every layout.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(support.text.StringDecoder.decode(new byte[]{}, 7));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table yields 0 and skips to the final null, so the framework can ask
    // another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag tells which layout produced the view, so a view without one cannot be matched and
      // is rejected at once.
      if(tag == null) {
        throw new RuntimeException(support.text.StringDecoder.decode(new byte[]{}, 50));
      }
      // The cases follow the same pattern. If the tag matches the expected string, the binding is
      // built. If not, an IllegalArgumentException is thrown with a message built from the tag.
      // For example, cleanup_fragment_point maps to 2, so case 2 builds
      // CleanupFragmentPointBinding when the tag matches.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the decoded string rather than on the tag, so a tag of another
          // type just fails the match and reaches the throw.
          if(support.text.StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
            return new AdController(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 230, new StringBuilder(), tag));
        }
        case  2: {
          if(support.text.StringDecoder.decode(new byte[]{}, 163).equals(tag)) {
            return new CleanupFragmentPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 155, new StringBuilder(), tag));
        }
        case  3: {
          if(support.text.StringDecoder.decode(new byte[]{}, 15).equals(tag)) {
            return new ConnectingViewModel(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 212, new StringBuilder(), tag));
        }
        case  4: {
          if(support.text.StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return new ConnectingCoroutine(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMismatch(new byte[]{}, 30, new StringBuilder(), tag));
        }
        case  5: {
          if(support.text.StringDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return new ConnectingViewModelFactory(bindingComponent, view);
          }
          // Cases 5 to 7 build their message with buildMismatch, while cases 1 to 4 use
          // formatMismatch. Both are given the tag that did not match.
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMismatch(new byte[]{}, 149, new StringBuilder(), tag));
        }
        case  6: {
          if(support.text.StringDecoder.decode(new byte[]{}, 211).equals(tag)) {
            return new Callback1(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMismatch(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  7: {
          if(support.text.StringDecoder.decode(new byte[]{}, 252).equals(tag)) {
            return new SharedStore(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMismatch(new byte[]{}, 141, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only for ids that are not in layoutIds, because each index from 1 to 7 has a
    // case that either returns or throws.
    return null;
  }

  // Maps view tags to layout resource ids.
  public static class TagMap {

    /**
     * Maps tag strings to the same seven layout ids that key layoutIds, with a capacity of 7 for
     * the seven entries.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      // The keys are decoded when the class loads. If two decoded keys were equal, the later put
      // would replace the earlier layout id.
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 52), LayoutIds.cleanup_fragment_app_manager_main);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 75), LayoutIds.cleanup_fragment_point);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 231), LayoutIds.cleanup_fragment_point_tool);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 219), LayoutIds.cleanup_item_app_manager_page_app_size);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 209), LayoutIds.cleanup_item_app_manager_page_install_time);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 84), LayoutIds.cleanup_item_app_manager_page_use_frequency);
      tagToLayoutId.put(support.text.StringDecoder.decode(new byte[]{}, 198), LayoutIds.cleanup_item_point);
    }
  }
}

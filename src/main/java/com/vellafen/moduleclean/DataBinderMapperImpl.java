/*
 * Resolves this module's layout resources to their generated binding classes. The table layoutIds
 * turns a layout resource id into a local index from 1 to 21. getDataBinder switches on that
 * index, checks the root view's tag against an expected string, and then either builds the
 * matching binding or throws. KeyLookup maps string keys to the same layout ids so that
 * getLayoutId can answer by key, and createDataBinders returns a fresh list of mapper instances
 * from other packages. The shown code only reads these tables after their static initializers have
 * filled them.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.clean.module.databinding.CleanupItemCyleLorBinding;
import app.clean.module.databinding.CleanupTxReconmendBinding;
import app.clean.module.databinding.CleanupItemMenuBinding;
import app.clean.module.databinding.CleanupTxJunkContainerBinding;
import app.clean.module.databinding.CleanupFragmentCyleLorBinding;
import app.clean.module.databinding.CleanupSortPopWindowBinding;
import app.clean.module.databinding.CleanupFragmentDocumentCleanBinding;
import app.clean.module.databinding.CleanupRecommendItemBinding;
import app.clean.module.databinding.CleanupTabsBinding;
import app.clean.module.databinding.CleanupFragmentVideoCleanBinding;
import app.clean.module.databinding.CleanupFragmentTencentCleanBinding;
import app.clean.module.databinding.CleanupItemMediaCatogryBinding;
import app.clean.module.databinding.CleanupItemMediaChildBinding;
import app.clean.module.databinding.CleanupTencentCleanHeaderBinding;
import app.clean.module.databinding.CleanupSortItemBinding;
import app.clean.module.databinding.CleanupFragmentDocumentSortCleanBinding;
import app.clean.module.databinding.CleanupItemChildDocumentBinding;
import app.clean.module.databinding.CleanupActivityCyleLorBinding;
import app.clean.module.databinding.CleanupItemJunkClassifyBinding;
import app.clean.module.databinding.CleanupFragmentImgCleanBinding;
import app.util.format.message.LogFormatter;
import support.text.StringDecoder;

import core.binding.BindingComponent;
import core.binding.Inflater;
import support.text.StringDecoder;

/**
 * Overrides four lookups of Inflater; each answers 0 or null for layouts not registered here, and
 * throws only when a registered layout's view has a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends Inflater {

  // Maps layout resource ids to the local indices used by the switches below.
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Indices 1 to 21 follow the same order as the switch cases in getDataBinder.
    // SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not registered
    // here. Renumbering an entry without renumbering its case would build the wrong binding for
    // that layout.
    layoutIds.put(app.clean.module.Layout.cleanup_activity_media_clean, 1);
    layoutIds.put(app.clean.module.Layout.cleanup_dialog_normal, 2);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_document_clean, 3);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_document_sort_clean, 4);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_img_clean, 5);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_media_clean, 6);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_tencent_clean, 7);
    layoutIds.put(app.clean.module.Layout.cleanup_fragment_video_clean, 8);
    layoutIds.put(app.clean.module.Layout.cleanup_item_child_document, 9);
    layoutIds.put(app.clean.module.Layout.cleanup_item_junk_classify, 10);
    layoutIds.put(app.clean.module.Layout.cleanup_item_media_catogry, 11);
    layoutIds.put(app.clean.module.Layout.cleanup_item_media_child, 12);
    layoutIds.put(app.clean.module.Layout.cleanup_item_media_clean, 13);
    layoutIds.put(app.clean.module.Layout.cleanup_item_menu, 14);
    layoutIds.put(app.clean.module.Layout.cleanup_recommend_item, 15);
    layoutIds.put(app.clean.module.Layout.cleanup_sort_item, 16);
    layoutIds.put(app.clean.module.Layout.cleanup_sort_pop_window, 17);
    layoutIds.put(app.clean.module.Layout.cleanup_tabs, 18);
    layoutIds.put(app.clean.module.Layout.cleanup_tencent_clean_header, 19);
    layoutIds.put(app.clean.module.Layout.cleanup_tx_junk_container, 20);
    layoutIds.put(app.clean.module.Layout.cleanup_tx_reconmend, 21);
  }

  /**
   * Builds a new list of 27 mappers on each call, in a fixed order. The capacity passed to
   * ArrayList matches that count, so the list never resizes while it is filled.
   */
  @Override
  public List<Inflater> createDataBinders() {
    ArrayList<Inflater> result = new ArrayList<Inflater>(27);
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
    // A null key returns 0 before any map lookup.
    if (tag == null) {
      return 0;
    }
    // A key absent from keyToLayoutId leaves tmpVal null, and the method returns 0 instead of
    // failing on unboxing. For example, an unknown key gives the same 0 as a null key.
    Integer tmpVal = KeyLookup.keyToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Takes a group of root views but inspects only the first. For a layout registered here it
   * throws when that view has no tag. On every path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before indexing, so views[0] cannot go out of bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    // Unregistered layouts map to 0 and skip the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},136));
      }
    }
    return null;
  }

  /**
   * Turns one inflated root view into its binding. The layout id selects a case, the view's tag
   * must equal that case's expected string, and only then is the binding built around the view and
   * component. Example: the id of cleanup_tabs gives local index 18, so a view whose tag matches
   * case 18's string yields a CleanupTabsBinding. Any other tag throws IllegalArgumentException
   * carrying the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // An id not in layoutIds yields 0 and falls through to the final null return without touching
    // view, so view may be null in that case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, and view must be non-null on this path.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a binding, so this throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},76));
      }
      // Given the values put into layoutIds, each reachable case, from 1 to 21, either returns or
      // throws. The trailing null is therefore reached only for unregistered ids.
      switch(localizedLayoutId) {
        // Case 1 is registered for cleanup_activity_media_clean yet builds
        // CleanupActivityCyleLorBinding; cases 6 and 13 pair media layouts with CyleLor bindings
        // the same way. The binding comes from the case body, not from the layout name.
        case  1: {
          // equals is called on the expected string, so the tag may be any object. Anything that
          // is not an equal String fails the test and reaches the throw.
          if(StringDecoder.decode(new byte[]{},33).equals(tag)) {
            return new CleanupActivityCyleLorBinding(component, view);
          }
          // The message is built with the tag passed in, so the exception reports the tag actually
          // found on the view.
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},181, new StringBuilder(), tag));
        }
        // Case 2 names its binding by full package path instead of an import, but it behaves like
        // the other cases.
        case  2: {
          if(StringDecoder.decode(new byte[]{},117).equals(tag)) {
            return new app.clean.module.databinding.CleanupDialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},99, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{},228).equals(tag)) {
            return new CleanupFragmentDocumentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},172, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{},3).equals(tag)) {
            return new CleanupFragmentDocumentSortCleanBinding(component, view);
          }
          // Some cases format their message with formatAlt instead of format. In both forms, the
          // tag is passed in the same final position.
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},3, new StringBuilder(), tag));
        }
        case  5: {
          if(StringDecoder.decode(new byte[]{},118).equals(tag)) {
            return new CleanupFragmentImgCleanBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},242, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{},167).equals(tag)) {
            return new CleanupFragmentCyleLorBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},104, new StringBuilder(), tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{},199).equals(tag)) {
            return new CleanupFragmentTencentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},16, new StringBuilder(), tag));
        }
        case  8: {
          if(StringDecoder.decode(new byte[]{},158).equals(tag)) {
            return new CleanupFragmentVideoCleanBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},205, new StringBuilder(), tag));
        }
        // Item layouts such as this one are checked the same way as fragments: one expected tag
        // per index, with no fallback to another binding.
        case  9: {
          if(StringDecoder.decode(new byte[]{},112).equals(tag)) {
            return new CleanupItemChildDocumentBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},235, new StringBuilder(), tag));
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{},29).equals(tag)) {
            return new CleanupItemJunkClassifyBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},216, new StringBuilder(), tag));
        }
        case  11: {
          if(StringDecoder.decode(new byte[]{},123).equals(tag)) {
            return new CleanupItemMediaCatogryBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},87, new StringBuilder(), tag));
        }
        case  12: {
          if(StringDecoder.decode(new byte[]{},237).equals(tag)) {
            return new CleanupItemMediaChildBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},24, new StringBuilder(), tag));
        }
        case  13: {
          if(StringDecoder.decode(new byte[]{},87).equals(tag)) {
            return new CleanupItemCyleLorBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},254, new StringBuilder(), tag));
        }
        case  14: {
          if(StringDecoder.decode(new byte[]{},89).equals(tag)) {
            return new CleanupItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},230, new StringBuilder(), tag));
        }
        case  15: {
          if(StringDecoder.decode(new byte[]{},239).equals(tag)) {
            return new CleanupRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},176, new StringBuilder(), tag));
        }
        // Case 16 and case 17 cover two different layouts. Swapping their indices in layoutIds
        // would construct each binding on the other's view and fail the tag test.
        case  16: {
          if(StringDecoder.decode(new byte[]{},122).equals(tag)) {
            return new CleanupSortItemBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},182, new StringBuilder(), tag));
        }
        case  17: {
          if(StringDecoder.decode(new byte[]{},102).equals(tag)) {
            return new CleanupSortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},1, new StringBuilder(), tag));
        }
        case  18: {
          if(StringDecoder.decode(new byte[]{},153).equals(tag)) {
            return new CleanupTabsBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},199, new StringBuilder(), tag));
        }
        case  19: {
          if(StringDecoder.decode(new byte[]{},173).equals(tag)) {
            return new CleanupTencentCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},178, new StringBuilder(), tag));
        }
        case  20: {
          if(StringDecoder.decode(new byte[]{},125).equals(tag)) {
            return new CleanupTxJunkContainerBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.formatAlt(new byte[]{},62, new StringBuilder(), tag));
        }
        // Index 21 is the last value stored in layoutIds. Adding a layout needs a new put there, a
        // new case here and a new key in KeyLookup, all kept in step.
        case  21: {
          if(StringDecoder.decode(new byte[]{},94).equals(tag)) {
            return new CleanupTxReconmendBinding(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.format(new byte[]{},149, new StringBuilder(), tag));
        }
      }
    }
    // Reached for ids outside this module's table; no view tag is read on this path.
    return null;
  }

  // Maps lookup keys to layout resource ids.
  public static class KeyLookup {
    /**
     * Holds one entry per layout in layoutIds. The capacity of 21 rounds up to a table of 32 with
     * a resize threshold of 24 at the default load factor, so all 21 entries fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(21);

    static {
      // Keys are produced by StringDecoder when the class loads. If two keys came out equal, the
      // later put would replace the earlier layout id, and getLayoutId could no longer return the
      // first.
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},31), app.clean.module.Layout.cleanup_activity_media_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},227), app.clean.module.Layout.cleanup_dialog_normal);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},136), app.clean.module.Layout.cleanup_fragment_document_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},46), app.clean.module.Layout.cleanup_fragment_document_sort_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},168), app.clean.module.Layout.cleanup_fragment_img_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},135), app.clean.module.Layout.cleanup_fragment_media_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},13), app.clean.module.Layout.cleanup_fragment_tencent_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},239), app.clean.module.Layout.cleanup_fragment_video_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},84), app.clean.module.Layout.cleanup_item_child_document);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},103), app.clean.module.Layout.cleanup_item_junk_classify);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},171), app.clean.module.Layout.cleanup_item_media_catogry);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},161), app.clean.module.Layout.cleanup_item_media_child);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},230), app.clean.module.Layout.cleanup_item_media_clean);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},34), app.clean.module.Layout.cleanup_item_menu);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},134), app.clean.module.Layout.cleanup_recommend_item);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},97), app.clean.module.Layout.cleanup_sort_item);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},94), app.clean.module.Layout.cleanup_sort_pop_window);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},58), app.clean.module.Layout.cleanup_tabs);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},126), app.clean.module.Layout.cleanup_tencent_clean_header);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},117), app.clean.module.Layout.cleanup_tx_junk_container);
      keyToLayoutId.put(StringDecoder.decode(new byte[]{},224), app.clean.module.Layout.cleanup_tx_reconmend);
    }
  }
}

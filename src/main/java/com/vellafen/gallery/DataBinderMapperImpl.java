/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for thirteen
 * layouts. layoutIdArray turns each resource id from LayoutResources into a local constant from 1
 * to 13. getDataBinder switches on that constant, checks the root view's tag against the expected
 * string, and either builds the matching binding class or throws. TagMap covers the reverse
 * direction, from tag string to resource id, for getLayoutId, and collectDependencies returns the
 * mappers of other modules. Both static tables are filled once during class initialization and are
 * only read afterwards.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.recycled.LayoutResources;
import app.cleanup.recycled.databinding.AdController;
import app.cleanup.recycled.databinding.Callback1;
import app.cleanup.recycled.databinding.ConnectingCoroutine;
import app.cleanup.recycled.databinding.ConnectingViewModel;
import app.cleanup.recycled.databinding.ConnectingViewModelFactory;
import app.cleanup.recycled.databinding.FragmentRecycledBinding;
import app.cleanup.recycled.databinding.GalleryNativeRenderBinding;
import app.cleanup.recycled.databinding.ItemGalleryBinding;
import app.cleanup.recycled.databinding.ItemGalleryPreviewBinding;
import app.cleanup.recycled.databinding.ItemRecycledBinding;
import app.cleanup.recycled.databinding.ProgressObserver;
import app.cleanup.recycled.databinding.RouteService;
import app.cleanup.recycled.databinding.SharedStore;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants run from 1 to 13 and must stay positive and distinct. A lookup result of 0
   * from layoutIdArray means the layout is not handled here, and the switch in getDataBinder
   * dispatches on these exact values.
   */
  private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUPXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 13;

  /**
   * Keyed by resource id and valued by local constant. SparseIntArray.get returns 0 for an absent
   * key, which is why callers test for <= 0. The initial capacity of 13 matches the number of
   * entries put below.
   */
  public static final SparseIntArray layoutIdArray = new SparseIntArray(13);

  static {
    // Each layout needs three things to bind: an entry in this block, a case in getDataBinder and
    // an entry in TagMap. Without the entry here the layout resolves to null, and without the
    // TagMap entry getLayoutId returns 0 for its tag.
    layoutIdArray.put(LayoutResources.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
    layoutIdArray.put(LayoutResources.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
    layoutIdArray.put(LayoutResources.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYCLED);
    layoutIdArray.put(LayoutResources.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
    layoutIdArray.put(LayoutResources.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
    layoutIdArray.put(LayoutResources.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM);
    layoutIdArray.put(LayoutResources.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
    layoutIdArray.put(LayoutResources.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
    layoutIdArray.put(LayoutResources.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
    layoutIdArray.put(LayoutResources.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
    layoutIdArray.put(LayoutResources.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
    layoutIdArray.put(LayoutResources.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
    layoutIdArray.put(LayoutResources.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below, so the list never grows.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // Each call builds new mapper instances, and the list keeps them in the order they are added
    // here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same value an unknown tag gets, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagMap.tagLayoutIds.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // tags missing from TagMap. For example, the tag stored for cleanupx_item_bucket yields that
    // resource id, and any other string yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is ever read.
    if (views == null || views.length == 0) {
      return null;
    }
    // Unknown layouts return null without any view being inspected.
    if(layoutIdArray.get(layoutId) <= 0) {
      return null;
    }
    // A known layout needs a tagged root; no multi-view binding is produced here.
    if (views[0].getTag() == null) {
      throw new RuntimeException(support.text.StringDecoder.decode(new byte[] {}, 192));
    }
    // Every call that passes the checks above gets null, even a known layout with a tagged first
    // view, so callers must read null as "not bound here".
    return null;
  }

  /**
   * Find the layout according to binding root and viewId & find the binder wrapper class
   * according layoutId.
   *
   * @param bindingComponent component passed to the created binding
   * @param view root view of the inflated layout
   * @param layoutId layout id
   * @return An instant of the binder class or null
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked example: a layoutId of LayoutResources.cleanupx_item_bucket maps to 10, which is
    // LAYOUT_CLEANUPXITEMBUCKET. The switch then compares the tag and, on a match, returns a new
    // RouteService.
    int localizedLayoutId = layoutIdArray.get(layoutId);
    // The table lookup comes before any use of view, so a null view causes trouble only for
    // layouts that are in the table.
    if(localizedLayoutId <= 0) {
      return null;
    }
    Object tag = view.getTag();
    // A known layout whose root carries no tag cannot be matched to a binding class, so this
    // throws a RuntimeException with a message from StringDecoder instead of returning null.
    if(tag == null) {
      throw new RuntimeException(support.text.StringDecoder.decode(new byte[] {}, 231));
    }
    // Each case calls equals on the expected string with the tag as argument, so a tag that is not
    // an equal String never matches and falls through to that case's IllegalArgumentException. On
    // a match, the binding is constructed from bindingComponent and the root view.
    switch(localizedLayoutId) {
      case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
        if(support.text.StringDecoder.decode(new byte[] {}, 227).equals(tag)) {
          return new AdController(bindingComponent, view);
        }
        // The failure message is built by LogFormatter from a fresh StringBuilder and the actual
        // tag. Some cases call buildMessage and others formatMessage, each with its own number
        // argument.
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMessage(new byte[] {},
            177, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
        if(support.text.StringDecoder.decode(new byte[] {}, 66).equals(tag)) {
          return new ProgressObserver(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            240, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXACTIVITYRECYCLED: {
        if(support.text.StringDecoder.decode(new byte[] {}, 51).equals(tag)) {
          return new ConnectingViewModel(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMessage(new byte[] {},
            224, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXDIALOGALBUM: {
        if(support.text.StringDecoder.decode(new byte[] {}, 131).equals(tag)) {
          return new ConnectingCoroutine(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            142, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
        if(support.text.StringDecoder.decode(new byte[] {}, 135).equals(tag)) {
          return new ConnectingViewModelFactory(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            9, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM: {
        if(support.text.StringDecoder.decode(new byte[] {}, 251).equals(tag)) {
          return new Callback1(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            192, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXDIALOGVIDEO: {
        if(support.text.StringDecoder.decode(new byte[] {}, 54).equals(tag)) {
          return new SharedStore(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            203, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
        if(support.text.StringDecoder.decode(new byte[] {}, 43).equals(tag)) {
          return new FragmentRecycledBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            91, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
        if(support.text.StringDecoder.decode(new byte[] {}, 255).equals(tag)) {
          return new GalleryNativeRenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            16, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXITEMBUCKET: {
        if(support.text.StringDecoder.decode(new byte[] {}, 205).equals(tag)) {
          return new RouteService(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            190, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXITEMGALLERY: {
        if(support.text.StringDecoder.decode(new byte[] {}, 171).equals(tag)) {
          return new ItemGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            120, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
        if(support.text.StringDecoder.decode(new byte[] {}, 4).equals(tag)) {
          return new ItemGalleryPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.buildMessage(new byte[] {},
            90, new StringBuilder(), tag));
      }
      case  LAYOUT_CLEANUPXITEMRECYCLED: {
        if(support.text.StringDecoder.decode(new byte[] {}, 194).equals(tag)) {
          return new ItemRecycledBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.format.message.LogFormatter.formatMessage(new byte[] {},
            228, new StringBuilder(), tag));
      }
    }
    // Every value stored in layoutIdArray has a case that either returns or throws. This line is
    // reached only for a positive constant without a case.
    return null;
  }

  /**
   * Holds the mapping from tag strings to resource ids that getLayoutId reads. Its thirteen
   * resource ids are the same ones used as keys in layoutIdArray, so a tag resolved here can be
   * passed back into getDataBinder.
   */
  public static class TagMap {
    /**
     * Public and mutable, with an initial capacity of 13 to match the entries below.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(13);

    static {
      // The keys are produced by StringDecoder when the class is initialized. If two calls return
      // the same string, the later put replaces the earlier mapping in the HashMap, and that tag
      // then resolves to the later resource id.
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 213),
          LayoutResources.cleanupx_activity_gallery);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 42),
          LayoutResources.cleanupx_activity_preview);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 136),
          LayoutResources.cleanupx_activity_recycled);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 54),
          LayoutResources.cleanupx_dialog_album);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 44),
          LayoutResources.cleanupx_dialog_album_guide);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 112),
          LayoutResources.cleanupx_dialog_recycled_confirm);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 177),
          LayoutResources.cleanupx_dialog_video);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 70),
          LayoutResources.cleanupx_fragment_recycled);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 253),
          LayoutResources.cleanupx_gallery_native_render);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 91),
          LayoutResources.cleanupx_item_bucket);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 27),
          LayoutResources.cleanupx_item_gallery);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 103),
          LayoutResources.cleanupx_item_gallery_preview);
      tagLayoutIds.put(support.text.StringDecoder.decode(new byte[] {}, 50),
          LayoutResources.cleanupx_item_recycled);
    }
  }
}

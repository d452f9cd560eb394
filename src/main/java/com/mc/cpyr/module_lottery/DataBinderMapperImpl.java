/*
 * Maps this module's three lottery layouts to their generated binding classes for Android data
 * binding. The static layoutIds table turns a layout resource id into a local index from 1 to 3.
 * getDataBinder switches on that index and checks the root view's tag against an expected string
 * before it builds the binding. getLayoutId goes the other way, through TagLookup.tagIds, from a
 * tag to a resource id. collectDependencies lists the mappers of other libraries, and both tables
 * are filled once in static initialisers and only read afterwards.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.games.lottery.LotteryIds;
import app.modules.games.lottery.databinding.LotteryDialBinding;
import app.modules.games.lottery.databinding.LotteryFootBinding;
import app.modules.games.lottery.databinding.LotteryLayoutBinding;
import support.text.StringDecoder;
import app.util.format.message.LogFormatter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case labels used in getDataBinder; an id not
     * put here reads back as 0 from SparseIntArray.get, which is how unknown layouts are told
     * apart.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LotteryIds.game_lottery_fragment_dial, 1);
        layoutIds.put(LotteryIds.game_lottery_layout_lottery, 2);
        layoutIds.put(LotteryIds.lottery_layout_lottery_foot, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int capacity = 16;
        // Sixteen mappers are added below, so the initial capacity of 16 holds them all without
        // the list growing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(capacity);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layoutId equal to LotteryIds.game_lottery_layout_lottery yields 2 and reaches
        // case 2, while a layout id this table lacks yields 0, skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched against any expected tag, so this throws a
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 210));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The binding is built only when the tag equals the exact string StringDecoder
                    // returns here; any other tag value falls through to the
                    // IllegalArgumentException, whose message LogFormatter builds from the tag.
                    if (StringDecoder.decodeBytes(new byte[]{}, 252).equals(tag)) {
                        return new LotteryDialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTagMismatch(new byte[]{}, 186, new StringBuilder(), tag));
                }
                case  2: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 239).equals(tag)) {
                        return new LotteryLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTagMismatchAt(new byte[]{}, 122, new StringBuilder(), tag));
                }
                case  3: {
                    if (StringDecoder.decodeText(new byte[]{}, 143).equals(tag)) {
                        return new LotteryFootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTagMismatchAt(new byte[]{}, 127, new StringBuilder(), tag));
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view_, int layoutId) {
        final int localizedLayoutId;
        // A null or empty array is answered with null before any lookup, so view_[0] below is
        // never read out of bounds.
        if ((view_ == null) || (view_.length == 0)) {
            return null;
        }
        localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view_[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 183));
            }
        }
        // Even for a known layout with a tag, this overload builds no binding and returns null,
        // the same as for an unknown id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null is answered with 0, the same value an unknown tag gets, so callers see a single
        // not-found result.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Reverse of layoutIds, with tag strings as keys and layout resource ids as values, sized for
     * the three entries put below.
     */
    public static class TagLookup {
        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(3);

        static {
            tagIds.put(StringDecoder.decodeText(new byte[]{}, 84), LotteryIds.game_lottery_fragment_dial);
            tagIds.put(StringDecoder.decodeBytes(new byte[]{}, 216), LotteryIds.game_lottery_layout_lottery);
            tagIds.put(StringDecoder.decodeBytes(new byte[]{}, 189), LotteryIds.lottery_layout_lottery_foot);
        }
    }
}

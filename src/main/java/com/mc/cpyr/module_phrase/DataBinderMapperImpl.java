/*
 * Maps the single phrase layout of this module to its generated binding class for Android data
 * binding. The layoutIds table turns the layout resource id into index 1, getDataBinder checks the
 * root view's tag before building PhraseFragmentBinding, and getLayoutId resolves a tag back to
 * the resource id through TagLookup.tagIds. Both tables are filled once in static initialisers.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.games.phrase.PhraseIds;
import app.modules.games.phrase.databinding.PhraseFragmentBinding;
import support.text.StringDecoder;
import app.util.format.message.LogFormatter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only one entry is put, so any other layout id reads back as 0 and is left unanswered by this
     * mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(PhraseIds.game_phrase_fragment_phrase, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int capacity = 16;
        // Matches the sixteen mappers added below, so the list never grows.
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
        // Example: PhraseIds.game_phrase_fragment_phrase gives 1 and reaches case 1; any other id
        // gives 0 and ends at the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is an error here rather than a miss, so it throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 72));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A tag that differs from this decoded string does not build the binding and
                    // falls through to the IllegalArgumentException.
                    if (StringDecoder.decodeBytes(new byte[]{}, 16).equals(tag)) {
                        return new PhraseFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(LogFormatter.formatTagMismatch(new byte[]{}, 155, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view_, int layoutId) {
        final int localizedLayoutId;
        // Checked first so that view_[0] is never read from an empty array.
        if ((view_ == null) || (view_.length == 0)) {
            return null;
        }
        localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view_[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeText(new byte[]{}, 239));
            }
        }
        // For the known layout this overload still returns null once the tag check passes, so it
        // builds no binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class TagLookup {
        /**
         * Holds one entry, the tag string for the phrase layout, keyed to its resource id.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(1);

        static {
            tagIds.put(StringDecoder.decodeText(new byte[]{}, 14), PhraseIds.game_phrase_fragment_phrase);
        }
    }
}

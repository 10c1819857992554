package serialization;

import androidx.emoji2.text.m_2;

import cache.CachePlatform;
import cache.ClassSerializerCache;
import cache.ConcurrentSerializerCache;
import cache.ParameterizedSerializerCache;

public abstract class Codecs {

    /**
     * Each cache uses the ClassValue-backed m_2 when the platform supports it and otherwise falls
     * back to ConcurrentSerializerCache; both are built from the same lookup.
     */
    public final static ClassSerializerCache primaryCodec = CachePlatform.classValueSupported ? new m_2(
            ActionDialogListener.PRIMARY) : new ConcurrentSerializerCache(
            ActionDialogListener.PRIMARY);

    /**
     * Same choice as primaryCodec, built from the ALTERNATE lookup instead of PRIMARY.
     */
    public final static ClassSerializerCache alternateCodec = CachePlatform.classValueSupported ? new m_2(
            ActionDialogListener.ALTERNATE) : new ConcurrentSerializerCache(
            ActionDialogListener.ALTERNATE);

    /**
     * Parameterized caches pick their backing implementation the same way as the class caches
     * above.
     */
    public final static ParameterizedSerializerCache primaryStream = CachePlatform.classValueSupported ? new m_2(
            ParameterizedLookup.PRIMARY) : new ConcurrentSerializerCache(
            ParameterizedLookup.PRIMARY);

    public final static ParameterizedSerializerCache alternateStream = CachePlatform.classValueSupported ? new m_2(
            ParameterizedLookup.ALTERNATE) : new ConcurrentSerializerCache(
            ParameterizedLookup.ALTERNATE);

}

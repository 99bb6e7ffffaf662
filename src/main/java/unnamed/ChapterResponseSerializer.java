/*
 * Converts ChapterResponse to and from serialized form as two required elements: "data", a list
 * whose serializer ChapterResponse supplies lazily, and "meta", decoded by MetaSerializer.
 * deserialize fetches the lazy serializer array once, then reads both elements in order or by
 * reported index. It tracks which elements arrived in a two-bit mask and passes that mask to the
 * ChapterResponse constructor along with the values. serialize delegates field writing to
 * ChapterResponse.writeSelf inside one structure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChapterResponseSerializer implements GeneratedSerializer<ChapterResponse> {
    /**
     * Initialized before the static block, which passes this instance to the descriptor.
     */
    public static final ChapterResponseSerializer INSTANCE = new ChapterResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.ChapterResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("meta", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ChapterResponseSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // Slot 0 comes from ChapterResponse's lazy array; getValue creates the list serializer on
        // first access and reuses it after that.
        return new KSerializer[]{(KSerializer) ChapterResponse.getChildSerializers()[0].getValue(), MetaSerializer.INSTANCE};
    }

    public ChapterResponse deserialize(Decoder decoder) {
        List list;
        Meta meta;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Read once before either path so both branches use the same entries; only index 0 is used
        // here.
        Lazy[] childSerializers = ChapterResponse.getChildSerializers();
        List decodedList = null;
        if (beginStructure.decodeSequentially()) {
            // The casts are needed because the Lazy array is untyped: the serializer is cast to
            // DeserializationStrategy and the result back to List.
            list = (List) beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            meta = beginStructure.decodeSerializableElement(descriptor, 1, MetaSerializer.INSTANCE, null);
            // Both bits are set: 3 is binary 11, for data and meta.
            seen = 3;
        } else {
            boolean reading = true;
            seen = 0;
            Meta decodedMeta = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // Passing decodedList back lets a repeated "data" key decode against the list
                    // already held.
                    decodedList = beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), decodedList);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedMeta = beginStructure.decodeSerializableElement(descriptor, 1, MetaSerializer.INSTANCE, decodedMeta);
                    seen |= 2;
                } else {
                    // Indices other than 0 and 1 end decoding with an exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            meta = decodedMeta;
            list = decodedList;
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only "meta" gives seen 2 and a null list.
        return new ChapterResponse(seen, list, meta, null);
    }

    public void serialize(Encoder encoder, ChapterResponse chapterResponse) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        ChapterResponse.writeSelf(chapterResponse, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

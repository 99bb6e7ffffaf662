/*
 * Converts SearchResponse to and from serialized form with two required elements: "data", a list
 * whose serializer SearchResponse holds in a lazy array, and "meta", a nested object handled by
 * MetaSerializer. deserialize resolves the lazy array once, reads both elements either in order or
 * by reported index, and sets one mask bit per element. It then builds SearchResponse from the
 * mask and values, while serialize opens a structure, lets SearchResponse.writeSelf write the
 * fields, and closes it.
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

public final class SearchResponseSerializer implements GeneratedSerializer<SearchResponse> {
    /**
     * Created before the static block, which passes it to the descriptor; reversing the order
     * would pass null.
     */
    public static final SearchResponseSerializer INSTANCE = new SearchResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.SearchResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Element names and indices here must match the index checks in deserialize: data is 0 and
        // meta is 1.
        pluginGeneratedSerialDescriptor.addElement("meta", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SearchResponseSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // The list serializer is taken from slot 0 of SearchResponse's lazy array, so it is built
        // on first use.
        return new KSerializer[]{(KSerializer) SearchResponse.getChildSerializers()[0].getValue(), MetaSerializer.INSTANCE};
    }

    public SearchResponse deserialize(Decoder decoder) {
        List list;
        Meta meta;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Fetched once up front so both decoding paths use the same lazy entry.
        Lazy[] childSerializers = SearchResponse.getChildSerializers();
        List decodedList = null;
        if (beginStructure.decodeSequentially()) {
            // The lazy value is untyped, hence the cast to DeserializationStrategy and the cast of
            // the result to List.
            list = (List) beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            meta = beginStructure.decodeSerializableElement(descriptor, 1, MetaSerializer.INSTANCE, null);
            // 3 is binary 11: both bits are set because sequential mode delivers data and meta.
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
                    // Handing back the list decoded so far lets a repeated "data" key be decoded
                    // against it. Bit 0 marks it as present.
                    decodedList = beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), decodedList);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // A repeated "meta" is likewise decoded against the earlier Meta and sets bit
                    // 1.
                    decodedMeta = beginStructure.decodeSerializableElement(descriptor, 1, MetaSerializer.INSTANCE, decodedMeta);
                    seen |= 2;
                } else {
                    // Indices outside 0 and 1 are refused, not skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            meta = decodedMeta;
            list = decodedList;
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only "data" gives seen 1, that list and a null meta.
        return new SearchResponse(seen, list, meta, null);
    }

    public void serialize(Encoder encoder, SearchResponse searchResponse) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        SearchResponse.writeSelf(searchResponse, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

/*
 * Converts Pagination to and from serialized form as two required int elements, "page" at index 0
 * and "pageCount" at index 1. deserialize reads both in order or dispatches on the index the
 * decoder reports, with each element owning one bit of the presence mask. It passes the mask and
 * both ints to the Pagination constructor, while serialize runs Pagination.writeSelf inside one
 * begin/end structure pair.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaginationSerializer implements GeneratedSerializer<Pagination> {
    /**
     * Assigned before the static block so the descriptor is built with a non-null serializer.
     */
    public static final PaginationSerializer INSTANCE = new PaginationSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.Pagination", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("page", false);
        pluginGeneratedSerialDescriptor.addElement("pageCount", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PaginationSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // Two int serializers, in descriptor order: page, then pageCount.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    public Pagination deserialize(Decoder decoder) {
        // bit mask of the elements that were present
        int seen;
        int page;
        int pageCount;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // In the ordered path both ints are read by fixed index and no index lookup is done.
        if (beginStructure.decodeSequentially()) {
            page = beginStructure.decodeIntElement(descriptor, 0);
            pageCount = beginStructure.decodeIntElement(descriptor, 1);
            seen = 3;
        } else {
            boolean reading = true;
            // Primitive defaults: an element never seen stays 0, and only the mask shows it was
            // absent.
            int decodedPageCount = 0;
            int decodedPage = 0;
            int decodedSeen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedPage = beginStructure.decodeIntElement(descriptor, 0);
                    // Bit 1 is for page and pageCount uses bit 2, so the full mask is 3.
                    decodedSeen |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedPageCount = beginStructure.decodeIntElement(descriptor, 1);
                    decodedSeen |= 2;
                } else {
                    // Indices other than 0 and 1 raise an exception instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            page = decodedPage;
            pageCount = decodedPageCount;
            seen = decodedSeen;
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only "pageCount" set to 5 gives seen 2, page 0 and pageCount 5.
        return new Pagination(seen, page, pageCount, null);
    }

    public void serialize(Encoder encoder, Pagination pagination) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Pagination.writeSelf(pagination, beginStructure, descriptor);
        // writeSelf must run after beginStructure and before endStructure.
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

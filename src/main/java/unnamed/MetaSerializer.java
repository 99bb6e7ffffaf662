/*
 * Converts Meta to and from serialized form with one required element, "pagination", a nested
 * object decoded by PaginationSerializer. deserialize reads that element in order or by index,
 * notes its presence in bit 0 of a mask, and passes mask and value to the Meta constructor.
 * serialize delegates field writing to Meta.writeSelf between beginStructure and endStructure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MetaSerializer implements GeneratedSerializer<Meta> {
    /**
     * Placed before the static block because the descriptor constructor receives this instance.
     */
    public static final MetaSerializer INSTANCE = new MetaSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.Meta", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("pagination", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private MetaSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // The single child serializer is the nested PaginationSerializer singleton, not a
        // primitive one.
        return new KSerializer[]{PaginationSerializer.INSTANCE};
    }

    public Meta deserialize(Decoder decoder) {
        Pagination pagination;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Declared outside the branches but only read in the indexed path; the sequential path
        // assigns pagination directly.
        Pagination decodedPagination = null;
        if (beginStructure.decodeSequentially()) {
            pagination = beginStructure.decodeSerializableElement(descriptor, 0, PaginationSerializer.INSTANCE, null);
            // The mask is 1, its only bit, since sequential decoding supplies pagination.
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE marks the end of the structure and stops the loop.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The earlier Pagination is passed in so a repeated key can be decoded against
                    // it.
                    decodedPagination = beginStructure.decodeSerializableElement(descriptor, 0, PaginationSerializer.INSTANCE, decodedPagination);
                    seen |= 1;
                } else {
                    // Any index besides 0 is refused with an exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            pagination = decodedPagination;
        }
        beginStructure.endStructure(descriptor);
        // Example: an empty object leaves seen 0 and pagination null, while an object with
        // "pagination" gives seen 1.
        return new Meta(seen, pagination, null);
    }

    public void serialize(Encoder encoder, Meta meta) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Meta.writeSelf(meta, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

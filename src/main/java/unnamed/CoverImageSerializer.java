/*
 * Converts a CoverImage to and from serialized form with one required element, "url", whose value
 * may be null. The static descriptor names the element and gives it index 0. deserialize reads the
 * element directly when the decoder works sequentially and otherwise loops over reported indices.
 * It records presence in a one-bit mask that is passed with the value to the CoverImage
 * constructor, while serialize wraps CoverImage.writeSelf in a begin/end structure pair.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CoverImageSerializer implements GeneratedSerializer<CoverImage> {
    /**
     * Must be assigned before the static block runs, since the descriptor is built with this
     * instance.
     */
    public static final CoverImageSerializer INSTANCE = new CoverImageSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.CoverImage", INSTANCE, 1);
        // The element is not optional, yet its value may be null, so presence and nullness are
        // tracked separately.
        pluginGeneratedSerialDescriptor.addElement("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private CoverImageSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // getNullable lets "url" carry an explicit null, matching the nullable decode calls below.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public CoverImage deserialize(Decoder decoder) {
        String url;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        if (beginStructure.decodeSequentially()) {
            url = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
            // Sequential mode always delivers the element, so bit 0 is set outright.
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            String decodedUrl = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE stops the loop.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // Passing decodedUrl gives the decoder the earlier value when the key repeats.
                    decodedUrl = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, decodedUrl);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            url = decodedUrl;
        }
        beginStructure.endStructure(descriptor);
        // Example: an input with url set to null yields seen 1 and a null url, while an empty
        // object yields seen 0 and the same null url.
        return new CoverImage(seen, url, null);
    }

    public void serialize(Encoder encoder, CoverImage coverImage) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        CoverImage.writeSelf(coverImage, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

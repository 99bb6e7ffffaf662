/*
 * Converts a Category to and from any kotlinx.serialization format through a single required
 * string element, "name". A shared descriptor, built once in the static block, tells encoders and
 * decoders the element's name and index. deserialize reads the element either in fixed order or by
 * reported index, records its presence in a bit mask, and hands both to the Category constructor.
 * serialize opens a structure and lets Category.writeSelf fill it.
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
import kotlinx.serialization.internal.StringSerializer;

public final class CategorySerializer implements GeneratedSerializer<Category> {
    /**
     * Declared before the static block so the descriptor built there receives this instance rather
     * than null, because static initializers run top to bottom.
     */
    public static final CategorySerializer INSTANCE = new CategorySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.Category", INSTANCE, 1);
        // false marks "name" as not optional; index 0 is the position both decode paths read it
        // from.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private CategorySerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // Order matches the descriptor indices: slot 0 is the plain, non-nullable string
        // serializer for "name".
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public Category deserialize(Decoder decoder) {
        String name;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(descriptor, 0);
            // Sequential decoding supplies every element, so the mask is set to bit 0 directly.
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            String decodedName = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE means no elements remain in this structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedName = beginStructure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            name = decodedName;
        }
        beginStructure.endStructure(descriptor);
        // Example: input with "name" present gives seen 1, while an empty object in the indexed
        // path leaves seen 0 and name null.
        return new Category(seen, name, null);
    }

    public void serialize(Encoder encoder, Category category) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Category.writeSelf(category, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

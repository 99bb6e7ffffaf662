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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Manga with four non-optional elements: the strings "title" and "slug", "cover"
 * using CoverImageSerializer, and "categories", a list whose serializer comes from
 * Manga.getChildSerializers().
 */
public final class MangaSerializer implements GeneratedSerializer<Manga> {
    public static final MangaSerializer INSTANCE = new MangaSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The order here sets indices 0 to 3, and the mask bit for index n is 1 << n: title 1,
        // slug 2, cover 4, categories 8.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.Manga", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("slug", false);
        pluginGeneratedSerialDescriptor.addElement("cover", false);
        pluginGeneratedSerialDescriptor.addElement("categories", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private MangaSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // Slot 3 of the lazy array is the list serializer that deserialize reads too.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, CoverImageSerializer.INSTANCE, (KSerializer) Manga.getChildSerializers()[3].getValue()};
    }

    public Manga deserialize(Decoder decoder) {
        String title;
        String slug;
        CoverImage cover;
        List list;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Only slot 3, for the "categories" element, is used.
        Lazy[] childSerializers = Manga.getChildSerializers();
        if (beginStructure.decodeSequentially()) {
            // All four elements arrive in index order, so the mask is 1+2+4+8 = 15.
            title = beginStructure.decodeStringElement(descriptor, 0);
            slug = beginStructure.decodeStringElement(descriptor, 1);
            cover = beginStructure.decodeSerializableElement(descriptor, 2, CoverImageSerializer.INSTANCE, null);
            list = (List) beginStructure.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) childSerializers[3].getValue(), null);
            seen = 15;
        } else {
            boolean reading = true;
            seen = 0;
            String decodedTitle = null;
            String decodedSlug = null;
            CoverImage decodedCover = null;
            List decodedList = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop once the structure has no more elements.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedTitle = beginStructure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedSlug = beginStructure.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    decodedCover = beginStructure.decodeSerializableElement(descriptor, 2, CoverImageSerializer.INSTANCE, decodedCover);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    decodedList = beginStructure.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) childSerializers[3].getValue(), decodedList);
                    seen |= 8;
                } else {
                    // Indices beyond 3 abort the decode instead of being ignored.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Absent keys leave nulls, and their bits in seen stay clear.
            title = decodedTitle;
            slug = decodedSlug;
            cover = decodedCover;
            list = decodedList;
        }
        beginStructure.endStructure(descriptor);
        return new Manga(seen, title, slug, cover, list, null);
    }

    public void serialize(Encoder encoder, Manga manga) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Manga.writeSelf(manga, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

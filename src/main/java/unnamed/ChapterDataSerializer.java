/*
 * Converts ChapterData between its object form and serialized form using five required elements: a
 * float number, nullable title, createdAt and htmlContent strings, and a nested Manga handled by
 * MangaSerializer. The static descriptor fixes each element's name and index, and childSerializers
 * lists serializers in the same order. deserialize either reads all five in order or loops over
 * the indices the decoder reports, setting one mask bit per element seen. It then passes the mask
 * and values to the ChapterData constructor, while serialize wraps ChapterData.writeSelf in a
 * begin/end structure pair.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterDataSerializer implements GeneratedSerializer<ChapterData> {
    /**
     * Must precede the static block, which hands INSTANCE to the descriptor; swapping them would
     * pass null.
     */
    public static final ChapterDataSerializer INSTANCE = new ChapterDataSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 5, is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.kappabeast.ChapterData", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("number", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        pluginGeneratedSerialDescriptor.addElement("manga", false);
        pluginGeneratedSerialDescriptor.addElement("htmlContent", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ChapterDataSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] childSerializers() {
        // getNullable wraps the string serializer so title, createdAt and htmlContent accept null;
        // the serializers for number and manga are not wrapped.
        return new KSerializer[]{FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), MangaSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public ChapterData deserialize(Decoder decoder) {
        float number;
        String htmlContent;
        String title;
        Manga manga;
        String createdAt;
        // bit mask of the elements that were present
        int seen;
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        if (beginStructure.decodeSequentially()) {
            number = beginStructure.decodeFloatElement(descriptor, 0);
            // In this ordered path a nullable element may still decode to null; the null previous
            // value means there is nothing earlier to merge with.
            title = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            createdAt = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
            manga = beginStructure.decodeSerializableElement(descriptor, 3, MangaSerializer.INSTANCE, null);
            htmlContent = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
            // 31 is binary 11111, one bit for each of the five elements, all delivered in
            // sequential mode.
            seen = 31;
        } else {
            boolean reading = true;
            // Defaults for elements never seen: number stays 0.0f and the reference fields stay
            // null.
            float decodedNumber = 0.0f;
            int decodedSeen = 0;
            String decodedTitle = null;
            String decodedCreatedAt = null;
            String decodedHtmlContent = null;
            Manga decodedManga = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop once the structure has no more elements.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedNumber = beginStructure.decodeFloatElement(descriptor, 0);
                    decodedSeen |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedTitle = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, decodedTitle);
                    decodedSeen |= 2;
                } else if (decodeElementIndex == 2) {
                    decodedCreatedAt = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, decodedCreatedAt);
                    decodedSeen |= 4;
                } else if (decodeElementIndex == 3) {
                    // If the key repeats, the earlier Manga is passed so the decoder can build on
                    // it.
                    decodedManga = beginStructure.decodeSerializableElement(descriptor, 3, MangaSerializer.INSTANCE, decodedManga);
                    decodedSeen |= 8;
                } else if (decodeElementIndex == 4) {
                    decodedHtmlContent = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, decodedHtmlContent);
                    decodedSeen |= 16;
                } else {
                    // Any index outside 0 to 4 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            title = decodedTitle;
            number = decodedNumber;
            htmlContent = decodedHtmlContent;
            manga = decodedManga;
            seen = decodedSeen;
            createdAt = decodedCreatedAt;
        }
        beginStructure.endStructure(descriptor);
        // Example: input holding only number and manga sets bits 1 and 8, so seen is 9, and title,
        // createdAt and htmlContent are null.
        return new ChapterData(seen, number, title, createdAt, manga, htmlContent, null);
    }

    public void serialize(Encoder encoder, ChapterData chapterData) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        ChapterData.writeSelf(chapterData, beginStructure, descriptor);
        // endStructure closes what beginStructure opened, and writeSelf must run between them.
        beginStructure.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

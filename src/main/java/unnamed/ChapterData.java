/*
 * Holds one decoded chapter with its manga. The constructor takes the bit mask of keys the decoder
 * saw and refuses any absent key. writeSelf writes the fields back as elements 0 to 4, the same
 * indices whose bits 1 << n make up that mask.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A chapter with its manga, decoded by ChapterDataSerializer. All five keys are required, but
 * title, createdAt and htmlContent may be null.
 */
public final class ChapterData {
    private final float number;
    private final String title;
    private final String createdAt;
    private final Manga manga;
    private final String htmlContent;

    public ChapterData(int seen, float number, String title, String createdAt, Manga manga, String htmlContent, SerializationConstructorMarker serializationConstructorMarker) {
        // All five bits, 1 + 2 + 4 + 8 + 16 = 31, must be set.
        if ((seen & 31) != 31) {
            // The required mask 31 lets the library name each element whose bit is clear in seen:
            // seen 23 (16 + 4 + 2 + 1) lacks bit 8, so the manga key is reported missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, ChapterDataSerializer.INSTANCE.getDescriptor());
        }
        this.number = number;
        this.title = title;
        this.createdAt = createdAt;
        this.manga = manga;
        this.htmlContent = htmlContent;
    }

    /**
     * Every element is written even when its value is null, so encoded JSON keeps keys such as
     * "title":null, and a decoded response re-encodes to the same keys.
     */
    public static final void writeSelf(ChapterData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeFloatElement(serialDesc, 0, self.number);
        // getNullable wraps the string serializer so that a null title is written as JSON null.
        output.encodeNullableSerializableElement(serialDesc, 1, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.title);
        output.encodeNullableSerializableElement(serialDesc, 2, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.createdAt);
        // Unlike the three strings, manga has no nullable wrapper, so this element expects a Manga
        // object.
        output.encodeSerializableElement(serialDesc, 3, MangaSerializer.INSTANCE, self.manga);
        output.encodeNullableSerializableElement(serialDesc, 4, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.htmlContent);
    }

    public float getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Manga getManga() {
        return manga;
    }

    public String getHtmlContent() {
        return htmlContent;
    }
}

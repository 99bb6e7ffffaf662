package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A manga as the API lists it, decoded by MangaSerializer. All four keys are required: title,
 * slug, cover and the list of categories.
 */
public final class Manga {
    // One slot per element. Only slot 3, the list of categories, needs a serializer built here.
    private static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CategorySerializer.INSTANCE))};

    private final String title;
    private final String slug;
    private final CoverImage cover;
    private final List<Category> categories;

    public Manga(int seen, String title, String slug, CoverImage cover, List<Category> categories, SerializationConstructorMarker serializationConstructorMarker) {
        // title 1, slug 2, cover 4 and categories 8 must all be set.
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, MangaSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.slug = slug;
        this.cover = cover;
        this.categories = categories;
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(Manga self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.title);
        output.encodeStringElement(serialDesc, 1, self.slug);
        output.encodeSerializableElement(serialDesc, 2, CoverImageSerializer.INSTANCE, self.cover);
        output.encodeSerializableElement(serialDesc, 3, (SerializationStrategy) childSerializers[3].getValue(), self.categories);
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public CoverImage getCover() {
        return cover;
    }

    public List<Category> getCategories() {
        return categories;
    }
}

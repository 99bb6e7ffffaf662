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
 * A page of chapters, decoded by ChapterResponseSerializer. "data" holds the ChapterData items and
 * "meta" the pagination. Both keys are required.
 */
public final class ChapterResponse {
    // Slot 0 is the list serializer that ChapterResponseSerializer reads. Slot 1, meta, needs none.
    private static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChapterDataSerializer.INSTANCE)), null};

    private final List<ChapterData> data;
    private final Meta meta;

    public ChapterResponse(int seen, List<ChapterData> data, Meta meta, SerializationConstructorMarker serializationConstructorMarker) {
        // data 1 and meta 2 must both be set.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChapterResponseSerializer.INSTANCE.getDescriptor());
        }
        this.data = data;
        this.meta = meta;
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static final void writeSelf(ChapterResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) childSerializers[0].getValue(), self.data);
        output.encodeSerializableElement(serialDesc, 1, MetaSerializer.INSTANCE, self.meta);
    }

    public List<ChapterData> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}

package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The cover of a manga, decoded by CoverImageSerializer. The key "url" is required, but its value
 * may be null.
 */
public final class CoverImage {
    private final String url;

    public CoverImage(int seen, String url, SerializationConstructorMarker serializationConstructorMarker) {
        // Only an absent key is refused. An explicit null still sets bit 0.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CoverImageSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
    }

    public static final void writeSelf(CoverImage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.url);
    }

    public String getUrl() {
        return url;
    }
}

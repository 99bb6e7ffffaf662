package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A category of a manga, decoded by CategorySerializer from an object with one required key
 * "name".
 */
public final class Category {
    private final String name;

    public Category(int seen, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for "name". Without it the key was absent.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CategorySerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
    }

    public static final void writeSelf(Category self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
    }

    public String getName() {
        return name;
    }
}

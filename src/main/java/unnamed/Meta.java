/*
 * Wraps the pagination of a response. The constructor refuses a missing "pagination" key through
 * the seen mask, and writeSelf writes it back as element 0 with PaginationSerializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The "meta" object of a response, decoded by MetaSerializer. It holds the required "pagination".
 */
public final class Meta {
    private final Pagination pagination;

    public Meta(int seen, Pagination pagination, SerializationConstructorMarker serializationConstructorMarker) {
        // Pagination is the only element, bit 0, so any seen value without that bit means the key
        // was absent.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MetaSerializer.INSTANCE.getDescriptor());
        }
        this.pagination = pagination;
    }

    public static final void writeSelf(Meta self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, PaginationSerializer.INSTANCE, self.pagination);
    }

    public Pagination getPagination() {
        return pagination;
    }
}

package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The page of a response and the number of pages, decoded by PaginationSerializer. Both keys are
 * required.
 */
public final class Pagination {
    private final int page;
    private final int pageCount;

    public Pagination(int seen, int page, int pageCount, SerializationConstructorMarker serializationConstructorMarker) {
        // Both bits must be set: page 1 and pageCount 2.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PaginationSerializer.INSTANCE.getDescriptor());
        }
        this.page = page;
        this.pageCount = pageCount;
    }

    public static final void writeSelf(Pagination self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.page);
        output.encodeIntElement(serialDesc, 1, self.pageCount);
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }
}

/*
 * Builds a "Sort By" select filter of four label/value pairs; three of the values name a field and
 * a direction.
 */
package unnamed;

import kotlin.Pair;

public final class SortOptions extends SelectFilter {
    public SortOptions() {
        super("Sort By", new Pair[]{new Pair("Popularity", ""), new Pair("Latest Updates", "updatedAt:desc"), new Pair("Newest", "createdAt:desc"), new Pair("A-Z Name", "title:asc")});
    }
}

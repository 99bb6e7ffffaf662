/*
 * Checks the serializers directly with the default Json configuration. Whole responses must decode
 * and then encode back to the identical string, and the seen mask must refuse an absent key while
 * accepting an explicit null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.jupiter.api.Test;

class SerializersTest {
    /**
     * Both response strings share this manga. Its keys follow element order, which the re-encode
     * comparison needs.
     */
    private static final String MANGA = "{\"title\":\"Ember Road\",\"slug\":\"ember-road\",\"cover\":{\"url\":null},\"categories\":[{\"name\":\"Action\"},{\"name\":\"Fantasy\"}]}";
    private static final String META = "\"meta\":{\"pagination\":{\"page\":1,\"pageCount\":3}}";

    @Test
    void responsesDecodeAndEncodeBackToTheSameJson() {
        // "title":null survives the round trip because writeSelf writes nullable elements even
        // when they are null, and the float 2.5 encodes back as 2.5.
        String chapters = "{\"data\":[{\"number\":2.5,\"title\":null,\"createdAt\":\"2025-09-19\",\"manga\":" + MANGA + ",\"htmlContent\":\"<img src=\\\"/a.jpg\\\">\"}]," + META + "}";
        ChapterResponse chapterResponse = Json.Default.decodeFromString(ChapterResponseSerializer.INSTANCE, chapters);
        ChapterData chapter = chapterResponse.getData().get(0);
        assertEquals(2.5f, chapter.getNumber());
        assertNull(chapter.getTitle());
        assertEquals("Fantasy", chapter.getManga().getCategories().get(1).getName());
        assertEquals(3, chapterResponse.getMeta().getPagination().getPageCount());
        // Exact string equality also checks the key order and the compact Json.Default output,
        // which has no spaces.
        assertEquals(chapters, Json.Default.encodeToString(ChapterResponseSerializer.INSTANCE, chapterResponse));

        String search = "{\"data\":[" + MANGA + "]," + META + "}";
        SearchResponse searchResponse = Json.Default.decodeFromString(SearchResponseSerializer.INSTANCE, search);
        assertEquals("ember-road", searchResponse.getData().get(0).getSlug());
        assertEquals(search, Json.Default.encodeToString(SearchResponseSerializer.INSTANCE, searchResponse));
    }

    @Test
    void aMissingRequiredKeyIsRefusedButAnExplicitNullIsNot() {
        // meta is absent, so seen is 1, and SearchResponse's check against 3 throws.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(SearchResponseSerializer.INSTANCE, "{\"data\":[]}"));
        // manga is absent, leaving bit 8 clear in ChapterData's mask of 31.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(ChapterDataSerializer.INSTANCE, "{\"number\":1,\"title\":null,\"createdAt\":null,\"htmlContent\":null}"));
        // Only pageCount is present, so seen is 2 and bit 1 for page is missing.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(PaginationSerializer.INSTANCE, "{\"pageCount\":3}"));
        // An explicit null sets bit 0 and decodes to a null url, while the empty object on the
        // next line leaves the bit clear and throws.
        assertNull(Json.Default.decodeFromString(CoverImageSerializer.INSTANCE, "{\"url\":null}").getUrl());
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(CoverImageSerializer.INSTANCE, "{}"));
    }
}

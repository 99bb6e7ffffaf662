/*
 * Runs MangaSource against a local SiteServer that is started once for the class and stopped after
 * the last test. The tests check search sorting, title filtering and paging, chapters gathered
 * across pages, and page image extraction. All tests share the one server and source.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MangaSourceTest {
    private static SiteServer site;
    private static MangaSource source;

    @BeforeAll
    static void startSite() throws IOException {
        // Port 0 takes any free port, and a page size of 2 puts at most two items on each page,
        // which the expected lists below rely on.
        site = new SiteServer(0, 2, Path.of("stubs/site.json"));
        site.start();
        // The base URL is built from the port the server actually bound.
        source = new MangaSource("http://127.0.0.1:" + site.getPort());
    }

    @AfterAll
    static void stopSite() {
        site.stop();
    }

    private static List<String> slugs(SearchResponse response) {
        return response.getData().stream().map(Manga::getSlug).collect(Collectors.toList());
    }

    @Test
    void searchSortsFiltersAndPages() throws IOException {
        SortOptions sort = new SortOptions();
        // One expected first page for each sort index, 0 to 3. The query "  " is blank, so no
        // title filter is sent.
        List<List<String>> firstPages = List.of(List.of("ember-road", "quiet-harbor"), List.of("iron-tide", "blue-lantern"), List.of("iron-tide", "quiet-harbor"), List.of("blue-lantern", "ember-road"));
        for (int state = 0; state < firstPages.size(); state++) {
            sort.setState(state);
            assertEquals(firstPages.get(state), slugs(source.search(1, "  ", sort)));
        }
        sort.setState(2);
        SearchResponse last = source.search(2, "", sort);
        assertEquals(List.of("ember-road", "blue-lantern"), slugs(last));
        assertFalse(MangaSource.hasNextPage(last.getMeta()));
        // search trims the query and the server compares in lower case, so " LAN " sends "LAN",
        // which matches only blue-lantern.
        SearchResponse found = source.search(1, " LAN ", sort);
        assertEquals(List.of("blue-lantern"), slugs(found));
        assertFalse(MangaSource.hasNextPage(found.getMeta()));
        assertTrue(MangaSource.hasNextPage(source.search(1, "", sort).getMeta()));
    }

    @Test
    void chaptersGatherEveryPageNewestFirst() throws IOException {
        List<ChapterData> chapters = source.chapters("ember-road");
        // With two chapters on each page, four numbers mean chapters() merged two pages, keeping
        // the number:desc order that it requests.
        assertEquals(List.of(3f, 2.5f, 2f, 1f), chapters.stream().map(ChapterData::getNumber).collect(Collectors.toList()));
        assertTrue(chapters.stream().allMatch(chapter -> chapter.getManga().getTitle().equals("Ember Road")));
        // An unknown slug gives one empty page with pageCount (0 + 1) / 2 = 0. Since 1 < 0 is
        // false, the loop stops after a single request.
        assertTrue(source.chapters("no-such-manga").isEmpty());
    }

    @Test
    void pagesAreAbsoluteAndInOrder() throws IOException {
        List<ChapterData> chapters = source.chapters("ember-road");
        String base = "http://127.0.0.1:" + site.getPort() + "/uploads/ember-road/3/";
        // The img sources of the newest chapter are made absolute against the base URL, in
        // document order, and the next chapter yields no image.
        assertEquals(List.of(base + "01.jpg", base + "02.jpg", base + "03.jpg"), source.pages(chapters.get(0)));
        assertTrue(source.pages(chapters.get(1)).isEmpty());
    }
}

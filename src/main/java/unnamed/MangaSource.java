package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * The catalogue source that the reader app calls: search the site's mangas, list the chapters of
 * one and read the page images of a chapter. Created with the site's base URL.
 */
public final class MangaSource {
    private final String baseUrl;
    private final OkHttpClient client = new OkHttpClient();
    // The API sends more keys than the classes hold, so unknown keys are skipped.
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    public MangaSource(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * One page of mangas in the order the sort filter chose, narrowed to titles that contain the
     * query unless it is blank.
     */
    public SearchResponse search(int page, String query, SortOptions sort) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder().addPathSegments("api/mangas").addQueryParameter("pagination[page]", String.valueOf(page));
        // Popularity has an empty value: the API's own order is by popularity.
        if (!sort.getSelected().isEmpty()) {
            url.addQueryParameter("sort", sort.getSelected());
        }
        if (!query.isBlank()) {
            url.addQueryParameter("filters[title][$containsi]", query.trim());
        }
        return get(url.build(), SearchResponseSerializer.INSTANCE);
    }

    /**
     * Every chapter of the manga with this slug, newest number first, gathered over all pages.
     */
    public List<ChapterData> chapters(String slug) throws IOException {
        List<ChapterData> chapters = new ArrayList<>();
        int page = 1;
        ChapterResponse response;
        do {
            HttpUrl url = HttpUrl.get(baseUrl).newBuilder().addPathSegments("api/chapters").addQueryParameter("filters[manga][slug][$eq]", slug).addQueryParameter("sort", "number:desc").addQueryParameter("pagination[page]", String.valueOf(page++)).build();
            response = get(url, ChapterResponseSerializer.INSTANCE);
            chapters.addAll(response.getData());
        } while (hasNextPage(response.getMeta()));
        return chapters;
    }

    /**
     * The page images of a chapter, the src of each img in its htmlContent in document order, made
     * absolute against the base URL. A chapter without htmlContent has none.
     */
    public List<String> pages(ChapterData chapter) {
        List<String> pages = new ArrayList<>();
        if (chapter.getHtmlContent() != null) {
            for (Element img : Jsoup.parse(chapter.getHtmlContent(), baseUrl).select("img[src]")) {
                pages.add(img.absUrl("src"));
            }
        }
        return pages;
    }

    /**
     * Another page follows while the page read is before the last one.
     */
    public static boolean hasNextPage(Meta meta) {
        return meta.getPagination().getPage() < meta.getPagination().getPageCount();
    }

    private <T> T get(HttpUrl url, DeserializationStrategy<T> deserializer) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return json.decodeFromString(deserializer, response.body().string());
        }
    }
}

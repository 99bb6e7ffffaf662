/*
 * Stand-in for the reader app that loads the source: it does the app's part and no more. It shows
 * the sort filter, searches, lists the chapters of the first manga found and the page images of
 * its newest chapter.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public final class Example {
    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.out.println("usage: Example <base URL> [query] [sort index]");
            return;
        }
        MangaSource source = new MangaSource(args[0]);
        SortOptions sort = new SortOptions();
        System.out.println(sort.getName() + ": " + String.join(", ", sort.getValues()));
        if (args.length > 2) {
            sort.setState(Integer.parseInt(args[2]));
        }
        String query = args.length > 1 ? args[1] : "";
        System.out.println("search \"" + query + "\", " + sort.getValues()[sort.getState()] + ", page 1:");
        SearchResponse found = source.search(1, query, sort);
        for (Manga manga : found.getData()) {
            String categories = manga.getCategories().stream().map(Category::getName).collect(Collectors.joining(", "));
            System.out.println("  " + manga.getTitle() + " [" + manga.getSlug() + "] (" + categories + ") cover " + manga.getCover().getUrl());
        }
        System.out.println("next page: " + MangaSource.hasNextPage(found.getMeta()));
        if (found.getData().isEmpty()) {
            return;
        }
        Manga first = found.getData().get(0);
        System.out.println("chapters of " + first.getTitle() + ":");
        List<ChapterData> chapters = source.chapters(first.getSlug());
        for (ChapterData chapter : chapters) {
            System.out.println("  " + chapter.getNumber() + " " + chapter.getTitle() + " " + chapter.getCreatedAt());
        }
        if (!chapters.isEmpty()) {
            System.out.println("pages of chapter " + chapters.get(0).getNumber() + ":");
            for (String page : source.pages(chapters.get(0))) {
                System.out.println("  " + page);
            }
        }
    }
}

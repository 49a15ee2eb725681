package scroll;

/**
 * A view owner that refreshes itself when its view scrolls (ScoresScrollListener's second case
 * calls refresh on every scroll change).
 */
public interface ScrollRefreshable {
    void refresh();
}

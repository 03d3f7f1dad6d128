package app.network;

/**
 * The screen that MessageLoader reports to.
 */
public interface MainView {
}

/*
 * Provides one shared Runnable whose run method does no work.
 */
package app.ui.main.home;

public final class HomeTaskRunnable implements Runnable {
    public static final HomeTaskRunnable instance = new HomeTaskRunnable();

    // Intentionally does nothing
    @Override
    public final void run() {
    }
}

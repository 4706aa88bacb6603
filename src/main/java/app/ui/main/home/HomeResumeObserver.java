/*
 * Receives events for the home fragment and refreshes the fragment's data when an activity resume
 * event arrives; other event types are ignored.
 */
package app.ui.main.home;

import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverInterface;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbOnResumeAct;
import com.galrifen.cleaner.antivirus.screen.main.home.FragmentHome;

public final class HomeResumeObserver implements ObserverInterface {
    public final FragmentHome fragmentHome;

    public HomeResumeObserver(FragmentHome fragmentHome) {
        this.fragmentHome = fragmentHome;
    }

    @Override
    public final void onEvent(Object event) {

        FragmentHome fragmentHome = this.fragmentHome;

        // Any Exception thrown while refreshing is swallowed, so a failed refresh does not reach
        // the code that delivered the event.
        try {
            if (event instanceof EvbOnResumeAct) {
                fragmentHome.refreshData();
            }
        } catch (Exception unused) {
        }
    }
}
